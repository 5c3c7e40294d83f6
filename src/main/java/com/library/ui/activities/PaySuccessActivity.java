/*
 * Payment result page that shows the amount, payment type, formatted creation time and order
 * number from a parcelable bean. It also reports a page view and may prompt the user to enable
 * notifications. On both the fresh and the restored path, initView takes the bean and the from
 * value from the launch extras, while on restore the page source is read from the saved state. The
 * view-order button either opens order details or posts an event, depending on whether a from
 * value was passed. The back-to-home button posts a fixed event code, and both buttons then finish
 * the page.
 */
package com.library.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.framework.mvvm.presenter.MVVMPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.pay.PaySuccessBean;
import com.library.ui.databinding.ActivityPayOrderSuccessDataBinding;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;

/**
 * 支付结果页
 */
public class PaySuccessActivity extends BaseActivity<IMVVMView, MVVMPresenter<IMVVMView>, ActivityPayOrderSuccessDataBinding> implements View.OnClickListener {
    private PaySuccessBean mPaySuccessBean;
    /**
     * Holds the saved state or the extras after initView; onClick replaces it with a new bundle
     * when it opens order details.
     */
    private Bundle bundle = new Bundle();
    /**
     * A non-empty value makes the view-order button post an event instead of opening order
     * details.
     */
    private String mFrom;
    private String mPageFrom = "";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_order_success;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // On restore, the bean and the from value still come from the intent, which Android keeps
        // for a recreated activity; only PAGE_FROM is read from the saved state.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
            mPageFrom = savedInstanceState.getString("PAGE_FROM", "");
            if (getIntent() != null && getIntent().getExtras() != null) {
                mPaySuccessBean = getIntent().getExtras().getParcelable("PARAM_BEAN");
                mFrom = getIntent().getExtras().getString("from");
            }
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                bundle = getIntent().getExtras();
                mPaySuccessBean = bundle.getParcelable("PARAM_BEAN");
                mFrom = bundle.getString("from");
                mPageFrom = bundle.getString("PAGE_FROM", "");
            }
        }
        initToolBar();
        initWidget();
    }


    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.pay_success_title));
    }


    private void initWidget() {
        if (mPaySuccessBean != null) {
            // The pay amount is a string parsed to a float for the amount view; for example,
            // "12.50" becomes 12.5f.
            getViewDataBinding().payMoney.setAmount(Float.parseFloat(mPaySuccessBean.getPayAmount()));
            getViewDataBinding().payType.setText(mPaySuccessBean.getPayType());
            // The time is formatted only when a creation time is present; otherwise the time view
            // is left as it is.
            if (!StringUtils.isEmpty(mPaySuccessBean.getCreateTime())) {
                String time = DateTimeUtils.formatTimeStamp(mPaySuccessBean.getCreateTime(), "yyyy-MM-dd HH:mm");
                getViewDataBinding().payTime.setText(time);
            }
            getViewDataBinding().payOrderNo.setText(mPaySuccessBean.getOrderNo());
        }
        getViewDataBinding().btnLookOrder.setOnClickListener(this);
        getViewDataBinding().btnBackToHome.setOnClickListener(this);
        BaseAppLoader.getInstance().setReferUrl("payResult");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "支付结果页");
        if (mPaySuccessBean != null) {
            // The payment method is added to the report only when there is a bean; pay_result is 1
            // in every report from this page.
            jsonObject.addProperty("payment_method", mPaySuccessBean.getPayType());
        }
        jsonObject.addProperty("pay_result", 1);
        ReportDataUtil.reportPageView("payResult", "73..", "" + mPageFrom, jsonObject);
        //检测支付结果页通知权限
        if (!BusinessUtils.checkNotification(mActivity)) {
            BusinessUtils.showNotificationSet(mActivity, "支付成功订阅消息", "77.d.1", "打开消息推送，即时掌握订单状态");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_look_order) {
            // With no "from", order details open for this order and payment number, marked with
            // the page source "payResult". Otherwise code PAY_SUCCESS_TO_RN_ORDER is posted. Both paths then close
            // the page.
            if (TextUtils.isEmpty(mFrom)) {
                bundle = new Bundle();
                // Order details need both the order id and the payment number taken from the bean.
                bundle.putString("PARAM_ID", mPaySuccessBean.getOrderId());
                bundle.putString("PARAM_ORDER_PAYMENT_ID", mPaySuccessBean.getOrderPaymentNo());
                bundle.putString("PAGE_FROM", "payResult");
                BusinessUtils.toOrderDetailsActivity(mActivity, bundle);
            } else {
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setCode(EventCode.PAY_SUCCESS_TO_RN_ORDER);
                EventBusUtils.sendEvent(baseEvent);
            }
            finish();
        } else if (id == R.id.btn_back_to_home) {
            BaseEvent<String> baseEvent = new BaseEvent<>();
            // Posts a fixed numeric code with no data; whatever subscribes to that code acts on it
            // after this page closes.
            baseEvent.setCode(1118496);
            EventBusUtils.sendEvent(baseEvent);
            finish();
        }

    }
}
