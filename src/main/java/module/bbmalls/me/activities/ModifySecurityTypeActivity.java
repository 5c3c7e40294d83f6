/*
 * Verifies the user by a code sent to phone or email before opening the screen that changes the
 * pay password, the login password or another security setting named by the source type. On start
 * it resolves the source type and asks the presenter for pay settings. The reply decides which
 * channel the label shows and whether the switch link appears. Sending and checking codes go
 * through the presenter with parameters built per source type. The pay-password flow skips server
 * verification and hands the typed code to ModifyPayPwdActivity, and the screen closes when a
 * follow-up screen posts a completion event.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.CodeBean;
import module.bbmalls.me.databinding.ModifySecurityTypeDataBinding;
import module.bbmalls.me.mvvm_presenter.ModifySecurityPresenter;
import module.bbmalls.me.mvvm_view.ModifySecurityUiView;

public class ModifySecurityTypeActivity extends BaseActivity<ModifySecurityUiView, ModifySecurityPresenter, ModifySecurityTypeDataBinding> implements View.OnClickListener, ModifySecurityUiView {

    private String mFromSourceType;
    private int accountType = 0;//0 手机 1 邮箱
    private PaySettingBean mPaySettingBean;
    /**
     * 1 for phone and 2 for email. Only the pay-password flow sends it, and ModifyPayPwdActivity
     * receives it as PARAM_ID.
     */
    private int scene = 1;
    /**
     * Only its "sourceType" entry is read.
     */
    private HashMap mRnMap;

    @Override
    public ModifySecurityPresenter createPresenter() {
        return new ModifySecurityPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_security_type;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // A restored screen takes the source type from the saved state only and ignores the intent
        // extras.
        if(savedInstanceState != null){
            mFromSourceType =  savedInstanceState.getString("PARAM_TYPE");
        }else{
            Bundle bundle = getIntent().getExtras();
            if (bundle != null){
                mFromSourceType =  bundle.getString("PARAM_TYPE");

                mRnMap = (HashMap<String, String>) bundle.getSerializable("mapData");
                // When mapData is present its sourceType wins over PARAM_TYPE, and an empty value
                // falls back to the pay-password flow.
                if(mRnMap != null) {
                    mFromSourceType = (String) mRnMap.get("sourceType");
                    if (TextUtils.isEmpty(mFromSourceType)) {
                        mFromSourceType = "PARAM_PAY_PWD";
                    }
                }
            }
        }

        initToolBar();
        initWidget();

        //校验用户信息 验证已设置资金密码
        getMVVMPresenter().requestCheckPaySetting();
    }

    private void initToolBar() {
        String desc = getResources().getString(R.string.modify_security_type_title);
        ToolBarUtils.getInstance().setTitleCenter(ModifySecurityTypeActivity.this, getViewDataBinding().toolbarLayout.toolbar, desc);
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().tvCode.setOnClickListener(this);
        getViewDataBinding().tvSwitch.setOnClickListener(this);
        getViewDataBinding().btnConfirmLayout.btnConfirm.setOnClickListener(this);
        getViewDataBinding().btnConfirmLayout.btnConfirm.setText("下一步");
    }

    private void refreshUi() {
        // Runs after pay settings arrive. Phone takes priority: with both contacts set, the label
        // shows the phone and the switch link appears. With neither set, nothing changes.
        if(mPaySettingBean != null){
            String email = mPaySettingBean.getEmail();
            String phone = mPaySettingBean.getPhone();

            if(!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(email)){
                getViewDataBinding().tvSwitch.setVisibility(View.VISIBLE);

                String codeDesc = "请输入手机" + phone + "收到的验证码";
                getViewDataBinding().mobileNumber.setText(codeDesc);
                scene = 1;
                accountType = 0;

            }else if(!StringUtils.isEmpty(phone)){

                String codeDesc = "请输入手机" + phone + "收到的验证码";
                getViewDataBinding().mobileNumber.setText(codeDesc);
                scene = 1;
                accountType = 0;

            }else if(!StringUtils.isEmpty(email)){
                String codeDesc = "请输入邮箱" + email + "收到的验证码";
                getViewDataBinding().mobileNumber.setText(codeDesc);
                scene = 2;
                accountType = 1;
            }
        }
    }

    private void switchAccount()  {
        String email = mPaySettingBean.getEmail();
        String phone = mPaySettingBean.getPhone();
        // The pay-password flow toggles scene and the other flows toggle accountType, and the
        // label follows the toggled value. Unlisted source types change nothing. Email and phone
        // come from mPaySettingBean, so this needs the settings reply to have arrived.
        switch (mFromSourceType) {
            case "PARAM_PAY_PWD":
                if (scene == 1) {
                    scene = 2;
                    String desc = "请输入邮箱" + email + "收到的验证码";
                    getViewDataBinding().mobileNumber.setText(desc);
                } else {
                    scene = 1;
                    String desc = "请输入手机" + phone + "收到的验证码";
                    getViewDataBinding().mobileNumber.setText(desc);
                }
                break;
            case "PARAM_LOGIN_PWD":
            case "PARAM_MOBILE_NUMBER":
            case "PARAM_EMAIL":
                if (accountType == 0) {
                    accountType = 1;
                    String desc = "请输入邮箱" + email + "收到的验证码";
                    getViewDataBinding().mobileNumber.setText(desc);
                } else {
                    accountType = 0;
                    String desc = "请输入手机" + phone + "收到的验证码";
                    getViewDataBinding().mobileNumber.setText(desc);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_code) {
            /* 获取验证码 */
            TreeMap<String, Object> map = new TreeMap<>();
            if (mFromSourceType.equals("PARAM_PAY_PWD")) {
                map.put("scene", scene);
            } else {
                UserBean mUserBean = UserInfoUtils.getUser();
                String phone = mUserBean.getPhone();
                String email = mUserBean.getEmail();
                map.put("accountType", accountType);
                if(accountType == 0){
                    map.put("account", phone);
                    map.put("countryCode", "86");
                }else {
                    map.put("account", email);
                }
            }
            // Sends the parameters from getRequestParams with an empty code, so no code key is
            // included.
            getMVVMPresenter().requestSendValidCode(getRequestParams(""),mFromSourceType);
        } else if (id == R.id.tv_switch) {
            /* 切换邮箱账户 */
            switchAccount();
        } else if (id == R.id.btn_confirm) {
            /*下一步*/
            String code = getViewDataBinding().editCode.getText().toString().trim();
            if(StringUtils.isEmpty(code)){
                ToastHelper.showMsgShort(mActivity, R.string.hint_code);
                return;
            }

            // The pay-password flow does not verify the code here; it passes the code on to be
            // sent with the new password.
            if (mFromSourceType.equals("PARAM_PAY_PWD")) {
                jumpNextActivity(code);
            } else {
                getMVVMPresenter().requestVerifyCode(getRequestParams(code), mFromSourceType);
            }
        }
    }

    /**
     * Builds both the send and the verify requests, and for the pay-password flow only scene goes
     * in. Otherwise the account comes from the cached user, not the pay settings. For example,
     * accountType 0 with code 123456 gives accountType 0, account set to the user's phone, code
     * 123456 and countryCode 86. accountType 1 uses the email and sends no country code.
     */
    private TreeMap<String, Object> getRequestParams(String code) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (mFromSourceType.equals("PARAM_PAY_PWD")) {
            map.put("scene", scene);
        } else {
            UserBean mUserBean = UserInfoUtils.getUser();
            String phone = mUserBean.getPhone();
            String email = mUserBean.getEmail();
            map.put("accountType", accountType);
            if (accountType == 0) {
                map.put("account", phone);
                map.put("countryCode", "86");
            } else {
                map.put("account", email);
            }
            if(!StringUtils.isEmpty(code)){
                map.put("code", code);
            }
        }
        return map;
    }

    @Override
    public void onCheckPrivateSuccess(PaySettingBean tempBean) {
        // Kept so switchAccount can read both contacts. The cached copy saved below is what
        // ModifyPayPwdActivity reads for its title.
        this.mPaySettingBean = tempBean;
        refreshUi();

        UserInfoUtils.saveUserPrivateInfo(tempBean);
    }

    @Override
    public void onSuccess(CodeBean tempBean) {
        // Only the pay-password flow checks sendStatus and shows sendFailMsg; the other flows
        // start the countdown on any success reply.
        if (mFromSourceType.equals("PARAM_PAY_PWD")) {
            if(tempBean.sendStatus){
                getViewDataBinding().tvCode.startCountDown();
            }else{
                String sendFailMsg = tempBean.getSendFailMsg();
                ToastHelper.showMsgShort(mActivity, sendFailMsg);
            }
        }else{
            getViewDataBinding().tvCode.startCountDown();
        }
    }

    @Override
    public void onError(Object errorCode, String errorMessage) {
        ToastHelper.showMsgShort(mActivity, errorMessage);
    }

    @Override
    public void onVerifyCodeSuccess(Response t) {
        // A reply can arrive here and still report failure, so the server message is shown instead
        // of moving on.
        if (t.isSuccess()) {
            // null is enough here because the non-pay branch of jumpNextActivity never passes a
            // code.
            jumpNextActivity(null);
        } else {
            ToastHelper.showMsgShort(mActivity, t.getIMsg());
        }
    }

    @Override
    public void onVerifyCodeError(Object errorCode, String errorMessage) {
        ToastHelper.showMsgShort(mActivity, errorMessage);
    }

    /**
     * 下一步
     */
    private void jumpNextActivity(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", mFromSourceType);
        if (mFromSourceType.equals("PARAM_PAY_PWD")) {
            bundle.putString("PARAM_CODE", code);
            // ModifyPayPwdActivity sends this value as model in its request.
            bundle.putInt("PARAM_ID", scene);
            startActivity(ModifyPayPwdActivity.class, bundle);
        } else {
            startActivity(ModifyLoginPwdActivity.class, bundle);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        switch (event.getCode()) {
            // These codes close this screen once a follow-up screen reports completion.
            // ModifyPayPwdActivity sends PAY_PWD_SUCCESS.
            case EventCode.PAY_PWD_SUCCESS:
            case EventCode.BIND_PHONE_SUCCESS:
            case EventCode.PWD_SUCCESS:
            case EventCode.EMAIL_SUCCESS:
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in the savedInstanceState branch of initView.
        outState.putString("PARAM_TYPE", mFromSourceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started in onSuccess.
        getViewDataBinding().tvCode.stopCountDown();
    }

}
