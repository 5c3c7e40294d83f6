/*
 * Shows the account-cancellation notice as fixed HTML in the x5WebView and, when the commit button
 * is tapped, opens the reason screen. initView sets up the toolbar first, then loads the notice
 * and wires the button, with the activity acting as its own click listener. The activity opts into
 * the event bus, so a FINISH_ACTIVITY event closes it and removes this step from the back stack.
 */
package module.bbmalls.me.activities;

import android.os.Bundle;
import android.view.View;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.ToolBarUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityLogoutAccountDataBinding;

/**
 * description: 注销账户须知
 * First step of the account cancellation: shows what cancelling means, and the commit button
 * leads on to LogoutAccountReasonTypeActivity.
 */
public class LogoutAccountDetailsActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>,
        ActivityLogoutAccountDataBinding> implements View.OnClickListener {

    /**
     * The notice is kept inline as a complete HTML page; the viewport meta fits it to the screen
     * width and the body style sets its padding, colour and font size.
     */
    private static final String NOTICE_HTML = "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>"
            + "<body style=\"padding:8px 16px;color:#333333;font-size:15px;line-height:1.6\">"
            + "<h3>注销账户须知</h3>"
            + "<p>注销账户前，请确认以下事项：</p>"
            + "<p>1. 账户钱包内没有余额；</p>"
            + "<p>2. 注销后，账户的个人信息、订单记录、优惠券等将被清除，且无法恢复；</p>"
            + "<p>3. 注销后，将无法再使用该账户登录。</p>"
            + "</body></html>";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logout_account_details;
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
    }

    private void initWidget() {
        // With null base and history URLs the page comes only from the string; the encoding
        // argument is utf-8 so the Chinese text decodes as written.
        getViewDataBinding().x5WebView.loadDataWithBaseURL(null, NOTICE_HTML, "text/html", "utf-8", null);
        getViewDataBinding().btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btnCommit is given this listener in the shown code, so any other id falls through
        // and nothing happens.
        if (v.getId() == R.id.btn_commit) {
            startActivity(LogoutAccountReasonTypeActivity.class);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Opting in to the event bus lets onReceiveEventMain below receive the finish event.
        return true;
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // The base handling runs first for every event; only the finish code is acted on here.
        super.onReceiveEventMain(event);
        // LogoutAccountSuccessActivity sends FINISH_ACTIVITY when the cancellation is done.
        if (event.getCode() == EventCode.FINISH_ACTIVITY) {
            finish();
        }
    }
}
