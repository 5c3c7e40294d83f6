/*
 * Serves three account edits on one layout: changing the login password, binding a mobile number
 * and changing the email. The mode comes from the PARAM_TYPE extra or from saved state, and
 * defaults to password mode. refreshUi hides rows for the chosen mode and starts its first
 * request, which is the RSA key for passwords or an image captcha for email. Button clicks go to
 * requestVerifyParams, which validates the fields and builds a TreeMap for the presenter. The
 * presenter's callbacks then toast, refresh the captcha or countdown, broadcast an EventBus code
 * and finish.
 */
package module.bbmalls.me.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.encodeutils.RSAUtils;

import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ModifyLoginPwdDataBinding;
import module.bbmalls.me.mvvm_presenter.AccountSetPresenter;
import module.bbmalls.me.mvvm_view.AccountSetUiView;

/**
 * description:修改登录密码
 */

public class ModifyLoginPwdActivity extends BaseActivity<AccountSetUiView, AccountSetPresenter,
        ModifyLoginPwdDataBinding> implements View.OnClickListener, AccountSetUiView {

    /**
     * 修改邮箱
     */
    private String authCodeKey;
    /**
     * One of "PARAM_LOGIN_PWD", "PARAM_MOBILE_NUMBER" or "PARAM_EMAIL". refreshUi and
     * requestVerifyParams both switch on it with no default, so any other value leaves the layout
     * unchanged and makes clicks do nothing.
     */
    private String mFromSourceType;

    /**
     * Public key from getAccessKey, set in onAccessKeySucceed. It stays null until that call
     * succeeds and is used to encrypt all three password fields.
     */
    private String RSA_PUBLIC_KEY;
    /**
     * 支付安全设置
     */
    private PaySettingBean mPaySettingBean;

    @Override
    public AccountSetPresenter createPresenter() {
        return new AccountSetPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        // Saved state wins over the intent so that a recreated screen keeps its mode;
        // onSaveInstanceState writes the same key.
        if (savedInstanceState != null) {
            mFromSourceType = savedInstanceState.getString("PARAM_TYPE");
        } else {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                mFromSourceType = bundle.getString("PARAM_TYPE");
            }
        }
        // A missing or empty type falls back to password mode.
        if (TextUtils.isEmpty(mFromSourceType)) {
            mFromSourceType = "PARAM_LOGIN_PWD";
        }

        initToolBar();
        initWidget();

        refreshUi();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                getResources().getString(R.string.modify_security_type_title));

        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {

        // Locally stored private info; only its email is read, to show the current address in
        // email mode.
        mPaySettingBean = UserInfoUtils.getUserPrivateInfo();

        getViewDataBinding().ivAuthCode.setOnClickListener(this);
        getViewDataBinding().tvCode.setOnClickListener(this);
        getViewDataBinding().btnConfirmLayout.btnConfirm.setOnClickListener(this);
    }

    /**
     * 刷新UI
     */
    private void refreshUi() {
        // Without stored private info the default layout stays and no first request is sent,
        // neither the key nor the captcha.
        if (mPaySettingBean == null) return;

        switch (mFromSourceType) {
            case "PARAM_LOGIN_PWD":
                getViewDataBinding().itemTitleOld.setText(getResources().getString(R.string.title_old_pwd));
                getViewDataBinding().editAccountOld.setHint(getResources().getString(R.string.hint_old_pwd));

                getViewDataBinding().rlCode.setVisibility(View.GONE);

                // The key has to arrive before the user submits, since requestVerifyParams
                // encrypts with it.
                getMVVMPresenter().getAccessKey();
                break;
            case "PARAM_MOBILE_NUMBER":
                getViewDataBinding().itemTitleOld.setText(getResources().getString(R.string.title_phone));
                getViewDataBinding().editAccountOld.setHint(getResources().getString(R.string.hint_phone));

                // Phone mode keeps the old-account row, reused for the phone number, together with
                // the code entry and its send button; the captcha image is hidden.
                getViewDataBinding().rlAccount.setVisibility(View.GONE);
                getViewDataBinding().rlPwd.setVisibility(View.GONE);
                getViewDataBinding().ivAuthCode.setVisibility(View.GONE);
                break;
            case "PARAM_EMAIL":
                String email = mPaySettingBean.getEmail();

                getViewDataBinding().itemTitleAccount.setText(getResources().getString(R.string.title_new_email));
                getViewDataBinding().editAccount.setHint(getResources().getString(R.string.hint_new_email));

                getViewDataBinding().rlPwd.setVisibility(View.GONE);
                getViewDataBinding().rlOld.setVisibility(View.GONE);
                getViewDataBinding().tvCode.setVisibility(View.GONE);

                // With a current email, the old row reappears read-only and shows it; without one,
                // only the new-email and code rows remain.
                if (!StringUtils.isEmpty(email)) {
                    getViewDataBinding().rlOld.setVisibility(View.VISIBLE);

                    getViewDataBinding().itemTitleOld.setText(getResources().getString(R.string.title_old_email));

                    getViewDataBinding().editAccountOld.setText(email);
                    getViewDataBinding().editAccountOld.setEnabled(false);
                }

                // Email mode needs an image captcha, whose key from onImgCodeSucceed is sent
                // together with the typed code.
                getMVVMPresenter().getAuthCodeImg();
                break;
        }
    }

    /**
     * 校验请求参数
     */
    private void requestVerifyParams(int type) {
        // TreeMap keeps keys in natural order, for example code, countryCode, phone for the bind
        // request.
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();

        switch (mFromSourceType) {
            case "PARAM_LOGIN_PWD":
                // Fields are trimmed and checked in the order old, new, confirm, and the first
                // empty one stops with its own hint.
                final String oldPwd = getViewDataBinding().editAccountOld.getText().toString().trim();
                if (StringUtils.isEmpty(oldPwd)) {
                    ToastHelper.showMsgShort(mActivity, R.string.hint_old_pwd);
                    return;
                }

                final String newPwd = getViewDataBinding().editAccount.getText().toString().trim();
                if (StringUtils.isEmpty(newPwd)) {
                    ToastHelper.showMsgShort(mActivity, R.string.hint_pwd);
                    return;
                }

                final String confirmPwd = getViewDataBinding().editPassword.getText().toString().trim();
                if (StringUtils.isEmpty(confirmPwd)) {
                    ToastHelper.showMsgShort(mActivity, R.string.hint_confirm_pwd);
                    return;
                }

                try {
                    treeMap.put("oldPassword", RSAUtils.toEncrypt(oldPwd, RSA_PUBLIC_KEY));
                    treeMap.put("password", RSAUtils.toEncrypt(newPwd, RSA_PUBLIC_KEY));
                    treeMap.put("confirmPassword", RSAUtils.toEncrypt(confirmPwd, RSA_PUBLIC_KEY));

                    getMVVMPresenter().requestModifyPwd(treeMap);
                } catch (Exception e) {
                    // On any encryption failure, including a key that has not loaded, the user is
                    // told to retry and a fresh key is requested for the next tap.
                    e.printStackTrace();
                    ToastHelper.showMsgShort(mActivity, "加密失败，请稍后重试");
                    getMVVMPresenter().getAccessKey();
                }
                break;
            case "PARAM_MOBILE_NUMBER":
                final String phone = getViewDataBinding().editAccountOld.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastHelper.showMsgShort(mActivity, R.string.hint_phone);
                    return;
                }

                // type is the clicked view id: tv_code requests a verification code, and
                // btn_confirm submits the phone together with the typed code.
                if (type == R.id.tv_code) {
                    treeMap.put("account", phone);
                    // Fixed values: account type 0 and country code "86", the same country code
                    // the bind request sends.
                    treeMap.put("accountType", 0);
                    treeMap.put("countryCode", "86");

                    getMVVMPresenter().getVerificationCode(treeMap);
                } else if (type == R.id.btn_confirm) {
                    final String code = getViewDataBinding().editCode.getText().toString().trim();
                    if (StringUtils.isEmpty(code)) {
                        ToastHelper.showMsgShort(mActivity, R.string.hint_code);
                        return;
                    }

                    treeMap.put("code", code);
                    treeMap.put("countryCode", "86");
                    treeMap.put("phone", phone);

                    getMVVMPresenter().requestBindPhone(treeMap);
                }
                break;
            case "PARAM_EMAIL":
                String newEmail = getViewDataBinding().editAccount.getText().toString().trim();
                if (StringUtils.isEmpty(newEmail)) {
                    ToastHelper.showMsgShort(mActivity, R.string.hint_new_email);
                    return;
                }

                String authCode = getViewDataBinding().editCode.getText().toString().trim();
                if (StringUtils.isEmpty(authCode)) {
                    ToastHelper.showMsgShort(mActivity, R.string.hint_code);
                    return;
                }

                treeMap.put("authCode", authCode);
                // Pairs the typed text with the captcha image last loaded by onImgCodeSucceed.
                treeMap.put("authCodeKey", authCodeKey);
                treeMap.put("newEmail", newEmail);

                getMVVMPresenter().sendMsgByChangeEmail(treeMap);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_auth_code) {
            // Tapping the captcha image fetches a new image and key.
            getMVVMPresenter().getAuthCodeImg();
        } else if (viewId == R.id.tv_code || viewId == R.id.btn_confirm) {
            requestVerifyParams(viewId);
        }
    }

    @Override
    public void onAccessKeySucceed(Response response) {
        // A response that is not successful leaves the previous key, or null, in place.
        if (response.isSuccess()) {

            RSA_PUBLIC_KEY = response.getData().toString();
        }
    }

    @Override
    public void onModifyPwdSuccess(Response response) {
        ToastHelper.showMsgShort(mActivity, "密码修改成功");

        sendEventAndFinish(EventCode.PWD_SUCCESS);
    }

    @Override
    public void onImgCodeSucceed(Response<AuthCodeImgBean> response) {
        if (response.isSuccess()) {
            AuthCodeImgBean bean = response.getData();
            final String authCodeImgBase64 = bean.getAuthCodeImgBase64();
            // The key is stored before the image check, so it updates even when no image text
            // comes back.
            authCodeKey = bean.getAuthCodeKey();

            if (StringUtils.isEmpty(authCodeImgBase64)) return;

            // For a value like data:image/png;base64,<data>, only the part after the first comma
            // is decoded. If BitmapFactory cannot decode the bytes it returns null, and the old
            // image stays.
            final byte[] bitmapArray = Base64.decode(authCodeImgBase64.split(",")[1], Base64.DEFAULT);
            final Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            if (bitmap != null) {
                getViewDataBinding().ivAuthCode.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void bindEmailSucceed(Response response) {
        // The address is read back from the input field rather than from the response, to show
        // where the verification mail was sent.
        String email = getViewDataBinding().editAccount.getText().toString().trim();

        ToastHelper.showMsgShort(mActivity, "发送邮件成功，请到新邮箱（" + email + "）" + "进行点击验证");

        sendEventAndFinish(EventCode.EMAIL_SUCCESS);
    }

    @Override
    public void bindEmailError(Object code, String desc) {
        ToastHelper.showMsgShort(mActivity, desc);
        // Besides the toast, this code reloads the captcha image, so the next attempt uses a new
        // image and key.
        if ("UPT10002".equals(code)) {
            getMVVMPresenter().getAuthCodeImg();
        }
    }

    @Override
    public void onError(Object code, String desc) {
        ToastHelper.showMsgShort(mActivity, desc);
    }

    @Override
    public void sendCodeByBindPhoneSucceed(Response response) {
        // The countdown starts only after the code request succeeds; onDestroy stops it.
        getViewDataBinding().tvCode.startCountDown();
    }

    @Override
    public void bindPhoneSucceed(Response response) {
        // After success the phone is read again from the field and sent with event BIND_PHONE_SUCCESS, so
        // listeners receive the new number.
        String phone = getViewDataBinding().editAccountOld.getText().toString().trim();

        // This finishes directly instead of going through sendEventAndFinish, because the event
        // here carries the phone as payload.
        EventBusUtils.sendEvent(new BaseEvent<>(EventCode.BIND_PHONE_SUCCESS, phone));

        ToastHelper.showMsgShort(mActivity, "绑定手机号成功");

        finish();
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // Only PAY_PWD_SUCCESS closes this screen; other codes are ignored, and super is not
        // called.
        if (event.getCode() == EventCode.PAY_PWD_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("PARAM_TYPE", mFromSourceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown that sendCodeByBindPhoneSucceed may have started, when the screen is
        // destroyed.
        getViewDataBinding().tvCode.stopCountDown();
    }

    /**
     * Broadcasts the code without a payload, then closes this screen; it is used after a password
     * change (PWD_SUCCESS) and after the email is sent (EMAIL_SUCCESS).
     */
    private void sendEventAndFinish(int code) {
        BaseEvent baseEvent = new BaseEvent<>();
        baseEvent.setCode(code);
        EventBusUtils.sendEvent(baseEvent);

        finish();
    }
}
