/*
 * Lets the user set or change the pay password once the verification screen has passed on a code.
 * It reads the source type, the code and a verification mode from the launching intent. It titles
 * the toolbar by whether the cached private info says a pay password already exists. On confirm it
 * checks the two entries and sends them encrypted through the presenter. A successful save starts
 * a fresh pay-setting check, and only when that check returns does the screen cache the new info,
 * post PAY_PWD_SUCCESS on the event bus and finish.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.encodeutils.XEncryptUtils;

import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ModifyPayDataBinding;
import module.bbmalls.me.mvvm_presenter.ModifyPayPwdPresenter;
import module.bbmalls.me.mvvm_view.ModifyPayPwdUiView;

public class ModifyPayPwdActivity extends BaseActivity<ModifyPayPwdUiView, ModifyPayPwdPresenter, ModifyPayDataBinding> implements View.OnClickListener, ModifyPayPwdUiView {

    private String mFromSourceType;
    private String mNewPwd;
    private String mConfirmPwd;
    private String mValidCode;
    /**
     * Sent as "model" in the request. The verification screen fills it with its scene, 1 for phone
     * and 2 for email, and it defaults to 1 when the extra is absent.
     */
    private int mAccountType;

    @Override
    public ModifyPayPwdPresenter createPresenter() {
        return new ModifyPayPwdPresenter();
    }

    @Override
    protected int getLayoutResId() { return R.layout.activity_modify_pay_pwd;    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFromSourceType = bundle.getString("PARAM_TYPE");
            mValidCode = bundle.getString("PARAM_CODE");
            mAccountType = bundle.getInt("PARAM_ID",1);
        }
        initToolBar();
        initWidget();
    }

    private void initToolBar() {
        PaySettingBean userPrivateInfo = UserInfoUtils.getUserPrivateInfo();
        Toolbar toolbar = getViewDataBinding().toolbarLayout.toolbar;
        // With no cached private info the title is left unset. Boolean.parseBoolean is true only
        // for "true" in any letter case, so a null or any other value picks the set-password
        // title.
        if (userPrivateInfo != null){
            if(Boolean.parseBoolean(userPrivateInfo.getPayPassword())){
                String desc = getResources().getString(R.string.modify_pay_confirm_pwd);
                ToolBarUtils.getInstance().setTitleCenter(ModifyPayPwdActivity.this, toolbar, desc);
            }else{
                String desc = getResources().getString(R.string.set_pay_confirm_pwd);
                ToolBarUtils.getInstance().setTitleCenter(ModifyPayPwdActivity.this, toolbar, desc);
            }
        }
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().btnConfirm.setOnClickListener(this);
    }

    /*设置资金密码*/
    private void requestSettingPayPwsData() {
        TreeMap<String, Object> map = new TreeMap<>();
        try {
            // The fields are overwritten with their encrypted form. onClick re-reads the plain
            // text from the inputs on every tap, so a retry after an error never encrypts twice.
            mNewPwd = XEncryptUtils.toEncry(mNewPwd);
            mConfirmPwd = XEncryptUtils.toEncry(mConfirmPwd);
            map.put("newPassword", mNewPwd);
            map.put("confirmPassword", mConfirmPwd);
            map.put("validCode", mValidCode);
            // scene is fixed at 3 for this request whatever verification channel was used; the
            // channel travels in model.
            map.put("scene", 3);
            map.put("model", mAccountType);
            getMVVMPresenter().requestSettingPayPwd(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*校验用户信息 验证已设置支付密码*/
    private void requestCheckPaySettingData() { getMVVMPresenter().requestCheckPaySetting(); }

    /*处理资金密码成功后流程*/
    private void sendEventAndFinish(int code) {
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(code);
        EventBusUtils.sendEvent(baseEvent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_confirm){
            mNewPwd = getViewDataBinding().editAccount.getText().toString().trim();
            mConfirmPwd = getViewDataBinding().editPassword.getText().toString().trim();
            // The keyboard is hidden before the checks so it also closes when one of them fails.
            hideSoftKeyBoard();
            if(StringUtils.isEmpty(mNewPwd) || StringUtils.isEmpty(mConfirmPwd)){
                showToast(getString(R.string.modify_security_pwd_not_empty_tips));
                return;
            }
            if(!TextUtils.equals(mNewPwd, mConfirmPwd)){
                showToast(getString(R.string.modify_security_pwd_not_equals_tips));
                return;
            }
            // Both entries are equal by now, so one length check covers both: "12345" is rejected
            // and "123456" goes on to the pattern check.
            if(mNewPwd.length() < 6){
                showToast(getString(R.string.modify_security_pwd_not_length_tips));
                return;
            }
            if(!StringUtils.isBasePwd(mNewPwd)){
                showToast(getString(R.string.modify_security_pwd_valid_tips));
                return;
            }
            requestSettingPayPwsData();
        }
    }

    @Override
    public void onPayPwdSuccess(Response t) { requestCheckPaySettingData(); showToast("设置支付密码成功"); }

    @Override
    public void onPayPwdError(Object errorCode, String errorMessage) { showToast(errorMessage); }

    @Override
    public void onCheckPrivateSuccess(PaySettingBean tempBean) {
        UserInfoUtils.saveUserPrivateInfo(tempBean);
        // ModifySecurityTypeActivity finishes on event code PAY_PWD_SUCCESS, so the verification screen
        // closes together with this one.
        sendEventAndFinish(EventCode.PAY_PWD_SUCCESS);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the source type is kept; initView takes all its values from the intent extras.
        outState.putString("PARAM_TYPE", mFromSourceType);
        super.onSaveInstanceState(outState);
    }

}
