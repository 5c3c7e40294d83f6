/*
 * Shows the wallet screen: the available balance, an income total, and recharge and withdraw
 * buttons whose visibility the server decides. initView wires the click listeners and then starts
 * three presenter requests (balance, income, button visibility), whose results come back through
 * the MyWalletUiView callbacks below. Recharge and withdraw first need a positive verification
 * result; once one arrives, isVerify stays true for the life of the activity and later taps skip
 * the check. The last balance bean is cached so that withdraw can refuse a zero balance, and a
 * REFRESH_UI_VIEW event on the bus reloads the balance and income.
 */
package module.bbmalls.me.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.popupwindow.BottomAccountIntroductionPop;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;

import java.util.HashMap;
import java.util.Objects;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.bean.MyWalletIncomeBean;
import module.bbmalls.me.databinding.MyWalletDataBinding;
import module.bbmalls.me.mvvm_presenter.MyWalletPresenter;
import module.bbmalls.me.mvvm_view.MyWalletUiView;

/**
 * My Wallet
 */
public class MyWalletActivity extends BaseActivity<MyWalletUiView, MyWalletPresenter, MyWalletDataBinding> implements View.OnClickListener, MyWalletUiView {

    /**
     * Set to true only by a successful verification callback and never reset, so the server is
     * asked again on every tap until the first positive answer.
     */
    private boolean isVerify = false;

