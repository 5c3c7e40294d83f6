/*
 * Account security screen. On start it asks AccountSecurityPresenter for user info and fills in
 * phone and email. The password, email and phone rows each open ModifySecurityTypeActivity with a
 * PARAM_TYPE naming the tapped row, while the logout row opens its own screen. Once a phone number
 * is known, from the server or from a BIND_PHONE_SUCCESS event, it is shown and its row is
 * disabled so it can no longer be tapped.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.UserInfoBean;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.AccountSecurityDataBinding;
import module.bbmalls.me.mvvm_view.AccountSecurityUiView;

public class AccountSecurityActivity extends BaseActivity<AccountSecurityUiView, AccountSecurityPresenter, AccountSecurityDataBinding>
        implements View.OnClickListener, AccountSecurityUiView {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    public AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
        getMVVMPresenter().requestUserInfo();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this,
                getViewDataBinding().toolbarLayout.toolbar,
                getResources().getString(R.string.security_account_title));
        //设置透明toolbar
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().tvLoginPwd.setOnClickListener(this);
        getViewDataBinding().tvUpdateEmail.setOnClickListener(this);
        getViewDataBinding().tvPhone.setOnClickListener(this);
        getViewDataBinding().llLogoutAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A fresh bundle per click; only the three modify rows put a PARAM_TYPE into it.
        Bundle bundle = new Bundle();
        if (id == R.id.tv_login_pwd) {
            bundle.putString("PARAM_TYPE", "PARAM_LOGIN_PWD");
            startActivity(ModifySecurityTypeActivity.class, bundle);
        } else if (id == R.id.tv_update_email) {
            bundle.putString("PARAM_TYPE", "PARAM_EMAIL");
            startActivity(ModifySecurityTypeActivity.class, bundle);
        } else if (id == R.id.tv_phone) {
            bundle.putString("PARAM_TYPE", "PARAM_MOBILE_NUMBER");
            startActivity(ModifySecurityTypeActivity.class, bundle);
        } else if (id == R.id.ll_logout_account) {//注销账户
            startActivity(LogoutAccountDetailsActivity.class);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // phone number changed elsewhere
        if (event.getCode() == EventCode.BIND_PHONE_SUCCESS) {
            // The event data is cast to String, so the sender must post the new number as a
            // String.
            String phone = (String) event.getData();
            getViewDataBinding().tvPhone.setText(phone);
            getViewDataBinding().tvPhone.setEnabled(false);
        }
    }

    @Override
    public void onSucceed(UserInfoBean userBean) {
        String phone = userBean.getPhone();
        String email = userBean.getEmail();
        // An empty phone leaves the row enabled so it can still be tapped to add one; the email
        // row stays clickable either way.
        if (!StringUtils.isEmpty(phone)) {
            getViewDataBinding().tvPhone.setText(phone);
            getViewDataBinding().tvPhone.setEnabled(false);
        }
        if (!StringUtils.isEmpty(email)) {
            getViewDataBinding().tvUpdateEmail.setText(email);
        }
    }

    /**
     * Errors are ignored, so the rows keep their layout defaults.
     */
    @Override
    public void onError(Object code, String msg) {

    }
}
