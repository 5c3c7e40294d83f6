/*
 * Final step of sign-up: it collects a password and an optional invitation code, registers the
 * account, logs straight in and fetches the user profile. An RSA public key is requested as soon
 * as the screen opens and kept in RSA_PUBLIC_KEY. The register button uses that key, or, while it
 * is still empty, asks for it again with type 2 so that the success callback goes on into
 * registration. Each step answers through a RegisterUiView callback: register success starts
 * login, login success starts the profile request, and the later successes and failures end in
 * sendMessageAndFinishLogin.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.RegisterBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.databinding.RegisterSettingPwdDataBinding;
import com.library.ui.mvvm_presenter.RegisterPresenter;
import com.library.ui.mvvm_view.RegisterUiView;
import com.library.ui.upush.PushHelper;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.encodeutils.PwdEncodeUtils;

import java.util.TreeMap;

public class RegisterSettingPwdActivity extends BaseActivity<RegisterUiView, RegisterPresenter, RegisterSettingPwdDataBinding>
        implements View.OnClickListener, RegisterUiView {

    /**
     * RSA public key taken from the response data's string form in getAccessKeySucceed. It is
     * empty until that callback runs, and it encrypts the register password and the login account
     * and password.
     */
    private String RSA_PUBLIC_KEY;

    private String mType = "1";
    /**
     * Whether the password field shows clear text; the eye icon toggles it, and it starts hidden.
     */
    private boolean mPwdVisible = false;
    private RegisterBean mRegisterBean;
    /**
     * Invitation code passed in by the caller. When non-empty it is prefilled and the field is
     * disabled, so registration sends it unchanged.
     */
    private String mInterViewCode = "";
    private String mPageFrom = "";

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_setting_pwd;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        // Only the type and page source come back from saved state. mRegisterBean and
        // mInterViewCode are read again from the intent after recreation.
        if (savedInstanceState != null) {
            mType = savedInstanceState.getString("FRAME_TYPE");
            mPageFrom = savedInstanceState.getString("PAGE_FROM", "");
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mRegisterBean = (RegisterBean) bundle.getSerializable("PARAM_BEAN");
                mInterViewCode = bundle.getString("interViewCode");
            }
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mType = bundle.getString("PARAM_TYPE");
                mRegisterBean = (RegisterBean) bundle.getSerializable("PARAM_BEAN");
                mInterViewCode = bundle.getString("interViewCode");
                mPageFrom = bundle.getString("PAGE_FROM", "");
            }
        }

        initToolBar();

        initWidget();

        // Type 1 only stores the key; registration waits for the button.
        getMVVMPresenter().getAccessKey(1);
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, "", "");
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {

        if(!TextUtils.isEmpty(mInterViewCode)){
            getViewDataBinding().editInterviewCode.setText(mInterViewCode);
            getViewDataBinding().editInterviewCode.setEnabled(false);
        }

        BaseAppLoader.getInstance().setReferUrl("Password setting");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "设置密码");
        ReportDataUtil.reportPageView("registerPassword", "63..", mPageFrom + "", jsonObject);

        getViewDataBinding().btnRegister.setOnClickListener(this);
        getViewDataBinding().imgEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, transformation method and icon change together, so the icon always
                // matches what the field shows.
                mPwdVisible = !mPwdVisible;
                if (mPwdVisible) {
                    getViewDataBinding().editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getViewDataBinding().imgEyes.setImageDrawable(AppCompatResources.getDrawable(mActivity , R.drawable.login_icon_eye_open));
                } else {
                    getViewDataBinding().editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getViewDataBinding().imgEyes.setImageDrawable(AppCompatResources.getDrawable(mActivity , R.drawable.login_icon_eye));
                }

                // Puts the cursor after the last character so typing continues at the end after
                // the switch.
                getViewDataBinding().editPwd.setSelection(getViewDataBinding().editPwd.length());
            }
        });
    }

    @Override
    public void getAccessKeySucceed(Response jsonObject, int type) {
        // The key is replaced on every success, whatever the type. Type 1 from initView stops
        // here, while type 2 comes from a button press made without a key, so registration goes
        // ahead at once.
        RSA_PUBLIC_KEY = jsonObject.getData().toString();
        if (type == 2) {
            // On the button path an empty key shows a message instead of sending a request;
            // another press asks for the key again.
            if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                ToastHelper.showMsgShort(mActivity , "获取公钥失败，请退出重新进入应用");
            } else {
                requestUserRegister();
            }
        }
    }

    @Override
    public void getAccessKeyError(Object code, String msg) {
        ToastHelper.showMsgShort(mActivity, msg);
    }

    /**
     * Builds the register request from the intent's RegisterBean and the two form fields. The
     * TreeMap keeps parameter names in sorted order. Only the password is encrypted here; the
     * country code is fixed to 86 and the account is also sent as the real name. If mRegisterBean
     * is null the presenter is still called, with an empty map.
     */
    private void requestUserRegister() {
        try {
            String pwd = getViewDataBinding().editPwd.getText().toString();
            String interViewCode = getViewDataBinding().editInterviewCode.getText().toString();
            TreeMap<String, Object> paramsMap = new TreeMap<>();
            if (mRegisterBean != null) {
                paramsMap.put("account", mRegisterBean.getAccount());
                paramsMap.put("accountType", mRegisterBean.getAccountType());
                paramsMap.put("code", mRegisterBean.getCode());
                paramsMap.put("countryCode", "86");
                paramsMap.put("extendInvitationCode", interViewCode);
                paramsMap.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, pwd));
                paramsMap.put("userRealName", mRegisterBean.getAccount());
                paramsMap.put("extendRegisterSourceType", 2);
            }

            getMVVMPresenter().requestUserRegister(paramsMap);
        } catch (Exception e) {
            // A failure here, such as encryption with an unusable key, is only printed; no
            // register request goes out and the form stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register) {
            // Without a key the click only fetches one, so the click report below is sent only
            // when a key was already held.
            if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                getMVVMPresenter().getAccessKey(2);
            } else {
                requestUserRegister();

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "账号注册点击注册");
                ReportDataUtil.reportClick("registerPassword", "63.a.1", jsonObject);
            }
        }
    }

    @Override
    public void onRegisterSuccess(Response tempResult) {
        try {
            // On success, the password still in the field and the stored key are used to log in at
            // once; here the account is encrypted too, unlike in the register request.
            if (tempResult.isSuccess()) {
                String pwd = getViewDataBinding().editPwd.getText().toString();
                ToastHelper.showMsgShort(mActivity, "注册成功");

                // LOGIN_ID is saved before login starts, so it is kept even if login fails.
                SpUtils.getInstance(mActivity).put("LOGIN_ID", mRegisterBean.getAccount());

                TreeMap<String, Object> paramsMap = new TreeMap<>();
                paramsMap.put("account", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, mRegisterBean.getAccount()));
                paramsMap.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, pwd));
                paramsMap.put("countryCode", "86");
                getMVVMPresenter().requestLogin(paramsMap);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "登录");
                jsonObject.addProperty("login_mode", "密码");
                ReportDataUtil.reportClick("registerPassword", "25.a.5", jsonObject);
            } else if ("UPT10016".equals(tempResult.getCode())) {
                //跳转店铺信息
                NativeRnUtils.INSTANCE.native2StoreInformationIndex();
            } else {
                // Any other failure only shows the server message and leaves the screen open for
                // another try.
                ToastHelper.showMsgShort(mActivity , tempResult.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception in the success branch skips login but still ends the flow as a finished
            // registration.
            sendMessageAndFinishLogin();
        }
    }

    @Override
    public void onRegisterError(Object code, String msg) {
        // Same UPT10016 handling as in onRegisterSuccess, for when that code arrives through the
        // error path; the screen is not closed.
        if ("UPT10016".equals(code)) {
            //跳转店铺信息
            NativeRnUtils.INSTANCE.native2StoreInformationIndex();
        } else {
            ToastHelper.showMsgShort(mActivity , msg);
        }
    }

    @Override
    public void onLoginSucceed(LoginInfoBean loginInfoBean) {
        // Nothing from the login result is stored here; the chain continues with the profile
        // request, whose callbacks close the screen.
        getMVVMPresenter().requestUserInfo();
    }

    @Override
    public void onLoginError(Object code, String msg) {
        // A failed login after a successful registration still posts REGISTER_LOGIN_SUCCESS and
        // closes the screen.
        sendMessageAndFinishLogin();
    }

    @Override
    public void onRequestUserSucceed(UserInfoBean userInfoBean) {
        // Stored before event REQUEST_USER_INFO_SUCCESS is posted. Keep this order if receivers read USER_INFO.
        SpUtils.getInstance(mActivity).put("USER_INFO", userInfoBean);

        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.REQUEST_USER_INFO_SUCCESS);
        EventBusUtils.sendEvent(baseEvent);

        // Registers the user's phone number as a push alias of type phone.
        PushHelper.setAlias(mActivity, userInfoBean.getPhone(), "phone");

        sendMessageAndFinishLogin();
    }

    @Override
    public void onRequestUserError(Object code, String msg) {
        // A profile failure ends the flow like success does, but without saving USER_INFO or
        // setting the push alias.
        sendMessageAndFinishLogin();
    }

    /**
     * The one exit of the registration and login chain. It posts REGISTER_LOGIN_SUCCESS and then closes the
     * screen.
     */
    private void sendMessageAndFinishLogin() {
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.REGISTER_LOGIN_SUCCESS);
        EventBusUtils.sendEvent(baseEvent);

        finish();
    }
}