    /**
     * Last result from onBalanceSuccess; it stays null until then, and while it is null a withdraw
     * tap does nothing.
     */
    private MyWalletBalanceBean mMyWalletBalanceBean;

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Toolbar and listeners are set up before the requests start, because their callbacks
        // write into the same binding.
        initToolBar();
        initWidget();
        requestData();
        // Starts no loading indicator of its own, but its callbacks still call hideLoading.
        requestShowRechargeAndWithdraw();
    }

    @Override
    protected boolean isUseEventBus() {
        // Enables onReceiveEventMain, so another screen can post an event that makes this one
        // reload.
        return true;
    }

    /**
     * Initialize TitleBar
     */
    private void initToolBar() {
        setImmersionBar(true);
        // Transparent toolbar and title backgrounds let the immersive header behind them show
        // through.
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(ContextCompat.getColor(MyWalletActivity.this, R.color.transparent));
        ToolBarUtils.getInstance().setTitleCenter(MyWalletActivity.this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.my_wallet_title), getResources().getString(R.string.my_wallet_detailed));
        // Right title text opens the billing details screen through onClick.
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        getViewDataBinding().toolbarLayout.llBaseTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        getViewDataBinding().tvIntroduction.setOnClickListener(this);
    }

    /**
     * Initialize UI Control
     */
    private void initWidget() {
        getViewDataBinding().tvRecharge.setOnClickListener(this);
        getViewDataBinding().tvWithdraw.setOnClickListener(this);
    }

    /**
     * Request balance
     */
    private void requestData() {
        // One loading indicator covers both requests; only the balance callbacks hide it, not the
        // income ones.
        showLoading();
        getMVVMPresenter().requestWalletBalance();
        getMVVMPresenter().requestWalletIncome();
    }

    /**
     * Get whether the recharge and withdrawal function are visible interface
     */
    private void requestShowRechargeAndWithdraw() {
        getMVVMPresenter().requestShowRechargeAndWithdraw();
    }

    /**
     * Redraw the interface
     *
     * @param tempBean
     */
    private void refreshUi(MyWalletBalanceBean tempBean) {
        // A null bean leaves the previous balance text on screen.
        if (tempBean == null) {
            return;
        }

        // Balance text is shown as returned, with no formatPrice, unlike the income figure.
        getViewDataBinding().tvAvailableBalance.setText(tempBean.getBalanceYuan());
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.right_title) {
            startActivity(BillingDetailsActivity.class);
        } else if (viewId == R.id.tv_recharge) {
            // An unverified user triggers a server check that carries the tapped view id, so the
            // success callback can resume the same action.
            if (isVerify) {
                rechargeOrWithDraw(viewId);
            } else {
                getMVVMPresenter().requestVerifyStatus(viewId);
            }
        } else if (viewId == R.id.tv_withdraw) {
            if (isVerify) {
                rechargeOrWithDraw(viewId);
            } else {
                getMVVMPresenter().requestVerifyStatus(viewId);
            }
        } else if (viewId == R.id.tv_introduction) {// 用户余额提现说明弹框
            BottomAccountIntroductionPop balanceWithdrawalInstructionPop = new BottomAccountIntroductionPop(mActivity);
            // A new bottom popup is built on each tap; it is destroyed on dismiss, cannot be
            // dragged and closes on an outside touch.
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .popupType(PopupType.Bottom)
                    .asCustom(balanceWithdrawalInstructionPop)
                    .show();
        }
    }

    /**
     * Requesting a Balance Interface Request Success Callback
     *
     * @param tempBean
     */
    @Override
    public void onBalanceSuccess(MyWalletBalanceBean tempBean) {
        hideLoading();
        // Cached even when null, which then blocks withdraw until a later success.
        mMyWalletBalanceBean = tempBean;
        refreshUi(tempBean);
    }

    /**
     * Request balance interface request error callback
     *
     * @param code
     * @param desc
     */
    @Override
    public void onBalanceError(Object code, String desc) {
        hideLoading();
        // This one error code ends quietly with no toast; every other code shows the server
        // message.
        if ("BBMALL10002".equals(code)) {
            return;
        }
        ToastHelper.showMsgShort(mActivity, desc);
    }

    @Override
    public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean tempBean, int viewId) {
        hideLoading();
        // isVerify arrives as a string; Boolean.parseBoolean gives false for null and for anything
        // but "true" (ignoring case), so those users get the not-verified popup.
        if (tempBean != null && Boolean.parseBoolean(tempBean.getIsVerify())) {
            isVerify = true;
            rechargeOrWithDraw(viewId);
        } else {
            BusinessUtils.showNotVerifiedPop(mActivity);
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object code, String desc) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, desc);
    }

    /**
     * Recharge and withdrawal visibility request success callback
     *
     * @param tempMap
     */
    @Override
    public void onIsShowRechargeAndWithdrawSuccess(HashMap<String, String> tempMap) {
        hideLoading();
        if (tempMap != null) {
            // A null or empty map leaves both buttons at their layout default visibility.
            if (tempMap.size() > 0) {
                String tempRecharge = tempMap.get("1");
                // Key "1" holds the recharge flag and key "2" the withdraw flag; in a non-empty
                // map both must be present, or requireNonNull throws before either button changes.
                Objects.requireNonNull(tempRecharge);
                String recharge = tempRecharge;
                String tempWithdraw = tempMap.get("2");
                Objects.requireNonNull(tempWithdraw);
                String withdraw = tempWithdraw;
                // Only the value "1" shows a button and anything else hides it; for example
                // {"1":"1","2":"0"} shows recharge and hides withdraw.
                if (recharge.equals("1")) {// 显示充值按钮
                    getViewDataBinding().tvRecharge.setVisibility(View.VISIBLE);
                } else {
                    getViewDataBinding().tvRecharge.setVisibility(View.GONE);
                }

                if (withdraw.equals("1")) {// 显示提现按钮
                    getViewDataBinding().tvWithdraw.setVisibility(View.VISIBLE);
                } else {
                    getViewDataBinding().tvWithdraw.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 获取是否显示充值提现功能界面请求错误回调
     *
     * @param code
     * @param desc
     */
    @Override
    public void onIsShowRechargeAndWithdrawError(Object code, String desc) {
        // On error both buttons keep their current visibility.
        hideLoading();
    }

    /**
     * 跳转页面
     */
    private void rechargeOrWithDraw(int clickViewId) {
        // Recharge opens its screen directly; withdraw depends on the cached balance.
        if (clickViewId == R.id.tv_recharge) {
            startActivity(RechargeActivity.class);
        } else if (clickViewId == R.id.tv_withdraw) {
            if (mMyWalletBalanceBean != null) {
                // 先对钱包余额进行判断是否大于 "0"，如果大于"0" 则可以跳转到提现页面，如果为"0"，则提示无余额可以提现
                String balance = mMyWalletBalanceBean.getBalanceYuan();
                // Only the exact strings "0", "0.0" and "0.00" count as zero; an empty balance or
                // a form such as "0.000" goes on to the withdraw screen.
                if (!StringUtils.isEmpty(balance) && (balance.equals("0") || balance.equals("0.0") || balance.equals("0.00"))) {
                    showToast("没有余额可以提现");
                } else {
                    // Withdraw is handed to the shared NativeRnUtils helper instead of an activity
                    // in this module.
                    NativeRnUtils.INSTANCE.native2WithDraw();
                }
            }
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent baseEvent) {
        // Only REFRESH_UI_VIEW reloads, and only balance and income; the button visibility is not
        // requested again.
        if (baseEvent.getCode() == EventCode.REFRESH_UI_VIEW) {
            requestData();
        }
    }

    @Override
    public void onIncomeSuccess(MyWalletIncomeBean tempBean) {
        // A missing or empty amount falls back to a formatted "0", the same text the error
        // callback shows.
        if (tempBean != null && !TextUtils.isEmpty(tempBean.statisticAmountYuan)) {
            getViewDataBinding().incomeCountTv.setText(StringUtils.formatPrice(tempBean.statisticAmountYuan));
        } else {
            getViewDataBinding().incomeCountTv.setText(StringUtils.formatPrice("0"));
        }
    }

    @Override
    public void onIncomeError(Object code, String desc) {
        getViewDataBinding().incomeCountTv.setText(StringUtils.formatPrice("0"));
    }
}
