/*
 * Wallet recharge screen: the user ticks one of three mutually exclusive payment checkboxes (types
 * 1, 2 and 4), types an amount and presses confirm, which validates both and sends them to the
 * presenter. The result comes back through the RechargeUiView callbacks. On success,
 * onCreatePayInfoSuccess uses the type captured at request time to start an Alipay or WeChat
 * payment through the shared PayFacade, or to open the offline remittance page with the order
 * number. A successful payment callback opens the success page and closes this one. Touch dispatch
 * hides the keyboard when a press lands outside the focused EditText. A global layout listener
 * scrolls the root view while the keyboard covers much of the window.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.torritor.payapi.PayFacade;
import com.torritor.payapi.PayResultListener;
import com.torritor.payapi.alipay.AliPayConfig;
import com.torritor.payapi.wxpay.WXPayConfig;
import com.library.common.base.BaseActivity;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.PayBean;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityRechargeDataBinding;
import module.bbmalls.me.mvvm_presenter.RechargePresenter;
import module.bbmalls.me.mvvm_view.RechargeUiView;

/**
 * 钱包-充值页面
 */
public class RechargeActivity extends BaseActivity<RechargeUiView, RechargePresenter, ActivityRechargeDataBinding> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, RechargeUiView, PayResultListener {

