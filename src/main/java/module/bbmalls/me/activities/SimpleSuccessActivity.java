/*
 * Shows the result screen after a withdrawal or offline remittance. The toolbar title and a type
 * code arrive as the "GET_TITLE" and "PARAM_TYPE" intent extras, and they are kept across
 * recreation through the saved-instance bundle. initToolBar then sets the title and, for type "2"
 * only, the withdrawal-success headline. The back arrow and the confirm button both just finish
 * the activity, and onDestroy posts a REFRESH_UI_VIEW event to event-bus subscribers.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceSuccessBinding;

/**
 * 提现,线下转款的结果页面
 *
 */
public class SimpleSuccessActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityOfflineRemittanceSuccessBinding> implements View.OnClickListener {
    /**
     * Toolbar title text. It stays null when the intent carries no extras.
     */
    private String mTitle;
    /**
     * Type code as a string. Of all values, only "2" changes what the screen shows.
     */
    private String mType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offline_remittance_success;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // A fresh launch reads the intent extras. A recreated activity instead reads what
        // onSaveInstanceState stored under the same two keys.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mTitle = bundle.getString("GET_TITLE");
                mType = bundle.getString("PARAM_TYPE");
            }
        } else {
            mTitle = savedInstanceState.getString("GET_TITLE");
            mType = savedInstanceState.getString("PARAM_TYPE");
        }
        initToolBar();
        initWidget();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, mTitle);
        getViewDataBinding().toolbarLayout.toolbar.findViewById(com.library.common.R.id.left_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A null or empty type skips the switch and leaves the layout's own headline. The codes
        // "0", "1", "3" and any unknown value (through the default label) end the same way.
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                default:
                case "0":
                    break;
                case "1":
                    break;
                case "2":
                    //提现
                    getViewDataBinding().tvResultTitle.setText(getResources().getString(R.string.simple_title_type_withdraw_success));
                    break;
                case "3":
                    break;
            }
        }

        // Runs after the type switch for every type code, so the toolbar is always transparent.
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().tvConfirm.setOnClickListener(this);
    }

    /**
     * 通知更新UI
     */
    private void sendMsgRefreshUi() {
        BaseEvent<Object> baseEvent = new BaseEvent<>();
        baseEvent.setCode(EventCode.REFRESH_UI_VIEW);
        EventBusUtils.sendEvent(baseEvent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones initView reads back, or a recreated screen would lose its
        // title and type.
        outState.putString("GET_TITLE", mTitle);
        outState.putString("PARAM_TYPE", mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy on every destruction of this activity, including recreation,
        // so subscribers may get the refresh event more than once.
        sendMsgRefreshUi();
    }

    @Override
    protected boolean isUseEventBus() {
        // Reports to the base activity that this screen takes part in the event bus.
        return true;
    }
}
