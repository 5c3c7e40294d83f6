/*
 * Final screen of the logout flow, offering only a way out. The toolbar's left title tap and the
 * back key both route to initFinishActivity, so leaving this screen ends the session and returns
 * to login.
 */
package module.bbmalls.me.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.manager.ActivityManager;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.activities.LoginActivity;
import com.library.ui.utils.UserInfoUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityLogoutAccountSuccessBinding;

/**
 * description: 注销账户成功
 */

public class LogoutAccountSuccessActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>,
        ActivityLogoutAccountSuccessBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logout_account_success;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                getResources().getString(R.string.logout_account_title));

        setSupportActionBar(getViewDataBinding().toolbarLayout.toolbar);

        // left_title is looked up inside the toolbar view rather than through the binding, and its
        // tap stands in for the back action.
        TextView leftTitle = getViewDataBinding().toolbarLayout.toolbar.findViewById(R.id.left_title);
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFinishActivity();

            }
        });
    }

    /**
     * The stored user is cleared and login is opened, then the earlier logout pages are told to
     * close with FINISH_ACTIVITY, and finally every activity is finished.
     */
    private void initFinishActivity() {
        UserInfoUtils.getUser();
        UserInfoUtils.clearUser();
        //跳转到登录页面
        startActivity(LoginActivity.class);
        //通知注销流程页面关闭
        EventBusUtils.sendEvent(new BaseEvent<>(EventCode.FINISH_ACTIVITY));
        //结束当前页面
        finish();
        // After this screen's own finish(), this finishes every activity that ActivityManager
        // tracks as well.
        ActivityManager.get().finishAllActivity();
    }

    private void initWidget() {


    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled and reported as consumed, so the default
        // back handling never closes the screen without clearing the stored user first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            initFinishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
