/*
 * Shows the user's wallet balance and decides where the logout button leads. initView asks the
 * presenter for the balance. onBalanceSuccess keeps the bean and writes the yuan amount, while
 * onBalanceError records the error text. The commit click then branches on that shared state. A
 * positive balance opens an informational popup, and a zero or lower balance opens a confirm
 * dialog that leads to the feedback screen. With no balance loaded, the click either goes straight
 * to feedback or repeats the stored error. A FINISH_ACTIVITY event closes the screen.
 */
package module.bbmalls.me.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.widget.NormalDialogView;
import com.lxj.xpopup.XPopup;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.LogoutAccountReasonTypeBean;
import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.databinding.ActivityLogoutAccountReasonTypeBinding;
import module.bbmalls.me.mvvm_presenter.LogoutAccountReasonTypePresenter;
import module.bbmalls.me.mvvm_view.LogoutAccountReasonTypeUiView;
import module.bbmalls.me.popupwindow.LogoutAccountPopupWindow;

/**
 * description: 注销账户
 */

public class LogoutAccountReasonTypeActivity extends BaseActivity<LogoutAccountReasonTypeUiView,
        LogoutAccountReasonTypePresenter, ActivityLogoutAccountReasonTypeBinding> implements View.OnClickListener,
        LogoutAccountReasonTypeUiView {

    /**
     * Set only by onBalanceSuccess and null until then, which onClick treats as the balance being
     * unknown.
     */
    private MyWalletBalanceBean mMyWalletBalanceBean;

    /**
     * Error text from the last failed balance request; while it stays empty, a commit click with
     * no loaded balance goes straight to the feedback screen.
     */
    private String mErrmsg;

    private String mDialogTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logout_account_reason_type;
    }

    @Override
    public LogoutAccountReasonTypePresenter createPresenter() {
        return new LogoutAccountReasonTypePresenter();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
        requestData();
    }

    private void requestData() {
        getMVVMPresenter().requestWalletBalance();
    }


    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                getResources().getString(R.string.logout_account_title));

        setSupportActionBar(getViewDataBinding().toolbarLayout.toolbar);
    }

    private void initWidget() {
        getViewDataBinding().btnCommit.setOnClickListener(this);
    }

    /**
     * 请求成功回来之后刷新
     */
    private void setRefreshView(MyWalletBalanceBean bean) {
        if (bean == null) return;

        getViewDataBinding().amount.setText(StringUtils.formatString(bean.getBalanceYuan(), "0"));
    }

    /**
     * 弹出注销提示弹窗
     */
    private void showLogoutAccountPopupWindow(String dialogTitle) {
        // Only the title is set and no listener is attached, so unlike the order-cancel dialog
        // this path does not move on to the feedback screen.
        LogoutAccountPopupWindow view = new LogoutAccountPopupWindow(mActivity);
        view.setTitle(dialogTitle);
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(view)
                .show();
    }

    /**
     * 弹出订单取消弹窗
     */
    private void showOrderCancelPopupWindow(String dialogTitle) {
        NormalDialogView view = new NormalDialogView(mActivity);
        view.setTitle(dialogTitle);
        // Confirming here is the only way the zero-balance branch reaches the feedback screen.
        view.setCommitListener(new NormalDialogView.CommitListener() {
            @Override
            public void commitClick() {
                // 确定注销 跳转反馈页面
                startActivity(LogoutAccountFeedbackActivity.class);
            }
        });
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(view)
                .show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            try {
                if (mMyWalletBalanceBean != null) {
                    // The yuan string is trimmed and parsed: "12.50" gives 12.5 and takes the
                    // balance popup, while "0.00" gives 0.0 and takes the order-cancel dialog. A
                    // string that does not parse throws, which the catch below only logs, so no
                    // dialog appears.
                    if (Double.parseDouble(mMyWalletBalanceBean.getBalanceYuan().trim()) > 0) {
                        mDialogTitle = getResources().getString(R.string.logout_account_reason_type_balance);
                        // 有余额
                        showLogoutAccountPopupWindow(mDialogTitle);
                    } else {
                        mDialogTitle = getResources().getString(R.string.logout_account_reason_order_cancel);
                        // 无余额
                        showOrderCancelPopupWindow(mDialogTitle);
                    }

                    // Returning here keeps the error-or-feedback fallback below for the case where
                    // no balance arrived at all.
                    return;
                }

                if (TextUtils.isEmpty(mErrmsg)) {
                    startActivity(LogoutAccountFeedbackActivity.class);
                } else {
                    // The empty-string concatenation turns the stored message into the text shown
                    // in the toast.
                    ToastHelper.showMsgShort(mActivity, "" + mErrmsg);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // LogoutAccountSuccessActivity sends FINISH_ACTIVITY when it leaves, which closes this step of the
        // flow.
        if (event.getCode() == EventCode.FINISH_ACTIVITY) {
            finish();
        }
    }

    @Override
    public void onError(Object code, String desc) {

    }

    @Override
    public void onLogoutAccountReasonTypeSuccess(LogoutAccountReasonTypeBean bean) {

    }

    @Override
    public void onBalanceSuccess(MyWalletBalanceBean tempBean) {
        mMyWalletBalanceBean = tempBean;
        setRefreshView(tempBean);
    }

    @Override
    public void onBalanceError(Object code, String desc) {
        // This one code is ignored entirely: no toast appears and mErrmsg keeps its old value, so
        // a later click with no balance can still open the feedback screen.
        if ("BBMALL10002".equals(code)) return;
        mErrmsg = desc;
        ToastHelper.showMsgShort(mActivity, desc);
    }
}
