/*
 * Runs the first step of password recovery. The user enters a phone number or e-mail, passes an
 * image captcha and receives a verification code, then moves on to ForgetPwdSetActivity carrying
 * the account and the code. Tapping the code button asks the presenter for a captcha image, and
 * the reply opens or refreshes a CaptchaPopupView. The text typed into that popup is validated by
 * the presenter, and only a valid result triggers the verification-code request. The captcha state
 * fields are shared between the popup listener and the presenter callbacks, and
 * isGetVerificationSuccess gates the confirm button.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.databinding.ActivityForgetPwdBinding;
import com.library.ui.mvvm_presenter.ForgetPwdPresenter;
import com.library.ui.mvvm_view.ForgetPwdUiView;
import com.library.ui.popupwindow.CaptchaPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;

import java.util.TreeMap;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdUiView, ForgetPwdPresenter,
        ActivityForgetPwdBinding> implements View.OnClickListener, ForgetPwdUiView {

    /**
     * Account text copied from editAccount at each check; it is sent in the code request and
     * passed on as the MOBILE_NUMBER extra.
     */
    private String mAccount;
    /**
     * Set by isCheckAccount to 0 for a phone number and 1 for an e-mail address. When the text
     * matches both patterns it keeps its previous value, which starts at 0.
     */
    private int accountType;

    /**
     * Toggles plain or masked display of editNewPwd; mPwdSureVisible does the same for
     * editConfirmPwd.
     */
    private boolean mPwdVisible = false;
    private boolean mPwdSureVisible = false;
    private String mVerificationCode;

    /**
     * Set true only by a successful code response and never cleared here; isCheckInput refuses to
     * continue until it is set.
     */
    private boolean isGetVerificationSuccess = false; //是否已获取验证码

    /**
     * True when the captcha request came from the popup's refresh tag, so the reply refreshes the
     * open popup instead of showing it again; cleared on submit or cancel.
     */
    private boolean isClickImgAuthCode = false;
    /**
     * Created once in initWidget and reused for every captcha round, because the popup is built
     * with isDestroyOnDismiss(false).
     */
    private CaptchaPopupView mCaptchaPopupView;

    /**
     * Latest captcha reply; its key must accompany both the captcha validation and the code
     * request.
     */
    private AuthCodeImgBean mAuthCodeImgBean;
    /**
     * Captcha text the user last submitted; it is reused by sendMsgCode.
     */
    private String mImgAuthCode;

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    /**
     * Creates the popup and its listener here, so they exist before any captcha reply can arrive.
     */
    @Override
    public void initView(View v, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout
                .toolbar, "", "");
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().tvSure.setOnClickListener(this);
        getViewDataBinding().tvCode.setOnClickListener(this);

        // Swaps the transformation method to show or mask the new password, and switches the eye
        // icon to match.
        getViewDataBinding().imgEyesPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwdVisible = !mPwdVisible;
                if (mPwdVisible) {
                    getViewDataBinding().editNewPwd.setTransformationMethod
                            (HideReturnsTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwd.setImageDrawable
                            (AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye_open));
                } else {
                    getViewDataBinding().editNewPwd.setTransformationMethod
                            (PasswordTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwd.setImageDrawable
                            (AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye));
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                getViewDataBinding().editNewPwd.setSelection(
                        getViewDataBinding().editNewPwd.length());
            }
        });
        getViewDataBinding().imgEyesPwdSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwdSureVisible = !mPwdSureVisible;
                if (mPwdSureVisible) {
                    getViewDataBinding().editConfirmPwd.setTransformationMethod
                            (HideReturnsTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwdSure.setImageDrawable
                            (AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye_open));
                } else {
                    getViewDataBinding().editConfirmPwd.setTransformationMethod
                            (PasswordTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwdSure.setImageDrawable
                            (AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye));
                }
                getViewDataBinding().editConfirmPwd.setSelection(
                        getViewDataBinding().editConfirmPwd.length());
            }
        });
        // The listener's tag decides the action, and param carries the typed captcha text for tag
        // "2".
        mCaptchaPopupView = new CaptchaPopupView(mActivity);
        mCaptchaPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View v, Object param, String tag) {

                // "1": refresh image, "2": code entered, "3": cancelled, "5": timer
                switch (tag) {
                    case "1":
                        // Marks the request as a refresh, so initImgAuthCodePopupView updates the
                        // image in the popup that is already open.
                        isClickImgAuthCode = true;
                        sendImgCode();
                        break;
                    case "2":
                        isClickImgAuthCode = false;
                        // Empty input is ignored and the popup stays open.
                        if (StringUtils.isEmptyObject(param))
                            return;
                        mImgAuthCode = param.toString();
                        // The check is asynchronous; its result arrives in validImgAuthCodeSucceed
                        // or validImgAuthCodeError.
                        validAuthImgCode(mImgAuthCode);
                        break;
                    case "3":
                        isClickImgAuthCode = false;
                        break;
                    case "5":
                        System.out.println(param);
                        break;
                    default:
                        break;
                }

            }
        });
    }


    /**
     * The reply arrives in getAuthCodeImgCodeSucceed or getAuthCodeImgError.
     */
    private void sendImgCode() {
        getMVVMPresenter().getAuthCodeImg();
    }

    /**
     * Pairs the typed text with the key of the last captcha reply, so mAuthCodeImgBean must
     * already be set; the popup is shown only after it is.
     */
    private void validAuthImgCode(String authCode) {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("authCode", authCode);
        param.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
        getMVVMPresenter().validImgAuthCode(param);
    }

    /**
     * On the first request (isClickImgAuthCode false) it loads the image and shows the popup
     * centred, and touching outside does not close it. On a refresh request (true) it only calls
     * refreshUI with the new image.
     */
    private void initImgAuthCodePopupView() {
        if (mAuthCodeImgBean == null)
            return;
        String authCodeImgBase64 = mAuthCodeImgBean.getAuthCodeImgBase64();
        mCaptchaPopupView.setAuthCodeImgBase64(authCodeImgBase64);
        if (!isClickImgAuthCode) {
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(false)
                    .isViewMode(true)
                    .dismissOnTouchOutside(false)
                    .popupType(PopupType.Center)
                    .asCustom(mCaptchaPopupView)
                    .show();
        } else {
            mCaptchaPopupView.refreshUI(authCodeImgBase64);
        }
    }

    /**
     * Runs only after the captcha passes. It re-checks the account format, then sends the account
     * and its type, plus countryCode for phone numbers and the captcha answer and key when a
     * captcha reply exists. The response arrives in onSengCodeBySuccess.
     */
    private void sendMsgCode() {
        if (!isCheckAccount())
            return;
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("account", mAccount);
        param.put("accountType", accountType);
        // account type 0 is a phone number
        if (accountType == 0) {
            param.put("countryCode", "86");
        }

        if (mAuthCodeImgBean != null) {
            param.put("authCode", mImgAuthCode);
            param.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
        }
        getMVVMPresenter().getVerificationCode(param);
    }

    /**
     * Reads both inputs. An empty account and one that is neither a phone number nor an e-mail get
     * the same toast and false. For example, text that passes only the e-mail check sets
     * accountType to 1 and returns true.
     */
    private boolean isCheckAccount() {
        mAccount = getViewDataBinding().editAccount.getText().toString();
        mVerificationCode = getViewDataBinding().editCode.getText().toString();

        if (StringUtils.isEmpty(mAccount)) {
            ToastHelper.showMsgShort(mActivity, R.string.register_account_not_empty_hint);
            return false;
        }

        if (!StringUtils.isMobileNum(mAccount) && !StringUtils.isEmailAddress(mAccount)) {
            ToastHelper.showMsgShort(mActivity, R.string.register_account_not_empty_hint);
            return false;
        }

        // 0: phone number, 1: e-mail address
        if (StringUtils.isMobileNum(mAccount) && !StringUtils.isEmailAddress(mAccount)) {
            accountType = 0;
            return true;
        } else if (!StringUtils.isMobileNum(mAccount) && StringUtils.isEmailAddress(mAccount)) {
            accountType = 1;
        }

        return true;

    }


    /**
     * Checks only that a code was typed and that a code was sent. It does not re-validate the
     * account; it refreshes mAccount, which is the value passed to the next screen.
     */
    public boolean isCheckInput() {

        mAccount = getViewDataBinding().editAccount.getText().toString();
        mVerificationCode = getViewDataBinding().editCode.getText().toString();

        if (StringUtils.isEmpty(mVerificationCode)) {
            ToastHelper.showMsgShort(mActivity, R.string.register_verification_cod_not_empty_hint);
            return false;
        }

        if (!isGetVerificationSuccess) {
            ToastHelper.showMsgShort(mActivity, R.string.hint_get_code);
            return false;
        }

        return true;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only emptiness is checked before the captcha; the format check runs later in
        // sendMsgCode.
        if (id == R.id.tv_code) {
            mAccount = getViewDataBinding().editAccount.getText().toString();
            if (StringUtils.isEmpty(mAccount)) {
                ToastHelper.showMsgShort(mActivity, R.string.register_account_not_empty_hint);
                return;
            }

            sendImgCode();
        } else if (id == R.id.tv_sure) {
            if (isCheckInput()) {
                Bundle bundle = new Bundle();
                // The extra keys must match the ones ForgetPwdSetActivity reads in initView and
                // onSaveInstanceState.
                bundle.putString("PARAM_CODE", mVerificationCode);
                bundle.putString("MOBILE_NUMBER", mAccount);
                startActivity(ForgetPwdSetActivity.class, bundle);

            }
        }

    }

    @Override
    public void onSengCodeByError(Object error, String errMsg) {
        ToastHelper.showMsgShort(mActivity, errMsg);
    }

    @Override
    public void onSengCodeBySuccess(Response response) {

        // A reply whose isSuccess is false shows nothing and leaves the confirm button blocked.
        if (response.isSuccess()) {
            // Starts the countdown on the code button.
            getViewDataBinding().tvCode.startCountDown();
            isGetVerificationSuccess = true;
        }
    }

    @Override
    public void onResetPwdError(Object error, String errMsg) {
        ToastHelper.showMsgShort(mActivity, errMsg);
    }

    @Override
    public void onResetPwdSuccess(Response response) {
        finish();
    }

    @Override
    public void onAccessKeyError(Object error, String errMsg) {

    }

    @Override
    public void onAccessKeySucceed(Response response) {

    }

    /**************************************校验 验证码****************************************/

    @Override
    public void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> response) {

        // The bean is stored before initImgAuthCodePopupView because that method reads it and
        // returns early when it is null.
        if (response.isSuccess()) {
            mAuthCodeImgBean = response.getData();
            initImgAuthCodePopupView();
        }

    }

    @Override
    public void getAuthCodeImgError(Object error, String errMsg) {
        ToastHelper.showMsgShort(mActivity, errMsg);
    }

    @Override
    public void validImgAuthCodeSucceed(AuthCodeImgValidBean response) {

        // A valid answer hides the keyboard, requests the verification code and closes the popup.
        // An invalid answer shows a toast and leaves the popup open for another try.
        if (response.isValid()) {
            hideSoftKeyBoard();
            sendMsgCode();

            // isShow guards against dismissing a popup that is not on screen.
            if (mCaptchaPopupView != null && mCaptchaPopupView.isShow()) {
                mCaptchaPopupView.dismiss();
            }

        } else {
            ToastHelper.showMsgShort(mActivity, "验证码不正确,请重新输入");

        }

    }

    @Override
    public void validImgAuthCodeError(Object error, String errMsg) {
        ToastHelper.showMsgShort(mActivity, errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code button's countdown along with the activity.
        getViewDataBinding().tvCode.stopCountDown();
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true lets onReceiveEventMain receive events.
        return true;
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // sent by ForgetPwdSetActivity once the password has been reset
        if (event.getCode() == EventCode.MODIFY_FORGET_PWD_SUCCESS) {
            // Closes this screen so back navigation does not return to the recovery flow.
            finish();
        }
    }
}
