/*
 * Runs the login screen, which offers three ways to sign in: account plus password, account plus
 * SMS code, and one-tap carrier login. initView wires the widgets and requests the agreement list
 * and an encryption key from the presenter. When the agreements arrive, their texts feed the
 * one-tap UI and initQuickLogin starts. Each login path goes through requestLoginData and the
 * presenter. A successful login leads to requestUserInfo, and both user-info callbacks end in
 * sendMessageAndFinishLogin. The SMS path runs an image captcha popup first, then validation, then
 * sendMsgCode. Shared fields such as mLoginType, RSA_PUBLIC_KEY and the captcha state carry data
 * between these asynchronous callbacks.
 */
package com.library.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.databinding.LoginDataBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_contract.LoginContract;
import com.library.ui.mvvm_presenter.LoginPresenter;
import com.library.ui.popupwindow.CaptchaPopupView;
import com.library.ui.popupwindow.SwitchAppIpPopupView;
import com.library.ui.upush.PushHelper;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.SoftKeyBoardListener;
import com.library.ui.utils.encodeutils.PwdEncodeUtils;
import com.library.ui.widget.EditTextWatcher;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.mivator.datareport.netutil.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import xy.rn.configs.RequestModuleEnv;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginContract.ILoginView, LoginPresenter, LoginDataBinding> implements LoginContract.ILoginView, View.OnClickListener {
    /**
     * Log tag used by the one-tap login callbacks.
     */
    private static final String TAG = "LoginActivity";

    /**
     * Set from the response data in getAccessKeySucceed. While it is empty, password and SMS
     * logins fetch the key first instead of sending the request.
     */
    private String RSA_PUBLIC_KEY;

    /**
     * Rxjava2
     */
    private PublishSubject<String> mAccoountPublishSubject;
    /**
     * Receives the password or SMS-code field text through EditTextWatcher. initRxjava2 pairs it
     * with the account subject to decide the login button state.
     */
    private PublishSubject<String> mPwdPublishSubject;

    /**
     * Owns the observer of the button-state stream so onDestroy can dispose it.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Push payload taken from the PARAM_TYPE extra. When it is non-null, sendMessageAndFinishLogin
     * hands the payload to PushHelper instead of opening the main frame.
     */
    private Map<String, String> extra;

    /**
     * 一键登录
     */
    private QuickLogin mQuickLogin;
    /**
     * Rebuilt by initUnifyUiConfig each time a quick-login instance is obtained, so it always
     * carries the current protocol texts and links.
     */
    private UnifyUiConfig mUnifyUiConfig;
    /**
     * The application object, cast to BaseAppLoader, which supplies the shared quick-login
     * instance in initQuickLogin.
     */
    private BaseAppLoader mAppLoader;

    /**
     * 运营商认证之后返回的token
     */
    private String mAccessCode;
    /**
     * Flipped by the eye icon. switchUiPassWordAndMsgTypeShow also reads it to restore the masking
     * state when returning to password mode.
     */
    private boolean mPwdVisible = false;
    /**
     * False means password mode. onClick flips it and passes its negation, so the first tap on the
     * right title switches to SMS mode.
     */
    private boolean isSwitchPwdAndMsg = false;
    /**
     * 1 is password, 2 is SMS code, 3 is one-tap, matching requestLoginData. The login button
     * recomputes it from the visibility of tvCode before each request.
     */
    private int mLoginType = 1;

    /**
     * 来源页面
     */
    private String mFrom = "";
    /**
     * Agreement text and link pairs filled by onGetRegisterAgreementSucceed. A pair stays null
     * when the server returns fewer agreements, and is passed to BusinessUtils.getUiConfig as it
     * is.
     */
    private String protocolLink;
    private String protocolText;
    private String protocol2Text;
    private String protocol3Text;

    /**
     * Latest image captcha. Its authCodeKey is sent both when validating the typed code and when
     * requesting the SMS code.
     */
    private AuthCodeImgBean mAuthCodeImgBean;
    /**
     * Created once in initWidget and reused for every captcha display, because it is shown with
     * isDestroyOnDismiss(false).
     */
    private CaptchaPopupView mCaptchaPopupView;
    /**
     * Token from a successful one-tap token callback, sent as "token" when mLoginType is 3.
     */
    private String mYDToken;
    /**
     * Text the user typed in the captcha popup. It is validated first, then sent again as authCode
     * in sendMsgCode.
     */
    private String mImgAuthCode;
    private String protocol2Link;
    private String protocol3Link;

    /**
     * True while a refresh was requested from inside the open popup. initImgAuthCodePopupView then
     * swaps the image in place instead of showing a second popup.
     */
    private boolean isClickImgAuthCode = false;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initToolBar();
        // Must run before initWidget, because initWidget hands the two subjects to EditTextWatcher
        // and they would still be null otherwise.
        initRxjava2();
        initWidget();
        // The result arrives in onGetRegisterAgreementSucceed, which also starts the one-tap login
        // flow.
        getMVVMPresenter().registerAgreement();
        // State 1 only prefetches the key. getAccessKeySucceed stores it but sends a login request
        // only for state 2.
        getMVVMPresenter().getAccessKey(1, 0);
        //监听键盘事件
        initKeyBoard();
        //当只存在后台启动的时候,会携带数据回来
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast of the push payload. Without that key, extra stays null and login
            // finishes on the normal path.
            extra = (Map<String, String>) bundle.getSerializable("PARAM_TYPE");
            mFrom = bundle.getString("PAGE_FROM", "");
        }
        // Marks this page as the referrer; onResume repeats this when the user comes back. The
        // page-view report carries mFrom, which is empty when no PAGE_FROM was passed.
        BaseAppLoader.getInstance().setReferUrl("login");
        JsonObject extMap = new JsonObject();
        extMap.addProperty("title","登录");
        ReportDataUtil.reportPageView("login","25..",mFrom+"",extMap);
    }


    /**
     * 监听键盘事件
     */
    private void initKeyBoard() {
        // Hides botGroup while the soft keyboard is up so the bottom controls do not crowd the
        // input fields.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
                getViewDataBinding().botGroup.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide() {
                getViewDataBinding().botGroup.setVisibility(View.VISIBLE);
            }
        });
    }


    private void initToolBar() {
        // The right title shows the SMS-login label because tapping it switches from the default
        // password mode to SMS mode.
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, "",
                getResources().getString(R.string.login_type_msg));
        // 设置toolbar右边文字
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        //一键登录
        getViewDataBinding().btnOneClickLogin.setOnClickListener(this);
        //其他登录
        getViewDataBinding().tvOtherLogin.setOnClickListener(this);
        //扫码注册
        getViewDataBinding().btnClickQr.setOnClickListener(this);
        getViewDataBinding().toolbarLayout.leftTitle.setVisibility(View.GONE);
        // A transparent toolbar lets the page background show behind it.
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    protected void initWidget() {
        // Debug builds prefill the last account saved under LOGIN_ID by requestLoginData and
        // pre-tick the privacy box.
        if (AppUtils.isDebug()) {
            String loginPhoneNumber = SpUtils.getInstance(mActivity).getString("LOGIN_ID");
            if (!StringUtils.isEmpty(loginPhoneNumber)) {
                getViewDataBinding().editAccount.setText(loginPhoneNumber);
            }
            getViewDataBinding().includeLayoutPrivacy.checkBox.setChecked(true);
        }
        //编辑账号
        getViewDataBinding().editAccount.addTextChangedListener(new EditTextWatcher(mAccoountPublishSubject));
        //编辑密码
        getViewDataBinding().editPwd.addTextChangedListener(new EditTextWatcher(mPwdPublishSubject));
        //查看密码
        getViewDataBinding().imgEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between plain and masked text and swaps the eye icon to match.
                mPwdVisible = !mPwdVisible;
                if (mPwdVisible) {
                    //密码可见
                    getViewDataBinding().editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getViewDataBinding().imgEyes.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye_open));
                } else {
                    getViewDataBinding().editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getViewDataBinding().imgEyes.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye));
                }
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                getViewDataBinding().editPwd.setSelection(getViewDataBinding().editPwd.length());
            }
        });

        // 检测到是否是测试包, 测试包显示切换环境icon
        if (AppUtils.isDebug()) {
            getViewDataBinding().ivSplashDebug.setVisibility(View.VISIBLE);
            getViewDataBinding().ivSplashDebug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The environment switcher popup opens only when isDelayClick allows the tap.
                    if (isDelayClick()) {
                        new XPopup.Builder(mActivity)
                                .isDestroyOnDismiss(true)
                                .isViewMode(true)
                                .asCustom(new SwitchAppIpPopupView(mActivity))
                                .show();
                    }
                }
            });
        } else {
            getViewDataBinding().ivSplashDebug.setVisibility(View.GONE);
        }


        //快速注册
        getViewDataBinding().btnFastRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_TYPE", "1");
                // Forwards whatever agreement list is stored in the privacy checkbox tag (possibly
                // null) to the register screen as PARAM_LIST.
                List<RegisterAgreementBean> mAgreementBeans = (List<RegisterAgreementBean>) getViewDataBinding().includeLayoutPrivacy.checkBox.getTag();
                bundle.putSerializable("PARAM_LIST", (Serializable) mAgreementBeans);
                bundle.putString("PAGE_FROM", "login");
                startActivity(RegisterActivity.class, bundle);
                JsonObject extMap = new JsonObject();
                extMap.addProperty("title","点击快速注册");
                ReportDataUtil.reportClick("login","25.a.3",extMap);
            }
        });
        //忘记密码
        getViewDataBinding().btnForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // PARAM_TYPE "2" selects the forgot-password flow, while the register entry points
                // use "1".
                bundle.putString("PARAM_TYPE", "2");
                startActivity(ForgetPwdActivity.class,bundle);
            }
        });
        //发送验证码
        getViewDataBinding().tvCode.setOnClickListener(this);
        //登录点击事件
        getViewDataBinding().btnLogin.setOnClickListener(this);

        //注册协议地址
        getViewDataBinding().includeLayoutPrivacy.tvRegisterUrl.setOnClickListener(this);
        //隐私政策地址
        getViewDataBinding().includeLayoutPrivacy.tvPrivacyUrl.setOnClickListener(this);
        //开店协议地址
        getViewDataBinding().includeLayoutPrivacy.tvOpenShopUrl.setOnClickListener(this);


        mCaptchaPopupView = new CaptchaPopupView(mActivity);
        mCaptchaPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object data, String dataType) {
                // Popup result codes: "1" asks for a new image, "2" submits the typed code, and
                // "3" closes the popup.
                switch (dataType) {
                    case "1":
                        //失败以后重新获取验证码
                        isClickImgAuthCode = true;
                        sendImgCode();
                        break;
                    case "2":
                        isClickImgAuthCode = false;
                        // Empty input is ignored and the popup stays open for another attempt.
                        if (StringUtils.isEmptyObject(data)) {
                            return;
                        }
                        mImgAuthCode = data.toString();
                        //发送数据给后台检测是否验证码正确
                        validAuthImgCode(mImgAuthCode);
                        break;
                    case "3":
                        isClickImgAuthCode = false;
                        break;
                    case "5":
                        System.out.println(data);
                        break;
                }
            }
        });
    }

    /**
     * Rxjava2
     */
    private void initRxjava2() {
        mCompositeDisposable = new CompositeDisposable();
        mAccoountPublishSubject = PublishSubject.create();
        mPwdPublishSubject = PublishSubject.create();
        // combineLatest emits only after both subjects have emitted at least once. For example,
        // typing "a" in the account field alone emits nothing; then typing "1" as the password
        // emits true; clearing the password then emits false.
        Observable<Boolean> observable = Observable.combineLatest(mAccoountPublishSubject, mPwdPublishSubject, new BiFunction<String, String, Boolean>() {
            @Override
            public Boolean apply(String name, String nick) throws Exception {
                int nicknameLength = name.length();
                int pwdLength = nick.length();
                // Enabled only when both fields are non-empty; the content is not checked.
                return nicknameLength > 0 && pwdLength > 0;
            }
        });

        DisposableObserver<Boolean> disposableObserver = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                setButtonStyle(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(disposableObserver);
        // Adding the observer to the composite lets onDestroy cut the stream together with the
        // field watchers.
        mCompositeDisposable.add(disposableObserver);
    }

    /**
     * 切换UI展示
     */
    private void switchUiMobileLogin(boolean logic) {
        // True shows the one-tap entry and hides the input form. False restores the form in
        // whichever mode was active before.
        if (logic) {
            //手机号一键登录
            getViewDataBinding().toolbarLayout.rightTitle.setVisibility(View.GONE);
            getViewDataBinding().tvOtherLogin.setVisibility(View.VISIBLE);
            getViewDataBinding().editLayout.setVisibility(View.GONE);
            getViewDataBinding().loginSwitchTitle.setVisibility(View.GONE);
            getViewDataBinding().btnOneClickLogin.setVisibility(View.GONE);
            getViewDataBinding().btnForgetPwd.setVisibility(View.GONE);
            getViewDataBinding().rlFastOperationLayout.setVisibility(View.VISIBLE);
        } else {
            // tvCode is visible only in SMS mode (see switchUiPassWordAndMsgTypeShow), so its
            // visibility tells which mode to restore.
            if (getViewDataBinding().tvCode.getVisibility() == View.VISIBLE) {
                mLoginType = 2;
                getViewDataBinding().rlFastOperationLayout.setVisibility(View.GONE);
            } else {
                mLoginType = 1;
                getViewDataBinding().rlFastOperationLayout.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().toolbarLayout.rightTitle.setVisibility(View.VISIBLE);
            getViewDataBinding().tvOtherLogin.setVisibility(View.GONE);
            getViewDataBinding().editLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().loginSwitchTitle.setVisibility(View.VISIBLE);
            getViewDataBinding().btnOneClickLogin.setVisibility(View.VISIBLE);
            getViewDataBinding().btnForgetPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换密码和短信验证码UI
     */
    private void switchUiPassWordAndMsgTypeShow(boolean logic) {
        // True selects password mode and false selects SMS-code mode. The right title always shows
        // the label of the other mode.
        if (logic) {
            mLoginType = 1;
            getViewDataBinding().toolbarLayout.rightTitle.setText(getResources().getString(R.string.login_type_msg));
            getViewDataBinding().loginSwitchTitle.setText(getResources().getString(R.string.login_type_account_and_pwd));
            getViewDataBinding().editPwd.setHint(getResources().getString(R.string.login_edit_pwd_input_tips));
            // Re-applies the masking the user last chose with the eye icon.
            getViewDataBinding().editPwd.setTransformationMethod(mPwdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            getViewDataBinding().imgEyes.setVisibility(View.VISIBLE);
            getViewDataBinding().rlFastOperationLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().tvCode.setVisibility(View.GONE);
        } else {
            mLoginType = 2;
            getViewDataBinding().toolbarLayout.rightTitle.setText(getResources().getString(R.string.login_type_account_and_pwd));
            getViewDataBinding().loginSwitchTitle.setText(getResources().getString(R.string.login_type_msg));
            getViewDataBinding().editPwd.setHint(getResources().getString(R.string.login_edit_code_input_tips));
            // SMS codes are always shown in plain text, so the eye icon is hidden in this mode.
            getViewDataBinding().editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            getViewDataBinding().imgEyes.setVisibility(View.GONE);
            // INVISIBLE keeps the row's space so the layout does not jump when switching modes.
            getViewDataBinding().rlFastOperationLayout.setVisibility(View.INVISIBLE);
            getViewDataBinding().tvCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置按钮样式
     */
    private void setButtonStyle(boolean isEnable) {
        // Driven by the combineLatest stream: enabled gets the blue background and white text,
        // disabled gets the gray background and gray text.
        if (isEnable) {
            getViewDataBinding().btnLogin.setEnabled(true);
            getViewDataBinding().btnLogin.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_6_blue));
            getViewDataBinding().btnLogin.setTextColor(Color.parseColor("#ffffff"));
        } else {
            getViewDataBinding().btnLogin.setEnabled(false);
            getViewDataBinding().btnLogin.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_gray));
            getViewDataBinding().btnLogin.setTextColor(Color.parseColor("#737880"));
        }
    }

    /**
     * loginType:1 密码登录 2 验证码登录 3 一键登录
     */
    private void requestLoginData(int loginType) {
        try {
            // Every login type needs the privacy box ticked. The one-tap path ticks it in code
            // before calling this method.
            if (!getViewDataBinding().includeLayoutPrivacy.checkBox.isChecked()) {
                ToastHelper.showMsgShort(mActivity, R.string.login_privacy_agreement_tips);
                return;
            }

            String userAccount = getViewDataBinding().editAccount.getText().toString();
            String edCode = getViewDataBinding().editPwd.getText().toString();
            //存储号码
            SpUtils.getInstance(mActivity).put("LOGIN_ID", userAccount);

            // TreeMap keeps the parameters in key order, e.g. account, countryCode, password.
            TreeMap<String, Object> params = new TreeMap<>();
            if (loginType == 1) {
                // Without a key, the method asks for one with state 2 and returns.
                // getAccessKeySucceed then calls this method again with the same type, so one tap
                // still ends in a login request once the key arrives.
                if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                    //获取加密公钥后再登录
                    getMVVMPresenter().getAccessKey(2, loginType);
                    return;
                }
                //密码登录
                params.put("account", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, userAccount));
                params.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, edCode));
                params.put("countryCode", "86");
                JsonObject extMap = new JsonObject();
                extMap.addProperty("title","登录");
                extMap.addProperty("login_mode","密码");
                ReportDataUtil.reportClick("login","25.a.5",extMap);
            } else if (loginType == 2) {
                if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                    //获取加密公钥后再登录
                    getMVVMPresenter().getAccessKey(2, loginType);
                    return;
                }
                //验证码登录
                params.put("account", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, userAccount));
                // Only the account is encrypted in SMS mode; the code is sent as typed.
                params.put("code", edCode);
                params.put("countryCode", "86");
                JsonObject extMap = new JsonObject();
                extMap.addProperty("title","登录");
                extMap.addProperty("login_mode","验证码");
                ReportDataUtil.reportClick("login","25.a.5",extMap);
            } else if (loginType == 3) {
                // One-tap login needs no RSA key. It sends the two tokens that oneClickLogin
                // stored just before this call.
                params.put("accessToken", mAccessCode);
                params.put("token", mYDToken);
                params.put("countryCode", "86");
            }
            // The result comes back through onLoginSucceed or onLoginError.
            getMVVMPresenter().requestLogin(params, loginType);
        } catch (Exception e) {
            // Any exception, for instance from encryption, drops this login attempt after printing
            // the stack trace.
            e.printStackTrace();
        }
    }


    private void sendMessageAndFinishLogin() {
        // No push payload means a normal start: broadcast event LOGIN_SUCCESS and open the main frame.
        // With a payload, the activity was started from a notification, and PushHelper handles it
        // instead.
        if (extra == null) {
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setCode(EventCode.LOGIN_SUCCESS);
            EventBusUtils.sendEvent(baseEvent);
            ARouterUtils.navigation("/activities/FrameActivity");
        } else {
            //携带推送数据启动时处理推送消息
            PushHelper.handleNotificationMessage(mActivity, null, extra);
        }
        // Clears the common header of the request module before the screen closes.
        RequestModuleEnv.INSTANCE.setCommonHeader(null);
        finish();
    }

    public void initQuickLogin() {
        // The application holds the shared quick-login instance used on this first attempt.
        mAppLoader = (BaseAppLoader) getApplication();
        mQuickLogin = mAppLoader.mQuickLogin;
        mQuickLogin.setPrivacyState(false);
        //打开Debug模式,会有详细日志输出
        mQuickLogin.setDebugMode(AppUtils.isDebug());
        initUnifyUiConfig();
        // A non-empty MOBILE_NUMBER means an earlier prefetch succeeded, so onePass starts at
        // once. Otherwise the number is prefetched without a failure toast.
        String tokenString = SpUtils.getInstance(getApplicationContext()).getString("MOBILE_NUMBER");
        if (!StringUtils.isEmpty(tokenString)) {
            oneClickLogin();
        } else {
            initPrefetchMobileNumber(false);
        }
    }

    private void initPrefetchMobileNumber(boolean isNeedQuickTips) {
        // Replaces the instance with one from QuickLogin.getInstance, and the UI config is then
        // applied to that instance.
        mQuickLogin = QuickLogin.getInstance(mActivity, "YOUR_QUICK_LOGIN_BUSINESS_ID");
        initUnifyUiConfig();
        mQuickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, final String mobileNumber) {
                Logs.logError(TAG, "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber);
                // Closes any open one-tap page before oneClickLogin opens a new one.
                mQuickLogin.quitActivity();
                // An empty number is cached as a masked placeholder so the cache is non-empty and
                // later taps go straight to onePass.
                String logMobileNumber = StringUtils.isEmpty(mobileNumber) ? "1**********" : mobileNumber;
                //缓存手机号
                SpUtils.getInstance(getApplicationContext()).put("MOBILE_NUMBER", logMobileNumber);
                oneClickLogin();
                JsonObject extMap = new JsonObject();
                extMap.addProperty("title","手机号自动登录同意授权弹窗");
                ReportDataUtil.reportExposure("login","25.b.e1",extMap);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, final String msg) {
                Logs.logError(TAG, "[onGetMobileNumberError]callback error msg is:" + msg);
                //清除缓存的手机号
                SpUtils.getInstance(getApplicationContext()).put("MOBILE_NUMBER", "");
                mQuickLogin.quitActivity();
                // The toast appears only when the user tapped one-tap login, not on the silent
                // attempt at startup.
                if (isNeedQuickTips) {
                    ToastHelper.showMsgShort(mActivity, R.string.login_mobile_number_login_failure_tips);
                }
            }
        });
    }

    /**
     * 跳转到手机号一键登录页面
     */
    public void oneClickLogin() {
        // Gets an instance bound to this activity and re-applies the UI config before onePass
        // opens the carrier page.
        mQuickLogin = QuickLogin.getInstance(this, "YOUR_QUICK_LOGIN_BUSINESS_ID");
        initUnifyUiConfig();
        mQuickLogin.onePass(new QuickLoginTokenListener() {
            @Override
            public boolean onExtendMsg(JSONObject jsonObject) {
                Logs.logError(TAG, "获取的扩展字段内容为:" + jsonObject.toString());
                return super.onExtendMsg(jsonObject);
            }

            @Override
            public void onGetTokenSuccess(final String YDToken, final String accessCode) {
                Logs.logError(TAG, "获取Token成功");
                // The type and both tokens are stored first because requestLoginData reads them
                // from the fields.
                mLoginType = 3;
                mAccessCode = accessCode;
                mYDToken = YDToken;

                // Ticks the privacy box so the agreement check in requestLoginData passes on this
                // path.
                getViewDataBinding().includeLayoutPrivacy.checkBox.setChecked(true);
                requestLoginData(mLoginType);
                JsonObject extMap = new JsonObject();
                extMap.addProperty("title","点击手机号一键登录");
                ReportDataUtil.reportClick("login","25.a.1",extMap);
            }

            @Override
            public void onGetTokenError(final String YDToken, final String msg) {
                Logs.logError(TAG, "[onGetTokenError]callback msg is:" + msg);
                // On failure, the one-tap page closes and the user stays on this screen with its
                // other login options.
                mQuickLogin.quitActivity();
            }
        });
    }


    /**
     * 设置页面配置
     */
    private void initUnifyUiConfig() {

        // Uses the current protocol fields, so it must run after onGetRegisterAgreementSucceed for
        // the links to appear. Missing agreements pass null.
        mUnifyUiConfig = BusinessUtils.getUiConfig(mActivity, protocolText, protocolLink, protocol2Text,
                protocol2Link, protocol3Text, protocol3Link, new LoginUiHelper.CustomViewListener() {
                    @Override
                    public void onClick(Context context, View view) {
                        // The custom view is searched for the register and other-login buttons.
                        // Each button gets a listener only if it is found and is a TextView.
                        if (view instanceof RelativeLayout) {
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            View btnFastRegister = relativeLayout.findViewById(R.id.btn_fast_register);
                            View btnOrgerLogin = relativeLayout.findViewById(R.id.btn_order_login);
                            if (btnFastRegister instanceof TextView) {
                                TextView textView = (TextView) btnFastRegister;
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("PARAM_TYPE", "1");
                                        List<RegisterAgreementBean> mAgreementBeans = (List<RegisterAgreementBean>) getViewDataBinding().includeLayoutPrivacy.checkBox.getTag();
                                        bundle.putSerializable("PARAM_LIST", (Serializable) mAgreementBeans);
                                        bundle.putString("PAGE_FROM", "login");
                                        startActivity(RegisterActivity.class, bundle);
                                        // The one-tap page is closed after starting registration
                                        // so it does not stay over the register screen.
                                        mQuickLogin.quitActivity();
                                        JsonObject extMap = new JsonObject();
                                        extMap.addProperty("title","点击快速注册");
                                        ReportDataUtil.reportClick("login","25.a.3",extMap);
                                    }
                                });
                            }
                            if (btnOrgerLogin instanceof TextView) {
                                TextView textView = (TextView) btnOrgerLogin;
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //在这里点击的时候,我们显示密码登录的页面
                                        switchUiMobileLogin(false);
                                        // Closing the one-tap page shows this screen, already
                                        // switched to the input form.
                                        mQuickLogin.quitActivity();
                                        JsonObject extMap = new JsonObject();
                                        extMap.addProperty("title","点击其他登录");
                                        ReportDataUtil.reportClick("login","25.a.2",extMap);
                                    }
                                });
                            }
                        }
                    }
                });
        // Applies to whichever instance mQuickLogin holds, so each caller assigns mQuickLogin
        // before calling this method.
        mQuickLogin.setUnifyUiConfig(mUnifyUiConfig);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.right_title) {
            // Example: the first tap sets the flag to true and passes false, giving SMS mode; the
            // second tap returns to password mode.
            isSwitchPwdAndMsg = !isSwitchPwdAndMsg;
            switchUiPassWordAndMsgTypeShow(!isSwitchPwdAndMsg);
        }
        if (id == R.id.tv_code) {
            String userAccount = getViewDataBinding().editAccount.getText().toString();
            // An account is required before the image captcha starts, because sendMsgCode sends
            // the code to this account.
            if (StringUtils.isEmpty(userAccount)) {
                ToastHelper.showMsgShort(mActivity, R.string.register_account_pwd_hint);
                return;
            }
            //先获取图形验证码
            sendImgCode();
        }
        if (id == R.id.btn_login) {
            // The visible mode decides the login type, so the request always matches what the form
            // shows.
            if (getViewDataBinding().tvCode.getVisibility() == View.VISIBLE) {
                mLoginType = 2;
            } else {
                mLoginType = 1;
            }
            requestLoginData(mLoginType);
        }
        if (id == R.id.btn_one_click_login) {
            JsonObject extMap = new JsonObject();
            extMap.addProperty("title","点击一键登录");
            ReportDataUtil.reportClick("login","25.a.6",extMap);
            // Same choice as initQuickLogin, but passes true so a failed prefetch shows a toast to
            // the user who tapped.
            String tokenString = SpUtils.getInstance(getApplicationContext()).getString("MOBILE_NUMBER");
            if (!StringUtils.isEmpty(tokenString)) {
                oneClickLogin();
            } else {
                initPrefetchMobileNumber(true);
            }
        }
        if (id == R.id.tv_other_login) {
            //点击手机号登录中的其他登录
            switchUiMobileLogin(false);
            JsonObject extMap = new JsonObject();
            extMap.addProperty("title","点击其他登录");
            ReportDataUtil.reportClick("login","25.a.2",extMap);
        }
        if (id == R.id.tv_register_url || id == R.id.tv_privacy_url || id == R.id.tv_open_shop_url) {
            //动态H5页面加载
            String get_url = (String) v.getTag();
            if (!StringUtils.isEmpty(get_url)) {
                Bundle bundle = new Bundle();
                bundle.putString("GET_URL", HttpApi.H5_PROTOCOL_URL + get_url);
                bundle.putString("PARAM_TYPE", "");
                BusinessUtils.toH5WebViewActivity(mActivity, bundle);
            }
        }
        if (id == R.id.btn_click_qr) {
            // The scan result is handled by execultQR.
            openQRCode();
            JsonObject extMap = new JsonObject();
            extMap.addProperty("title","登录点击扫码注册");
            ReportDataUtil.reportClick("login","25.a.4",extMap);
        }
    }

    @Override
    public void onAccessKeyError(Object code, String msg) {
        // A failed key fetch only shows the message. A later login tap retries the fetch, because
        // the key is still empty.
        ToastHelper.showMsgShort(mActivity, msg);
    }

    @Override
    public void onLoginSucceed(LoginInfoBean loginInfoBean) {
        //移除验证信息
        SpUtils.getInstance(mActivity).remove("isVerified");
        // Login is not finished yet. Closing the screen happens in onRequestUserSucceed or
        // onRequestUserError.
        getMVVMPresenter().requestUserInfo();
    }

    @Override
    public void onLoginError(Object code, String msg) {
        ToastHelper.showMsgShort(mActivity, msg);
        // The code is compared as a string. This code also opens the store information page
        // through NativeRnUtils after the message.
        if ("UPT10016".equals(code)) {
            NativeRnUtils.INSTANCE.native2StoreInformationIndex();
        }
    }

    /**
     * 获取通信密钥,用于加密账号跟密码登录
     */
    @Override
    public void getAccessKeySucceed(Response response, int state, int loginType) {
        // The key is stored in both states. Only state 2, the retry from requestLoginData,
        // continues straight to login.
        RSA_PUBLIC_KEY = response.getData().toString();
        if (state == 2) {
            if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                // Covers the case where the server answers but the key data is empty, so the retry
                // stops here instead of looping.
                ToastHelper.showMsgShort(mActivity, "网络异常，请退出重新进入应用");
            } else {
                requestLoginData(loginType);
            }
        }
    }

    @Override
    public void onRegisterVerificationCodeSucceed(Response response) {
        ToastHelper.showMsgShort(mActivity, response.getMsg());
        // The countdown on tvCode starts only after the server confirms the SMS was sent.
        getViewDataBinding().tvCode.startCountDown();

    }

    @Override
    public void onError(Object code, String msg) {
        ToastHelper.showMsgShort(mActivity, msg);
    }

    /**
     * 获取已经同意的协议
     */
    @Override
    public void onGetRegisterAgreementSucceed(Response<List<RegisterAgreementBean>> response) {
        // Up to three agreements fill the register, privacy and open-shop links in that order. Any
        // agreements after the third are ignored.
        if (response.isSuccess()) {
            List<RegisterAgreementBean> mAgreementBeans = response.getData();
            if (mAgreementBeans != null && !mAgreementBeans.isEmpty()) {
                RegisterAgreementBean data = mAgreementBeans.get(0);
                String id = data.getId();
                String faqMenuName = "《" + data.getFaqMenuName() + "》";
                getViewDataBinding().includeLayoutPrivacy.tvRegisterUrl.setText(faqMenuName);
                getViewDataBinding().includeLayoutPrivacy.tvRegisterUrl.setTag(id);
                protocolText = faqMenuName;
                protocolLink = HttpApi.H5_PROTOCOL_URL + id;

                // The size checks keep a list with one or two entries from indexing past its end.
                if (mAgreementBeans.size() > 1) {
                    RegisterAgreementBean data1 = mAgreementBeans.get(1);
                    String id1 = data1.getId();
                    String faqMenuName1 = "《" + data1.getFaqMenuName() + "》";
                    getViewDataBinding().includeLayoutPrivacy.tvPrivacyUrl.setText(faqMenuName1);
                    getViewDataBinding().includeLayoutPrivacy.tvPrivacyUrl.setTag(id1);
                    protocol2Text = faqMenuName1;
                    protocol2Link = HttpApi.H5_PROTOCOL_URL + id1;
                }
                if (mAgreementBeans.size() > 2) {
                    RegisterAgreementBean data2 = mAgreementBeans.get(2);
                    String id2 = data2.getId();
                    String faqMenuName2 = "《" + data2.getFaqMenuName() + "》";
                    getViewDataBinding().includeLayoutPrivacy.tvOpenShopUrl.setText(faqMenuName2);
                    getViewDataBinding().includeLayoutPrivacy.tvOpenShopUrl.setTag(id2);
                    protocol3Text = faqMenuName2;
                    protocol3Link = HttpApi.H5_PROTOCOL_URL + id2;
                }

                //本应用协议获取完成之后,加载运营商协议
                initQuickLogin();
            }
        } else {
            ToastHelper.showMsgShort(mActivity, response.getMsg());
        }
    }

    @Override
    public void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> response) {
        if (response.isSuccess()) {
            // Only a successful response updates the captcha. A failed one keeps the previous
            // image and key.
            mAuthCodeImgBean = response.getData();
            //获取验证码成功
            initImgAuthCodePopupView();
        }
    }


    @Override
    public void getAuthCodeImgError(Object code, String msg) {
        ToastHelper.showMsgShort(mActivity, msg);
    }

    /**
     * 验证验证码是否正确
     */
    @Override
    public void validImgAuthCodeSucceed(AuthCodeImgValidBean response) {
        // A valid code hides the keyboard, requests the SMS code with the same captcha values, and
        // then closes the popup.
        if (response.isValid()) {
            //弹窗关闭,调用验证码按钮
            hideSoftKeyBoard();
            sendMsgCode();
            if (mCaptchaPopupView != null && mCaptchaPopupView.isShow()) {
                mCaptchaPopupView.dismiss();
            }
        } else {
            // An invalid code keeps the popup open so the user can retry or refresh.
            ToastHelper.showMsgShort(mActivity, "验证码不正确,请重新输入");
        }
    }

    @Override
    public void validImgAuthCodeError(Object code, String msg) {
        ToastHelper.showMsgShort(mActivity, msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On ACTION_DOWN, a touch outside the focused EditText hides the keyboard before the
            // event is dispatched normally.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v     当前获取到焦点的View
     * @param event 肯定是ACTION_DOWN事件了
     * @return 是否需要隐藏键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            // Compares the touch point with the view's bounds in window coordinates. Example: an
            // EditText at (40, 300) of size 600x120 covers x 40 to 640 and y 300 to 420. A touch
            // at (100, 350) returns false; a touch at (100, 500) returns true. The comparisons are
            // strict, so a touch exactly on an edge counts as outside.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上
        return false;
    }

    private void addLayoutListener(final View main) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // 1、获取main在窗体的可视区域
                main.getWindowVisibleDisplayFrame(rect);
                // 2、获取main在窗体的不可视区域高度，在键盘没有弹起时，main.getRootView().getHeight()调节度应该和rect.bottom高度一样
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                int screenHeight = main.getRootView().getHeight();//屏幕高度
                // 3、不可见区域大于屏幕本身高度的1/4：说明键盘弹起了
                if (mainInvisibleHeight > screenHeight / 4) {
                    main.scrollTo(0, DensityUtils.dp2px(LoginActivity.this, 50.0F));
                } else {
                    // 4、键盘收起了
                    main.scrollTo(0, 0);
                }
            }
        });
    }


    @Override
    protected boolean isUseEventBus() {
        // Enables EventBus delivery so onReceiveEventMain gets register events.
        return true;
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        switch (event.getCode()) {
            // A registration that already logged the user in closes this screen the same way a
            // normal login does.
            case EventCode.REGISTER_LOGIN_SUCCESS:
                sendMessageAndFinishLogin();
                break;
            case EventCode.REGISTER_SUCCESS:
                // After a plain registration, the account saved under LOGIN_ID is put back into
                // the account field.
                String loginPhoneNumber = SpUtils.getInstance(mActivity).getString("LOGIN_ID");
                if (!StringUtils.isEmpty(loginPhoneNumber)) {
                    getViewDataBinding().editAccount.setText(loginPhoneNumber);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the composite ends the button-state stream, so no callback runs after the
        // screen is gone.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        super.onDestroy();
    }


    @Override
    public void onRequestUserSucceed(UserInfoBean userInfoBean) {
        // Stored before event REQUEST_USER_INFO_SUCCESS is broadcast, so receivers can already read USER_INFO.
        SpUtils.getInstance(mActivity).put("USER_INFO", userInfoBean);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.REQUEST_USER_INFO_SUCCESS);
        EventBusUtils.sendEvent(baseEvent);
        // The one-tap page may still be open on the one-tap path, so it is closed before this
        // screen finishes.
        if (mQuickLogin != null) {
            mQuickLogin.quitActivity();
        }
        // Registers the user's phone number as the push alias of type "phone".
        PushHelper.setAlias(mActivity, userInfoBean.getPhone(), "phone");
        sendMessageAndFinishLogin();
    }

    @Override
    public void onRequestUserError(Object code, String msg) {
        if (mQuickLogin != null) {
            mQuickLogin.quitActivity();
        }
        // The login itself has already succeeded, so the screen finishes even when the user info
        // request fails.
        sendMessageAndFinishLogin();
    }


    private void openQRCode() {
        MNScanManager.startScan(this, new MNScanConfig.Builder()
                        .isShowVibrate(false)               //是否震动
                        .isShowBeep(true)                   //是否播放音频
                        .isShowPhotoAlbum(true)             //是否显示相册按钮
                        .isShowLightController(false)        //是否显示手电筒按钮
                        .setScanHintText("")
                        .isShowZoomController(false)          //是否显示缩放控制器按钮
                        .setFullScreenScan(true)            //是否全屏扫码
                        .builder(),
                new MNScanCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Result 0 carries the scanned text and goes to execultQR. Result 1 only
                        // logs the error, and result 2 shows a cancel toast.
                        switch (resultCode) {
                            case 0:
                                String result = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                                LogUtil.INSTANCE.w("扫码成功-->" + result);
                                execultQR(result);
                                break;
                            case 1:
                                String error = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                                LogUtil.INSTANCE.w("扫码失败-->" + error);
                                break;
                            case 2:
                                showToast("取消扫码");
                                break;
                        }
                    }
                });
    }


    /**
     * 处理二维码返回信息
     *
     * @param result 扫码结果
     */
    private void execultQR(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        boolean isVli = false;
        //register?spreadCode=xxxxxxxxxx
        if (result.startsWith("register?spreadCode=")) {
            isVli = true;
        }
        if (isVli) {
            // Example: "register?spreadCode=AB12" splits into "register?" and "AB12", and "AB12"
            // is passed to registration as interViewCode. "register?spreadCode=" splits into one
            // part because split drops trailing empty strings, so nothing happens and no toast
            // appears.
            String[] split = result.split("spreadCode=");
            if (split.length > 1) {
                String codeString = split[1];
                if (TextUtils.isEmpty(codeString)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_TYPE", "1");
                bundle.putString("interViewCode", codeString);
                List<RegisterAgreementBean> mAgreementBeans = (List<RegisterAgreementBean>) getViewDataBinding().includeLayoutPrivacy.checkBox.getTag();
                bundle.putSerializable("PARAM_LIST", (Serializable) mAgreementBeans);
                bundle.putString("PAGE_FROM", "login");
                startActivity(RegisterActivity.class, bundle);
            }
        } else {
            ToastHelper.showMsgShort(this, "二维码信息不正确");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sets the referrer again when the user returns from a screen opened from here.
        BaseAppLoader.getInstance().setReferUrl("login");
    }


    /**
     * 发送图形验证码
     */
    private void sendImgCode() {
        //获取图形验证码
        getMVVMPresenter().getAuthCodeImg();
    }

    /**
     * 发送验证图片验证码是否正确
     */
    private void validAuthImgCode(String imgVerifyCode) {
        // Pairs the typed code with the key of the captcha it was typed for. This relies on
        // mAuthCodeImgBean from an earlier successful fetch.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("authCode", imgVerifyCode);
        params.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
        ((LoginPresenter) getMVVMPresenter()).validImgAuthCode(params);
    }

    /**
     * 获取验证码弹窗
     */
    private void initImgAuthCodePopupView() {
        // The popup is shown as a new one unless the user asked for a refresh from inside it, in
        // which case only the image is replaced.
        if (mAuthCodeImgBean != null) {
            String authCodeImgBase64 = mAuthCodeImgBean.getAuthCodeImgBase64();
            mCaptchaPopupView.setAuthCodeImgBase64(authCodeImgBase64);
            //显示验证码弹窗
            if (!isClickImgAuthCode) {
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(false)
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .popupType(PopupType.Center)
                        .asCustom(mCaptchaPopupView).show();
            } else {
                mCaptchaPopupView.refreshUI(authCodeImgBase64);
            }
        }
    }


    /**
     * 请求服务器发送手机号短信验证码
     */
    private void sendMsgCode() {
        // Called after captcha validation succeeds, so the account is checked again in case it was
        // cleared meanwhile.
        String userAccount = getViewDataBinding().editAccount.getText().toString();
        if (StringUtils.isEmpty(userAccount)) {
            ToastHelper.showMsgShort(mActivity, R.string.register_account_pwd_hint);
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("account", userAccount);
        // Sets accountType "0" when StringUtils.isMobileNum accepts the account and "1" otherwise.
        if (StringUtils.isMobileNum(userAccount)) {
            params.put("accountType", "0");
        } else {
            params.put("accountType", "1");
        }
        // Sends the validated captcha values along with the request whenever a captcha was
        // fetched.
        if (mAuthCodeImgBean != null) {
            params.put("authCode", mImgAuthCode);
            params.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
        }
        params.put("countryCode", "86");
        // On success, onRegisterVerificationCodeSucceed shows the message and starts the
        // countdown.
        getMVVMPresenter().getVerificationCode(params);
    }


}
