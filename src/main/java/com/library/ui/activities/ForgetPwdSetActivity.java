/*
 * Runs the second step of password recovery. It takes the account and verification code from
 * ForgetPwdActivity, asks for a new password and submits the reset. It reuses the first screen's
 * layout and presenter, hides the account and code rows, and shows the password row. On start it
 * requests a public key, which onAccessKeySucceed stores and requestData uses to encrypt the
 * password. On success it posts MODIFY_FORGET_PWD_SUCCESS so the first screen closes too, and then
 * finishes.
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
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.databinding.ActivityForgetPwdBinding;
import com.library.ui.mvvm_presenter.ForgetPwdPresenter;
import com.library.ui.mvvm_view.ForgetPwdUiView;
import com.library.ui.utils.encodeutils.PwdEncodeUtils;

import java.util.TreeMap;

/**
 * 忘记密码
 */
public class ForgetPwdSetActivity extends BaseActivity<ForgetPwdUiView, ForgetPwdPresenter,
        ActivityForgetPwdBinding> implements View.OnClickListener, ForgetPwdUiView {

    /**
     * Holds the account under the MOBILE_NUMBER key even when it is an e-mail address.
     */
    private String mAccount;

    private boolean mPwdVisible = false;
    /**
     * Read from editNewPwd by isCheckInput just before encryption.
     */
    private String mNewPassword;
    private String mVerificationCode;

    /**
     * Stays null until onAccessKeySucceed runs; requestData depends on it for encryption.
     */
    private String RSA_PUBLIC_KEY;

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // Extras are read on first creation; after recreation, mAccount and mVerificationCode
        // are restored from saved state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mAccount = extras.getString("MOBILE_NUMBER");
                mVerificationCode = extras.getString("PARAM_CODE");
            }
        } else {
            mAccount = savedInstanceState.getString("MOBILE_NUMBER");
            mVerificationCode = savedInstanceState.getString("PARAM_CODE");
        }
        initToolBar();
        initWidget();

        // Fetches the key at start so it is normally ready by the time the user confirms.
        getMVVMPresenter().getAccessKey();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout
                .toolbar, "", "");
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        // Changes the title and button text, since the layout is shared with the first screen.
        getViewDataBinding().tvTitle.setText(getResources().getString(R.string.forget_pwd_title_set));
        getViewDataBinding().tvSure.setText(getResources().getString(R.string.confirm));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        // Hides the account and code rows because their values arrive as extras.
        getViewDataBinding().rlAccount.setVisibility(View.GONE);
        getViewDataBinding().rlCode.setVisibility(View.GONE);
        getViewDataBinding().rlPwd.setVisibility(View.VISIBLE);

        getViewDataBinding().tvSure.setOnClickListener(this);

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
                getViewDataBinding().editNewPwd.setSelection(getViewDataBinding().editNewPwd
                        .length());
            }
        });
    }

    private void requestData() {
        // Any exception, including one from encryption, is printed and shown, and no request is sent.
        try {
            if (isCheckInput()) {
                TreeMap<String, Object> param = new TreeMap<>();
                param.put("account", mAccount);
                param.put("code", mVerificationCode);
                // countryCode is always sent here, while the first screen adds it only for phone
                // accounts.
                param.put("countryCode", "86");
                param.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, mNewPassword));
                // The same encrypted value fills confirmPassword; the confirm field is not read.
                param.put("confirmPassword", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, mNewPassword));

                getMVVMPresenter().requestForgetPwd(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The key is fetched again only when it is missing, so a later tap on confirm can
            // succeed.
            if (RSA_PUBLIC_KEY == null) {
                getMVVMPresenter().getAccessKey();
            }
            ToastHelper.showMsgShort(mActivity, "加密失败，请稍后重试");
        }

    }

    /**
     * Only a non-empty password is required; there is no length or match check.
     */
    public boolean isCheckInput() {

        mNewPassword = getViewDataBinding().editNewPwd.getText().toString();
        if (StringUtils.isEmpty(mNewPassword)) {
            ToastHelper.showMsgShort(mActivity, R.string.pwd_not_empty_hint);
            return false;
        }

        return true;

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled, so the toolbar's rightTitle click does nothing.
        if (v.getId() == R.id.tv_sure) {
            requestData();
        }

    }


    @Override
    public void onResetPwdError(Object error, String errMsg) {
        ToastHelper.showMsgShort(mActivity, errMsg);
    }

    @Override
    public void onResetPwdSuccess(Response response) {
        // tells ForgetPwdActivity to close as well
        BaseEvent baseEventMsg = new BaseEvent();
        baseEventMsg.setCode(EventCode.MODIFY_FORGET_PWD_SUCCESS);
        // The event is sent before finish so ForgetPwdActivity, which subscribes in
        // onReceiveEventMain, closes as well.
        EventBusUtils.sendEvent(baseEventMsg);

        finish();
    }

    /**
     * This screen never triggers the captcha or code requests, so these ForgetPwdUiView callbacks
     * stay empty.
     */
    @Override
    public void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> response) {

    }

    @Override
    public void getAuthCodeImgError(Object error, String errMsg) {

    }

    @Override
    public void onAccessKeyError(Object error, String errMsg) {
        ToastHelper.showMsgShort(mActivity, errMsg);
    }

    @Override
    public void onAccessKeySucceed(Response response) {
        // Stores the key as the string form of the response data; later encryption uses this
        // value.
        RSA_PUBLIC_KEY = response.getData().toString();
    }

    @Override
    public void onSengCodeByError(Object error, String errMsg) {

    }

    @Override
    public void onSengCodeBySuccess(Response response) {

    }

    @Override
    public void validImgAuthCodeError(Object error, String errMsg) {

    }

    @Override
    public void validImgAuthCodeSucceed(AuthCodeImgValidBean response) {

    }

    /**
     * Saves the values under the same keys initView reads after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("MOBILE_NUMBER", mAccount);
        outState.putString("PARAM_CODE", mVerificationCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
