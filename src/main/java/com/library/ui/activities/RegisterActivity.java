/*
 * Runs the first step of account registration: the user enters a mobile number or email address,
 * passes an image captcha, and receives a verification code before moving on to set a password.
 * Tapping the code button fetches a captcha image through the presenter. The result opens
 * CaptchaPopupView, and a correct answer there triggers the verification-code request. The
 * presenter reports each network result back through the RegisterContract view callbacks, which
 * update shared fields (captcha bean, typed answer, success flag) read by the next-step handler.
 * Agreement titles loaded at start fill the three policy links, and a registration-success event
 * on the event bus closes the page.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.KeyBoardListenerHelper;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.RegisterBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.databinding.RegisterDataBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_contract.RegisterContract;
import com.library.ui.mvvm_presenter.GetRegisterVerificationCodePresenter;
import com.library.ui.popupwindow.CaptchaPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;

import java.util.List;
import java.util.TreeMap;

/**
 * 账号注册
 */
public class RegisterActivity extends BaseActivity<RegisterContract.IRegisterView, GetRegisterVerificationCodePresenter, RegisterDataBinding>
        implements RegisterContract.IRegisterView, View.OnClickListener {

    private KeyBoardListenerHelper                keyBoardListenerHelper;
    /**
     * Set to true only by a successful verification-code response and never reset here; the
     * next-step button refuses to continue until it is true.
     */
    private boolean                               isGetVerificationSuccess = false;
    /**
     * A single instance is filled and passed to the password page each time next step succeeds.
     */
    private RegisterBean                          mRegisterBean            = new RegisterBean();
    private String                                mType;
    private String                                mInterViewCode           = "";
    private String                                mPageFrom                = "";
    /**
     * 0 for a mobile number, 1 for an email address, set in sendMsgCode; it keeps its last value
     * between requests.
     */
    private int                                   accountType;
    /**
     * Holds the latest captcha image and its key; it stays null until a captcha fetch succeeds.
     */
    private AuthCodeImgBean                       mAuthCodeImgBean;
    /**
     * Used as the page id in every analytics report, as the refer URL, and as PAGE_FROM for the
     * next page.
     */
    private final String                          path                     = "register";
    /**
     * True while the user has asked for a new captcha image inside the open popup, so the next
     * fetch refreshes that popup instead of showing it again.
     */
    private boolean                               isClickImgAuthCode       = false;
    /**
     * The captcha answer last submitted from the popup, sent with the code request and stored in
     * the register bean.
     */
    private String                                mImgAuthCode;
    private CaptchaPopupView                      mCaptchaPopupView;

    @Override
    public GetRegisterVerificationCodePresenter createPresenter() {
        return new GetRegisterVerificationCodePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // On recreation mType is restored from saved state, and mInterViewCode and mPageFrom are
        // read again from the launching intent.
        if (savedInstanceState != null) {
            // Saved state uses the key FRAME_TYPE, while a first launch reads PARAM_TYPE; either
            // way the value is passed on as PARAM_TYPE at next step.
            mType = savedInstanceState.getString("FRAME_TYPE");
            Bundle mBundle = getIntent().getExtras();
            if (mBundle != null) {
                mInterViewCode = mBundle.getString("interViewCode");
                mPageFrom = mBundle.getString("PAGE_FROM", "");
            }
        } else {
            Bundle mBundle = getIntent().getExtras();
            if (mBundle != null) {
                mType = mBundle.getString("PARAM_TYPE");
                mInterViewCode = mBundle.getString("interViewCode");
                mPageFrom = mBundle.getString("PAGE_FROM", "");
            }
        }
        keyBoardListenerHelper = new KeyBoardListenerHelper(this);
        // tempView is visible only while the soft keyboard is up; keyBoardHeight is not used.
        keyBoardListenerHelper.setOnKeyBoardChangeListener(new KeyBoardListenerHelper.OnKeyBoardChangeListener() {
            @Override
            public void OnKeyBoardChange(boolean isShow, int keyBoardHeight) {
                if (isShow) {
                    getViewDataBinding().tempView.setVisibility(View.VISIBLE);
                } else {
                    getViewDataBinding().tempView.setVisibility(View.GONE);
                }
            }
        });

        initToolBar();
        initWidget();
        // The agreement list arrives in onGetRegisterAgreementSucceed, which sets the policy link
        // labels and tags.
        getMVVMPresenter().registerAgreement();
        BaseAppLoader.getInstance().setReferUrl(path);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "账号注册");
        // Page-view report for this page, carrying the page the user came from.
        ReportDataUtil.reportPageView(path, "60..", mPageFrom + "", jsonObject);
    }


    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, "", "");
        getViewDataBinding().includeLayoutPrivacy.tvRegisterUrl.setOnClickListener(this);//注册协议
        getViewDataBinding().includeLayoutPrivacy.tvPrivacyUrl.setOnClickListener(this);//隐私权政策
        getViewDataBinding().includeLayoutPrivacy.tvOpenShopUrl.setOnClickListener(this);//开店协议
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }


    private void initWidget() {
        getViewDataBinding().tvCode.setOnClickListener(this);
        getViewDataBinding().btnNextStep.setOnClickListener(this);
        // Replacing the transformation this way leaves the typed characters visible instead of
        // masked.
        getViewDataBinding().editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        getViewDataBinding().includeLayoutPrivacy.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选中协议时上报点击
                if (isChecked) {
                    JsonObject object = new JsonObject();
                    object.addProperty("title", "账号注册点击同意并注册");
                    ReportDataUtil.reportClick(path, "60.b.1", object);
                }
            }
        });

        // Built once and reused for every captcha round, which is why the popup below is created
        // with isDestroyOnDismiss(false).
        mCaptchaPopupView = new CaptchaPopupView(mActivity);
        mCaptchaPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View v, Object o, String tag) {
                switch (tag) {
                    case "1"://刷新验证码
                        // Set before fetching so onImgCodeSucceed refreshes the image in the
                        // already open popup.
                        isClickImgAuthCode = true;
                        sendImgCode();
                        break;
                    case "2"://校验图形验证码
                        isClickImgAuthCode = false;
                        // An empty answer is ignored and the popup stays open.
                        if (StringUtils.isEmptyObject(o)) {
                            return;
                        }
                        // Kept in a field because sendMsgCode and the next-step handler both send
                        // it later.
                        mImgAuthCode = o.toString();
                        validAuthImgCode(mImgAuthCode);
                        break;
                    case "3"://关闭弹框
                        // Cleared so the next captcha fetch shows the popup again.
                        isClickImgAuthCode = false;

                        break;
                    case "5":
                        System.out.println(o);
                        break;

                }
            }
        });
    }


    /**
     * 手机号或邮箱/获取手机验证码
     */
    private void sendMsgCode() {
        // Reads the field again when the captcha passes, so the account sent is whatever is typed
        // at that moment.
        String account = getViewDataBinding().editAccount.getText().toString();
        if (StringUtils.isEmpty(account)) {
            ToastHelper.showMsgShort(mActivity, R.string.register_account_not_empty_hint);
            return;
        }

        if (!StringUtils.isMobileNum(account) && !StringUtils.isEmailAddress(account)) {
            ToastHelper.showMsgShort(mActivity, R.string.register_account_not_empty_hint);
            return;
        }

        //0：手机，1：邮箱
        if (StringUtils.isMobileNum(account) && !StringUtils.isEmailAddress(account)) {
            accountType = 0;
        }

        if (!StringUtils.isMobileNum(account) && StringUtils.isEmailAddress(account)) {
            accountType = 1;
        }

        // TreeMap keeps keys sorted, for example account, accountType, authCode, authCodeKey,
        // countryCode for a mobile request.
        TreeMap<String, Object> getCodeMap = new TreeMap<>();
        getCodeMap.put("account", account);
        getCodeMap.put("accountType", accountType);
        if (accountType == 0)
            getCodeMap.put("countryCode", "86");//手机时才需要传入区号，默认为86
        // In the captcha flow this method runs only after a successful captcha check, so the image
        // key and typed answer go with the request.
        if (mAuthCodeImgBean != null) {
            getCodeMap.put("authCode", mImgAuthCode);
            getCodeMap.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
        }
        // The outcome comes back through onRegisterVerificationCodeSucceed, or onError on failure.
        getMVVMPresenter().getVerificationCode(getCodeMap);
    }


    /**
     * 获取图形验证码并刷新
     */
    private void sendImgCode() {
        getMVVMPresenter().getAuthCodeImg();
    }

    /**
     * 验证图形验证码
     */
    private void validAuthImgCode(String authCode) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("authCode", authCode);
        // Needs mAuthCodeImgBean to be set; the popup that calls this is only shown after a
        // captcha fetch has stored it.
        map.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
        getMVVMPresenter().validImgAuthCode(map);
    }


    private void initImgAuthCodePopupView() {
        // With no captcha data nothing is shown.
        if (mAuthCodeImgBean != null) {
            String authCodeImgBase64 = mAuthCodeImgBean.getAuthCodeImgBase64();
            mCaptchaPopupView.setAuthCodeImgBase64(authCodeImgBase64);
            // First fetch after the code tap: flag false, so the popup is built and shown; after
            // the refresh tag "1" the flag is true and only the image changes.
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
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_code) {// 获取验证码
            // Only emptiness is checked here; the mobile or email format is checked in sendMsgCode
            // once the captcha passes.
            if (StringUtils.isEmpty(getViewDataBinding().editAccount.getText().toString())) {
                ToastHelper.showMsgShort(mActivity, R.string.register_account_hint);
                return;
            }
            sendImgCode();

            JsonObject object = new JsonObject();
            object.addProperty("title", "账号注册点击获取验证码");
            ReportDataUtil.reportClick(path, "60.a.1", object);
        }
        if (vId == R.id.btn_next_step) {//下一步
            //隐藏虚拟键盘
            hideSoftKeyBoard();
            String account = getViewDataBinding().editAccount.getText().toString();
            String pwd = getViewDataBinding().editPwd.getText().toString();
            if (StringUtils.isEmpty(account)) {
                ToastHelper.showMsgShort(mActivity, R.string.register_account_hint);
                return;
            }

            // Mobile numbers and email addresses pass this step, as a verification code can be sent
            // to either.
            if (!StringUtils.isMobileNum(account) && !StringUtils.isEmailAddress(account)) {
                ToastHelper.showMsgShort(mActivity, R.string.register_account_hint);
                return;
            }
            if (StringUtils.isEmpty(pwd)) {
                ToastHelper.showMsgShort(mActivity, R.string.register_pwd_hint);
                return;
            }

            // A code must have been sent successfully at least once in this page's life.
            if (!isGetVerificationSuccess) {
                ToastHelper.showMsgShort(mActivity, R.string.register_code_hint);
                return;
            }

            if (!getViewDataBinding().includeLayoutPrivacy.checkBox.isChecked()) {
                ToastHelper.showMsgShort(mActivity, R.string.login_privacy_agreement_tips);
                return;
            }

            // The captcha key is needed to fill the register bean below.
            if (mAuthCodeImgBean == null) {
                ToastHelper.showMsgShort(mActivity, R.string.register_code_hint);
                return;
            }

            Bundle bundle = new Bundle();
            mRegisterBean.setAuthCodeKey(mAuthCodeImgBean.getAuthCodeKey());
            mRegisterBean.setAuthCode(mImgAuthCode);
            mRegisterBean.setAccount(account);
            // The editPwd text goes into the bean through setCode, and the account type travels as
            // a string.
            mRegisterBean.setCode(pwd);
            mRegisterBean.setAccountType(String.valueOf(accountType));
            bundle.putString("PARAM_TYPE", mType);
            bundle.putSerializable("PARAM_BEAN", mRegisterBean);
            bundle.putSerializable("interViewCode", mInterViewCode);
            // Tells the next page it was opened from this one.
            bundle.putString("PAGE_FROM", path);
            startActivity(RegisterSettingPwdActivity.class, bundle);


            JsonObject object = new JsonObject();
            object.addProperty("title", "账号注册点击下一步");
            ReportDataUtil.reportClick(path, "60.b.2", object);
        }

        if (vId == R.id.tv_register_url || vId == R.id.tv_privacy_url || vId == R.id.tv_open_shop_url) {//服务协议
            // The tag holds the agreement id set in onGetRegisterAgreementSucceed; the page URL is
            // H5_PROTOCOL_URL followed by that id.
            String url = (String) v.getTag();
            if (!StringUtils.isEmpty(url)) {
                Bundle mBundle = new Bundle();
                mBundle.putString("GET_URL", HttpApi.H5_PROTOCOL_URL + url);
                mBundle.putString("PARAM_TYPE", "");
                BusinessUtils.toH5WebViewActivity(mActivity, mBundle);
            }
        }
    }


    @Override
    public void onRegisterVerificationCodeSucceed(Response response) {
        // The server message is shown either way, and the countdown on tvCode starts only on
        // success.
        if (response.isSuccess()) {
            isGetVerificationSuccess = true;
            getViewDataBinding().tvCode.startCountDown();
        }
        ToastHelper.showMsgShort(mActivity, response.getMsg());
    }

    @Override
    public void onError(Object errorId, String error) {
        ToastHelper.showMsgShort(mActivity, error);
    }

    @Override
    public void onImgCodeSucceed(Response<AuthCodeImgBean> response) {
        // A failed response leaves the previous captcha data in place and shows nothing.
        if (response.isSuccess()) {
            mAuthCodeImgBean = response.getData();
            initImgAuthCodePopupView();
        }
    }

    @Override
    public void onValidImgAuthCodeSucceed(AuthCodeImgValidBean response) {
        // sendMsgCode runs before the dismiss; if the account no longer passes its checks, a toast
        // appears and the popup still closes.
        if (response.isValid()) {//校验成功后，关闭图形验证码窗口，继续后面的流程，发送验证码
            //隐藏虚拟键盘
            hideSoftKeyBoard();
            sendMsgCode();
            if (mCaptchaPopupView != null && mCaptchaPopupView.isShow()) {
                mCaptchaPopupView.dismiss();
            }
        } else {
            ToastHelper.showMsgShort(mActivity, "验证码不正确,请重新输入");
        }
    }

    @Override
    public void onValidImgAuthCodeError(Object errorId, String error) {
        ToastHelper.showMsgShort(mActivity, error);
    }

    /**
     * Entries map to links by position: index 0 to the register link, 1 to privacy, 2 to the
     * open-shop link. Entries past three are ignored, and with two entries the third link keeps
     * its layout text and gets no tag.
     */
    @Override
    public void onGetRegisterAgreementSucceed(Response<List<RegisterAgreementBean>> response) {
        if (response.isSuccess()) {
            List<RegisterAgreementBean> agreementData = response.getData();
            if (agreementData == null || agreementData.isEmpty()) {
                return;
            }

            RegisterAgreementBean bean1 = agreementData.get(0);
            String bean1Id = bean1.getId();
            String bean1Name = "《" + bean1.getFaqMenuName() + "》";
            getViewDataBinding().includeLayoutPrivacy.tvRegisterUrl.setText(bean1Name);
            getViewDataBinding().includeLayoutPrivacy.tvRegisterUrl.setTag(bean1Id);

            if (agreementData.size() > 1) {
                RegisterAgreementBean bean2 = agreementData.get(1);
                String bean2Id = bean2.getId();
                String bean2Name = "《" + bean2.getFaqMenuName() + "》";
                getViewDataBinding().includeLayoutPrivacy.tvPrivacyUrl.setText(bean2Name);
                getViewDataBinding().includeLayoutPrivacy.tvPrivacyUrl.setTag(bean2Id);
            }

            if (agreementData.size() > 2) {
                RegisterAgreementBean bean3 = agreementData.get(2);
                String bean3Id = bean3.getId();
                String bean3Name = "《" + bean3.getFaqMenuName() + "》";
                getViewDataBinding().includeLayoutPrivacy.tvOpenShopUrl.setText(bean3Name);
                getViewDataBinding().includeLayoutPrivacy.tvOpenShopUrl.setTag(bean3Id);
            }
        } else {
            ToastHelper.showMsgShort(mActivity, response.getMsg());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown so it does not keep running after the page is destroyed.
        getViewDataBinding().tvCode.stopCountDown();
        if (keyBoardListenerHelper != null) {
            keyBoardListenerHelper.destroy();
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        int code = event.getCode();
        if (code == EventCode.REGISTER_SUCCESS || code == EventCode.REGISTER_LOGIN_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