    //M.充值方式：1.支付宝，2.微信，4.线下充值
    private int mRechargeType = -1;
    //M.发起请求时的充值方式
    private int mRequestedRechargeType = -1;
    /**
     * Built once in initWidget with this activity, which also implements PayResultListener. Both
     * online payment branches of onCreatePayInfoSuccess go through this instance.
     */
    private PayFacade mPayFacade;

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet_recharge;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this,
                getViewDataBinding().toolbarLayout.toolbar,
                getResources().getString(R.string.wallet_recharge));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        // Attaches the keyboard listener to the root layout, so the whole page content scrolls
        // rather than only the amount field.
        addLayoutListener(getViewDataBinding().llRootView);
        getViewDataBinding().cbAlipay.setOnCheckedChangeListener(this);
        getViewDataBinding().cbWechatPay.setOnCheckedChangeListener(this);
        getViewDataBinding().cbOffLineRecharge.setOnCheckedChangeListener(this);
        getViewDataBinding().tvConfirm.setOnClickListener(this);
        // The null check keeps a single PayFacade if initWidget ever runs again on the same
        // instance.
        if (this.mPayFacade == null) {
            this.mPayFacade = new PayFacade(this);
        }

        getViewDataBinding().editRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only changes the look of the field: the typeface is bold while any text is
                // present and plain once the field is cleared.
                if (StringUtils.isEmpty(getViewDataBinding().editRechargeMoney.getText().toString())) {
                    getViewDataBinding().editRechargeMoney.setTypeface(Typeface.DEFAULT);
                } else {
                    getViewDataBinding().editRechargeMoney.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        });

    }

    /**
     * Checks run in a fixed order: payment type, then empty amount, then a leading dot, then the
     * upper limit. The first failure shows its own toast and returns, so no request is sent.
     */
    private void toRechargeTypeCash() {
        TreeMap<String, Object> map = new TreeMap<>();
        String s = getViewDataBinding().editRechargeMoney.getText().toString();
        if (mRechargeType < 0) {
            ToastHelper.showMsgShort(mActivity, "请输入充值方式");
            return;
        }
        if (StringUtils.isEmpty(s)) {
            ToastHelper.showMsgShort(mActivity, "请输入充值金额");
            return;
        }
        // An empty string has already returned above, so only the leading-dot case can trigger
        // here, for example an input of ".5".
        if (StringUtils.isEmpty(s) || s.startsWith(".")) {
            ToastHelper.showMsgShort(mActivity, "请输入正确的充值金额");
            return;
        }
        String maxLimit = "9999999";
        // The amount text is compared with the limit string through CompuUtils. Any result of zero
        // or more stops the request.
        if (CompuUtils.compareTo(s, maxLimit) >= 0) {
            ToastHelper.showMsgShort(mActivity, "超过充值金额");
            return;
        }
        map.put("frechargeType", mRechargeType);
        map.put("rechargeAmount", CompuUtils.multiplyLong(s, "100"));
        map.put("type", "0");
        // Records the type at send time, so ticking a different box while the request is in flight
        // does not change which payment branch runs when the answer arrives.
        mRequestedRechargeType = mRechargeType;
        getMVVMPresenter().requestRecharge(map);
    }

    /**
     * Opens the shared success page with PARAM_TYPE "1" and the recharge title. finish() then
     * removes the recharge page from the back stack.
     */
    private void toRechargeSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", "1");
        bundle.putString("GET_TITLE", getString(R.string.simple_title_type_recharge_success));
        startActivity(SimpleSuccessActivity.class, bundle);
        finish();
    }

    /***
     * 当监听多个时，用viewId来区分
     */
    @Override
    public void onClick(View v) {
        // tv_confirm is the only view given this listener in initWidget, so other ids are ignored.
        int vId = v.getId();
        if (vId == R.id.tv_confirm) {
            toRechargeTypeCash();
        }
    }


    //M.充值方式：1.支付宝，2.微信，4.线下充值
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Falls back to -1 only when the change is an uncheck and no box is left ticked. Example:
        // with Alipay ticked, tapping WeChat sets the type to 2 and then unchecks Alipay. That
        // second callback arrives with isChecked false while WeChat is still ticked, so the type
        // stays 2. Tapping the ticked Alipay box again leaves nothing ticked, so the type becomes
        // -1.
        int vId = buttonView.getId();
        if (!isChecked && !getViewDataBinding().cbAlipay.isChecked()
                && !getViewDataBinding().cbWechatPay.isChecked()
                && !getViewDataBinding().cbOffLineRecharge.isChecked()) {
            mRechargeType = -1;
        }
        if (vId == R.id.cb_alipay) {
            if (isChecked) {
                mRechargeType = 1;
                // Unchecking the other two boxes keeps the selection exclusive. setChecked(false)
                // on a box that is already unchecked does not call this listener again.
                getViewDataBinding().cbWechatPay.setChecked(false);
                getViewDataBinding().cbOffLineRecharge.setChecked(false);
            }
        } else if (vId == R.id.cb_wechat_pay) {
            if (isChecked) {
                mRechargeType = 2;
                getViewDataBinding().cbAlipay.setChecked(false);
                getViewDataBinding().cbOffLineRecharge.setChecked(false);
            }
        } else if (vId == R.id.cb_off_line_recharge) {
            if (isChecked) {
                mRechargeType = 4;
                getViewDataBinding().cbAlipay.setChecked(false);
                getViewDataBinding().cbWechatPay.setChecked(false);
            }
        }


    }

    @Override
    public void onPayConfirming() {

    }

    @Override
    public void onPayFailure() {

    }

    /***
     * 支付宝、微信支付回调
     */
    @Override
    public void onPaySuccess() {
        // Reached through PayResultListener after the Alipay or WeChat flow started by mPayFacade
        // reports success.
        toRechargeSuccess();
    }

    @Override
    public void onCreatePayInfoSuccess(CreatePayInfoBean tempBean) {
        // The branch is chosen from the recharge type recorded when the request was sent. Any
        // exception, such as a payInfo that cannot be parsed, is printed and a message is shown.
        try {
            //1: 支付宝，2：微信，4：线下充值
            switch (mRequestedRechargeType) {
                case 1:
                    // The server's payInfo string is passed unchanged as the Alipay order info.
                    String payInfo = tempBean.getPayInfo();
                    mPayFacade.pay(new AliPayConfig.Builder()
                            .with(mActivity)
                            .setOrderInfo(payInfo)
                            .build());
                    break;
                case 2:
                    // For WeChat, payInfo is a JSON string parsed into PayBean, and each field is
                    // copied into the config. A parse that yields null fails on the first getter
                    // and lands in the catch below.
                    PayBean payBean = GsonUtils.jsonToBean(tempBean.getPayInfo(), PayBean.class);
                    mPayFacade.pay(new WXPayConfig.Builder()
                            .with(mActivity)
                            .setAppId(payBean.getAppid())
                            .setPartnerId(payBean.getPartnerid())
                            .setPrepayId(payBean.getPrepayid())
                            .setNonceStr(payBean.getNoncestr())
                            .setTimeStamp(payBean.getTimestamp())
                            .setSign(payBean.getSign())
                            .build());
                    break;
                case 4:
                    // The offline type uses no payment SDK; the order number is forwarded as
                    // PARAM_ID. Unlike onPaySuccess, this page is not finished.
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_ID", tempBean.getOrderNo());
                    startActivity(OfflineRemittanceActivity.class, bundle);
                    break;
                // Covers -1 and any other value; nothing happens.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showMsgShort(mActivity, "支付失败");
        }
    }

    @Override
    public void onCreatePayInfoError(Object code, String desc) {
        // The server's description is shown as is, and no state is reset, so the user can press
        // confirm again.
        showToast(desc);
    }


    /***
     * 按下时若点在输入框外则隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden first and normal dispatch follows. For other actions,
        // the window dispatch followed by onTouchEvent mirrors the path
        // Activity.dispatchTouchEvent takes for non-down events.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (im != null) {
                    // v cannot be null here, because isShouldHideInput returns true only when v is
                    // an EditText.
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle. The comparisons are strict, so a touch exactly on an edge counts as outside.
     * Example: a field at left 40 with width 600 has right 640, so x = 40 or x = 640 hides the
     * keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Null focus or a non-EditText focus never hides the keyboard.
        return false;
    }


    /***
     * 解决Android 软键盘遮挡输入框的问题
     * 给 rootView 增加一个 addOnGlobalLayoutListener 监听器，
     * 根视图被遮挡的高度超过其高度的1/4时视为软键盘显示，将 rootView 上滑50dp，否则复位。
     */
    private void addLayoutListener(final View main) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        // Example: root height 2000 and visible frame bottom 1200 give a hidden
                        // height of 800. That exceeds 2000 / 4 = 500, so the content is scrolled
                        // up 50dp; once the keyboard closes, the hidden height drops and the
                        // scroll resets to 0.
                        int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                        int screenHeight = main.getRootView().getHeight();
                        int heightDifference = screenHeight / 4;
                        if (mainInvisibleHeight > heightDifference) {
                            int height = DensityUtils.dp2px(mActivity, 50);
                            main.scrollTo(0, height);
                        } else {
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }


}
