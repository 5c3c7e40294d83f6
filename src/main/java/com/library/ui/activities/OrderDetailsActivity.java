/*
 * Shows one order's details screen. It first takes the order id and payment number from saved
 * state or launch extras. It then asks the presenter for the reverse switch, and once that
 * arrives, for the order itself. The returned bean is rendered into status text, action buttons, a
 * goods list and fee rows. Each action button carries a string tag set during rendering, and click
 * handling routes on that tag to the payment, logistics, confirm-receipt, close-order and refund
 * flows. While an order awaits payment, a millisecond countdown shows the time left and a
 * one-second poll checks the payment status for up to eleven ticks; successful actions, refresh
 * events and returns from refund screens all reload the details.
 */
package com.library.ui.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.framework.http.utils.LogUtils;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.widget.PasswordEditText;
import com.library.ui.R;
import com.library.ui.adapter.OrderListAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.applyaftersale.OrderLineApplyRefundParamsBean;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.oderdetails.OrderDetailsPaymentsBean;
import com.library.ui.bean.oderdetails.OrderDetailsReceiverAddressBean;
import com.library.ui.bean.oderdetails.OrderDetailsRemarkBean;
import com.library.ui.bean.orderlist.CommonOrderItemGoodsSkuBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.bean.orderlist.OrderListOrderLinesBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.databinding.ActivityOrderDetailsBinding;
import com.library.ui.mvvm_presenter.OrderDetailPresenter;
import com.library.ui.mvvm_view.OrderDetailsUiView;
import com.library.ui.popupwindow.PasswordPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.encodeutils.XEncryptUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;
import com.mivator.datareport.netutil.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Serves as its own presenter view, as the click listener for buttons and list rows, and as the
 * RxJava observer for the payment poll. Because of this, the poll's subscription lives in a field
 * of this activity and is disposed from here.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsUiView, OrderDetailPresenter, ActivityOrderDetailsBinding>
        implements OrderDetailsUiView, View.OnClickListener, OnItemClickListener
        , OnItemChildClickListener, Observer<Long> {

    private static final String TAG = "OrderDetailsActivity";
    /**
     * Sent as orderId in every details request. It is restored from saved state or read from the
     * extras, and a non-empty orderId in the mapData extra replaces the PARAM_ID value.
     */
    private String mOrderId;
    /**
     * Payment number. When it is empty, the poll never starts and no check request is sent. It is
     * also copied into each goods row and into the pay parameters.
     */
    private String mOrderPaymentNo;
    /**
     * Launch source. It is sent with the page-view report and compared with QR_WEB after a
     * confirmed payment. When it is non-empty, a payment-check error closes this screen.
     */
    private String mFrom;
    /**
     * Serializable map taken from the mapData extra. Only its orderId and orderPaymentNo entries
     * are read, and both are cast to String.
     */
    private HashMap mRnMap;
    /**
     * The adapter renders this same list instance, so refreshUi clears and refills it in place and
     * then notifies the adapter. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    private OrderListAdapter mOrderAdapter;
    /**
     * Set from the reverse switch response before the first details request is sent. It decides
     * the buttons for status 2001 and is copied into every goods row at render time.
     */
    private boolean isReverseSwitch = false;
    /**
     * The running payment countdown, or null when none runs. stopCountTime cancels it and clears
     * the field.
     */
    private CountDownTimer countDownTimer;
    /**
     * Latest bean from onOrderDetailsSuccess, and null until the first success. Button actions,
     * click reports and the contact flow read this stored copy.
     */
    private OrderDetailsInfoBean mOrderDetailsInfoBean;
    /**
     * Subscription of the payment poll, captured in onSubscribe so that stopCountDown can dispose
     * it from any of its callers.
     */
    private Disposable mSubscribe;
    /**
     * With the value 10, the poll emits 11 ticks at 0 to 10 seconds, mapped to the seconds left:
     * 10, 9, … 0.
     */
    private long mTotalTime = 10;//定时器执行时间 * 秒
    /**
     * Password popup, kept so that onConfirmOrderSuccess and onDestroy can dismiss it. Each
     * showPayPwdPop call that needs a password replaces it.
     */
    private BasePopupView mPassPPW;

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Registers this screen with the event bus so that onReceiveEventMain receives the order
     * refresh event.
     */
    @Override
    protected boolean isUseEventBus(){
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Saved state is read with the same three keys that onSaveInstanceState writes, so a
        // restored screen reloads the same order and payment number without the mapData extra.
        if (savedInstanceState != null) {
            mOrderId = savedInstanceState.getString("PARAM_ID");
            mOrderPaymentNo = savedInstanceState.getString("PARAM_ORDER_PAYMENT_ID");
            mFrom = savedInstanceState.getString("PAGE_FROM");
            LogUtil.INSTANCE.w("测试订单-initView-1-" + mOrderId);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mOrderId = bundle.getString("PARAM_ID");
                mOrderPaymentNo = bundle.getString("PARAM_ORDER_PAYMENT_ID");
                mFrom = bundle.getString("PAGE_FROM");
                LogUtil.INSTANCE.w("测试订单-initView-2-" + mOrderId);
                mRnMap = (HashMap) bundle.getSerializable("mapData");
                // Non-empty map values replace the PARAM_ values. For example, PARAM_ID "A" with
                // map orderId "B" gives mOrderId "B", while an empty or missing map orderId keeps
                // "A". The payment number follows the same rule.
                if (mRnMap != null) {
                    String strOrderId = (String) mRnMap.get("orderId");
                    String strOrderPaymentId = (String) mRnMap.get("orderPaymentNo");
                    if (!TextUtils.isEmpty(strOrderId)) {
                        mOrderId = strOrderId;
                    }
                    if (!TextUtils.isEmpty(strOrderPaymentId)) {
                        mOrderPaymentNo = strOrderPaymentId;
                    }
                }
            }
            LogUtil.INSTANCE.w("测试订单-initView-3-" + mOrderId);
        }

        initToolBar();
        initWidget();
        initAdapter();

        // The details are not requested here. onReverseSwitchSuccess issues that request, so
        // isReverseSwitch already holds the server value when refreshUi first chooses buttons and
        // builds goods rows.
        requestReverseSwitchData();
    }

    private void initToolBar() {
        setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                getResources().getString(R.string.orders_details_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Clears the toolbar's own title and navigation icon and uses its left_title and center_title
     * views instead; a view that is missing is skipped. Clicking the left title opens the main
     * frame and then finishes this screen, instead of only popping back. An exception is logged,
     * and whatever was set before it stays applied.
     */
    public void setTitleCenter(Context mContext, Toolbar toolbar, String title) {
        if (toolbar == null) return;
        try {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);
            TextView left_Title = toolbar.findViewById(com.library.common.R.id.left_title);
            TextView right_Title = toolbar.findViewById(com.library.common.R.id.center_title);

            if (left_Title != null) {
                left_Title.setVisibility(View.VISIBLE);
                left_Title.setTextColor(ContextCompat.getColor(toolbar.getContext(), com.library.common.R.color.toolbar_left_title_white_text_selector));
                left_Title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusinessUtils.toMainFrameActivity();
                        finish();
                    }
                });
            }
            if (right_Title != null) {
                right_Title.setText(title);
                right_Title.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    /**
     * All five views share onClick, which routes by view id. The three action buttons then act on
     * the tag that refreshUi stored on them, so their behaviour changes with each render. The
     * address arrow is hidden and the address row gets no click listener.
     */
    private void initWidget() {
        getViewDataBinding().btnStatus01.setOnClickListener(this);
        getViewDataBinding().btnStatus02.setOnClickListener(this);
        getViewDataBinding().tvCopyOrderNo.setOnClickListener(this);
        getViewDataBinding().tvContact.setOnClickListener(this);
        getViewDataBinding().btnLookReturnMoney.setOnClickListener(this);
        getViewDataBinding().includeLayoutAddress.addressMoreIv.setVisibility(View.GONE);
    }

    /**
     * The adapter uses dataList directly. Row clicks go to onItemClick, which opens goods details,
     * and child-view clicks go to onItemChildClick, which handles the per-line refund buttons.
     * Nested scrolling is disabled on the list.
     */
    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity,
                getViewDataBinding().recyclerViewLayout.recyclerView);

        mOrderAdapter = new OrderListAdapter(dataList);
        mOrderAdapter.setScreenMode(2);
        getViewDataBinding().recyclerViewLayout.recyclerView.setAdapter(mOrderAdapter);
        getViewDataBinding().recyclerViewLayout.recyclerView.setNestedScrollingEnabled(false);

        mOrderAdapter.setOnItemClickListener(this);
        mOrderAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Shows loading and asks the presenter for mOrderId with tabType "2". Both
     * onOrderDetailsSuccess and onOrderDetailsError hide the loading again. The first load, a
     * successful close or confirm, a confirmed payment, countdown expiry, the refresh event and a
     * return from refund screens all come through here.
     */
    private void requestOrderDetailsInfo() {
        showLoading();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("tabType", "2");
        treeMap.put("orderId", mOrderId);
        LogUtil.INSTANCE.w("测试订单详情-" + mOrderId);
        getMVVMPresenter().requestOrderDetailsInfo(treeMap);
    }

    /**
     * Sends the buyer and order ids of the given bean. onCloseOrderSuccess then notifies order
     * lists and reloads this screen only when the response reports success.
     */
    private void requestCloseOrderData(OrderDetailsInfoBean bean) {
        showLoading();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("buyerId", bean.getBuyerId());
        treeMap.put("orderId", bean.getOrderId());
        getMVVMPresenter().requestCloseOrder(treeMap);
    }

    /**
     * The presenter's reply lands in onReverseSwitchSuccess, which stores the flag and only then
     * loads the order.
     */
    private void requestReverseSwitchData() {
        getMVVMPresenter().requestReverseSwitch();
    }

    /**
     * Called once per poll tick. With no payment number nothing is sent. The reply arrives in
     * onCheckPaySuccess or onCheckPayError.
     */
    private void requestCheckPayData() {
        if (StringUtils.isEmpty(mOrderPaymentNo)) return;
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("orderPaymentNo", mOrderPaymentNo);
        getMVVMPresenter().requestCheckPayStatus(treeMap);
    }

    /**
     * A null bean sends nothing and shows no loading. The password entry is added only for a
     * non-empty pwd, and the value is passed through XEncryptUtils.toEncry first, so the null
     * passed from showPayPwdPop sends just the buyer and order ids. An exception raised while
     * building or sending is printed and not rethrown.
     */
    private void requestConfirmOrderData(OrderDetailsInfoBean bean, String pwd) {
        if (bean == null) return;
        try {
            showLoading();
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("buyerId", bean.getBuyerId());
            treeMap.put("orderId", bean.getOrderId());

            if (!TextUtils.isEmpty(pwd)) {
                treeMap.put("password", XEncryptUtils.toEncry(pwd));
            }

            getMVVMPresenter().requestConfirmOrder(treeMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders one bean in this order: status icon, text, explanation and buttons by orderStatus,
     * then address, goods rows, amounts, payment rows, raise rows and the page-view report. A
     * button only gains behaviour through its tag string, which jumpActivity matches, so a tag
     * changed here must change there too. A status code with no case leaves the status views and
     * buttons as the previous render or the layout left them. Every amount passed to
     * Float.parseFloat must be a numeric string; null or malformed text throws.
     */
    private void refreshUi(OrderDetailsInfoBean tempBean) {
        if (tempBean == null) return;

        // Only the value "1" takes the branches that hide the action buttons. Any other value,
        // including null or empty, takes the regular path.
        String distributionTag = tempBean.getDistributionTag();//0、1分销商，0否1是

        // A countdown from an earlier render is cancelled before the new status is applied.
        stopCountTime();
        // orderStatus must be non-null, because switching on a null String throws a
        // NullPointerException.
        switch (tempBean.getOrderStatus()) {
            //待付款
            case "1001":
                getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_waiting_pay);
                getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_pay));

                // The time left is preCloseTime minus currentTime, both parsed as long with "0" as
                // the fallback, and it is handed to CountDownTimer as milliseconds. Example:
                // currentTime 1000000 and preCloseTime 1900000 give 900000 ms, a 15-minute
                // countdown. When preCloseTime is not later than currentTime, the explanation row
                // is hidden and no countdown starts.
                String serviceTime = StringUtils.formatString(tempBean.getCurrentTime(), "0");
                String payFee = StringUtils.formatString(tempBean.getPreCloseTime(), "0");
                long serviceTimeL = Long.parseLong(serviceTime);
                long payFeeL = Long.parseLong(payFee);
                if (payFeeL > serviceTimeL) {
                    getViewDataBinding().orderExplain.setVisibility(View.VISIBLE);
                    payFeeL = payFeeL - serviceTimeL;
                    LogUtils.e(payFeeL + "：剩余时间");
                    startCountTime(payFeeL);
                } else {
                    getViewDataBinding().orderExplain.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {//分销商
                    getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                    getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                    getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                } else {
                    //取消订单
                    getViewDataBinding().btnStatus01.setText(mActivity.getResources().getString(R.string.order_btn_status_type_close));
                    getViewDataBinding().btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                    getViewDataBinding().btnStatus01.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                    getViewDataBinding().btnStatus01.setTag("order_button_status_close_order");
                    getViewDataBinding().btnStatus01.setVisibility(View.VISIBLE);
                    //待付款
                    getViewDataBinding().btnStatus02.setVisibility(View.VISIBLE);
                    getViewDataBinding().btnStatus02.setText(mActivity.getResources().getString(R.string.order_btn_status_type_waiting_pay));
                    getViewDataBinding().btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                    getViewDataBinding().btnStatus02.setTextColor(ContextCompat.getColor(mActivity, R.color.color_656EFE));
                    getViewDataBinding().btnStatus02.setTag("order_button_status_to_pay");
                }
                // Starts the payment poll on every render of this status, for distributors too.
                // startCountDown first disposes an earlier poll and does nothing when there is no
                // payment number.
                startCountDown();
                break;
            //待确认
            case "1002":
                // Only the distributor case touches the buttons in this status. For other orders
                // the buttons keep the visibility, text and tags from the previous render or the
                // layout.
                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {//分销商
                    getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                    getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                    getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                }

                getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_waiting_confirn);
                getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_confirm));
                getViewDataBinding().orderExplain.setVisibility(View.VISIBLE);
                getViewDataBinding().orderExplain.setText(mActivity.getResources().getString(R.string.orders_details_order_status_confirm));
                break;
            //待发货
            case "2001":
                getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_waiting_send_goods);
                getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_send_goods));
                getViewDataBinding().orderExplain.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {//分销商
                    getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                    getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                    getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                } else {
                    // With the switch on, an empty refundStatus puts the apply-refund action on
                    // the second button, and a non-empty one shows only the view-refund button.
                    // With the switch off, all three buttons are hidden.
                    if (isReverseSwitch) {//开通反向开关
                        if (StringUtils.isEmpty(tempBean.getRefundStatus())) {//不展示退款按钮
                            getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                            getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                            //申请退款
                            getViewDataBinding().btnStatus02.setVisibility(View.VISIBLE);
                            getViewDataBinding().btnStatus02.setText(mActivity.getResources().getString(R.string.order_btn_status_type_apply_return_money));
                            getViewDataBinding().btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                            getViewDataBinding().btnStatus02.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                            getViewDataBinding().btnStatus02.setTag("order_button_status_apply_return_money");
                        } else {//展示退款按钮
                            getViewDataBinding().btnLookReturnMoney.setVisibility(View.VISIBLE);
                            getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                            getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                            getViewDataBinding().btnLookReturnMoney.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                            getViewDataBinding().btnLookReturnMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff666666));
                            getViewDataBinding().btnLookReturnMoney.setTag("order_button_status_look_return_money");
                        }
                    } else {
                        //不开通反向开关，不展示任何按钮
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                    }
                }
                break;
            //待收货
            case "3001":
                getViewDataBinding().orderExplain.setVisibility(View.GONE);

                // getFulfillmentStatus must be non-null for this status, because equals is called
                // on it. Both branches set the same icon; "2003" changes only the status string
                // here and, further down, hides the confirm button.
                if (tempBean.getFulfillmentStatus().equals("2003")) {
                    getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_waiting_send_goods);
                    getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_send_goods_half));
                } else {
                    getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_waiting_send_goods);
                    getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_receiver));
                }

                TextView btnStatus01 = getViewDataBinding().btnStatus01;
                TextView btnStatus02 = getViewDataBinding().btnStatus02;
                TextView btnLookReturnMoney = getViewDataBinding().btnLookReturnMoney;

                // Only null counts as no refund here, so an empty refundStatus string takes the
                // refund-applied branch. Status 2001 uses StringUtils.isEmpty instead.
                if (tempBean.getRefundStatus() == null) {//未申请退款
                    btnLookReturnMoney.setVisibility(View.GONE);
                    btnStatus01.setVisibility(View.VISIBLE);
                    btnStatus01.setText(mActivity.getResources().getString(R.string.order_btn_status_type_look_logistic));
                    btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                    btnStatus01.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                    btnStatus01.setTag("order_button_status_look_logistic");
                    if (tempBean.getFulfillmentStatus().equals("2003")) {//部分发货，只展示查看物流
                        btnStatus02.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {//分销商
                            btnStatus02.setVisibility(View.GONE);//确认收货
                        } else {
                            btnStatus02.setVisibility(View.VISIBLE);//确认收货
                            btnStatus02.setText(mActivity.getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                            btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                            btnStatus02.setTextColor(ContextCompat.getColor(mActivity, R.color.color_656EFE));
                            btnStatus02.setTag("order_button_status_confirm_order");

                        }
                    }
                } else {//已申请退款
                    // Every button except logistics is hidden first. The non-distributor branch
                    // then shows confirm-receipt and view-refund again, so a distributor ends up
                    // with logistics only.
                    btnStatus01.setVisibility(View.VISIBLE);
                    btnStatus01.setText(mActivity.getResources().getString(R.string.order_btn_status_type_look_logistic));
                    btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                    btnStatus01.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                    btnStatus01.setTag("order_button_status_look_logistic");
                    btnStatus02.setVisibility(View.GONE);
                    btnLookReturnMoney.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {//分销商
                        btnStatus02.setVisibility(View.GONE);//确认收货
                    } else {
                        btnStatus02.setVisibility(View.VISIBLE);//确认收货
                        btnStatus02.setText(mActivity.getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                        btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                        btnStatus02.setTextColor(ContextCompat.getColor(mActivity, R.color.color_656EFE));
                        btnStatus02.setTag("order_button_status_confirm_order");
                        //展示退款按钮
                        btnLookReturnMoney.setVisibility(View.VISIBLE);
                        btnLookReturnMoney.setTag("order_button_status_look_return_money");
                    }
                }
                break;
            //交易成功
            case "3002":
            case "8001":
                getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_deal_success));
                getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_complete_order);
                getViewDataBinding().orderExplain.setVisibility(View.GONE);

                //查看物流
                getViewDataBinding().btnStatus01.setVisibility(View.VISIBLE);
                getViewDataBinding().btnStatus01.setText(mActivity.getResources().getString(R.string.order_btn_status_type_look_logistic));
                getViewDataBinding().btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                getViewDataBinding().btnStatus01.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                getViewDataBinding().btnStatus01.setTag("order_button_status_look_logistic");
                getViewDataBinding().btnStatus02.setVisibility(View.GONE);

                // A non-distributor sees the view-refund button only for refundStatus "2". For any
                // other value this branch leaves that button as it was.
                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {//分销商
                    getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                } else {
                    if ("2".equals(tempBean.getRefundStatus())) {//处理完成状态，展示按钮
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.VISIBLE);
                        getViewDataBinding().btnLookReturnMoney.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        getViewDataBinding().btnLookReturnMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff666666));
                        getViewDataBinding().btnLookReturnMoney.setTag("order_button_status_look_return_money");
                    }
                }
                break;
            //交易关闭
            case "9001":
                stopCountTime();
                getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_close);
                getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                // As in status 3001, only a null refundStatus counts as no refund. In the refund
                // case the contact view is made visible, and this method never hides it again.
                if (tempBean.getRefundStatus() == null) {//未申请退款
                    getViewDataBinding().orderStatus.setText("交易关闭");
                    getViewDataBinding().orderExplain.setVisibility(View.GONE);
                    getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                } else {
                    getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.orders_details_order_status_title_close_deal));
                    getViewDataBinding().orderExplain.setVisibility(View.VISIBLE);
                    getViewDataBinding().orderExplain.setText(mActivity.getResources().getString(R.string.orders_details_order_status_title_close_explain_buyer));
                    getViewDataBinding().tvContact.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {//分销商
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                    } else {
                        //展示退款按钮
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.VISIBLE);
                        getViewDataBinding().btnLookReturnMoney.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        getViewDataBinding().btnLookReturnMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff666666));
                        getViewDataBinding().btnLookReturnMoney.setTag("order_button_status_look_return_money");
                    }
                }
                break;
        }


        // With no receiver, the address views keep their earlier text. Only the area value has an
        // empty-string fallback; the other parts are joined as returned, with a tab between name
        // and mobile.
        if (tempBean.getReceiver() != null) {
            OrderDetailsReceiverAddressBean addressBean = tempBean.getReceiver();
            String strNameAndMobile = addressBean.getReceiverName() + "\t" + addressBean.getMobile();
            String strAddress = addressBean.getProvince() + addressBean.getCity() + StringUtils.formatString(addressBean.getArea(), "") + addressBean.getAddress();
            getViewDataBinding().includeLayoutAddress.userNameOrMobileNumber.setText(strNameAndMobile);
            getViewDataBinding().includeLayoutAddress.address.setText(strAddress);
            //刷新地址UI
            getViewDataBinding().includeLayoutAddress.userNameOrMobileNumber.setVisibility(View.VISIBLE);
            getViewDataBinding().includeLayoutAddress.address.setVisibility(View.VISIBLE);
        }

        //商品列表刷新
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        if (!StringUtils.isEmpty(tempBean.getShopName())) {
            CommonOrderItemTitleBean itemTitleBean = new CommonOrderItemTitleBean();
            itemTitleBean.setItemType(OrderListAdapter.ITEM_TYPE_SHOP_NAME);
            itemTitleBean.setOrderId(tempBean.getOrderId());
            itemTitleBean.setOrderNo(tempBean.getOrderNo());
            itemTitleBean.setShopName(tempBean.getShopName());
            itemTitleBean.setOrderStatus(tempBean.getOrderStatus());
            itemTitleBean.setBizScene(tempBean.getBizScene());

            dataList.add(itemTitleBean);
        }
        // getOrderLines must be non-null. Each goods row also carries order-level fields,
        // mOrderPaymentNo and the current switch value, because the adapter decides each line's
        // own buttons from them.
        for (int i = 0; i < tempBean.getOrderLines().size(); i++) {
            OrderListOrderLinesBean orderLinesBean = tempBean.getOrderLines().get(i);
            CommonOrderItemGoodsSkuBean skuBean = new CommonOrderItemGoodsSkuBean();
            skuBean.setItemType(OrderListAdapter.ITEM_TYPE_GOODS_ITEM);
            skuBean.setSkuId(orderLinesBean.getSkuId());
            skuBean.setSkuCode(orderLinesBean.getSkuCode());
            skuBean.setSkuName(orderLinesBean.getSkuName());
            skuBean.setSellerTab(orderLinesBean.getSellerTab());
            skuBean.setPrice(orderLinesBean.getPrice());
            skuBean.setSkuImage(orderLinesBean.getSkuImage());
            skuBean.setTotalQuantity(orderLinesBean.getTotalQuantity());
            skuBean.setValidTime(orderLinesBean.getValidTime());
            skuBean.setOrderId(tempBean.getOrderId());
            skuBean.setCbOrderTypeShow(tempBean.getCbOrderTypeShow());
            skuBean.setOrderStatus(tempBean.getOrderStatus());
            skuBean.setRefundStatus(tempBean.getRefundStatus());
            skuBean.setOrderNo(tempBean.getOrderNo());
            skuBean.orderPaymentNo = this.mOrderPaymentNo;
            skuBean.setOrderLineId(orderLinesBean.getOrderLineId());
            skuBean.setOrderLineRefundStatus(orderLinesBean.getOrderLineRefundStatus());
            skuBean.setCspuId(orderLinesBean.getCspuId());
            skuBean.setSpuId(orderLinesBean.getSpuId());
            skuBean.setAttribute(orderLinesBean.getAttribute());
            // This replaces the order-level value set a few lines above, so the row keeps the
            // line's own value.
            skuBean.setCbOrderTypeShow(orderLinesBean.getCbOrderTypeShow());
            skuBean.canReverseType = orderLinesBean.canReverseType;
            skuBean.setReverseSwitch(isReverseSwitch);
            skuBean.setBizScene(tempBean.getBizScene());
            skuBean.setDistributionTag(distributionTag);
            skuBean.setSkuGoodsTypeDesc(orderLinesBean.getSkuGoodsTypeDesc());
            skuBean.setSkuGoodsType(orderLinesBean.getSkuGoodsType());

            dataList.add(skuBean);

            //留言备注
            if (i == (tempBean.getOrderLines().size() - 1)) {
                if (!StringUtils.isEmpty(tempBean.getBuyerRemark())) {
                    OrderDetailsRemarkBean remarkBean = new OrderDetailsRemarkBean();
                    remarkBean.setItemType(OrderListAdapter.ITEM_TYPE_REMARK_ITEM);
                    remarkBean.setBuyerRemark(tempBean.getBuyerRemark());
                    dataList.add(remarkBean);
                }
            }
        }

        mOrderAdapter.notifyDataSetChanged();

        // itemAmount must be numeric. The rows below read postFee, payableAmount and discountFee
        // the same way.
        getViewDataBinding().goodsTotalMoney.setAmount(Float.parseFloat(tempBean.getItemAmount()), true);

        //代采代付订单展示相关金额
        if (tempBean != null && tempBean.getPurchaseAgencyOrder() == 1) {
            getViewDataBinding().rlGoodsIncomeLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().rlGoodsCustomerRealLayout.setVisibility(View.VISIBLE);

            getViewDataBinding().goodsIncomeMoney.setAmount(Float.parseFloat(tempBean.getIncomeAmount()), true);
            getViewDataBinding().goodsCustomerRealMoney.setAmount(Float.parseFloat(tempBean.getCusRaisePayAmount()), true);
        } else {
            getViewDataBinding().rlGoodsIncomeLayout.setVisibility(View.GONE);
            getViewDataBinding().rlGoodsCustomerRealLayout.setVisibility(View.GONE);
        }

        getViewDataBinding().goodsDeliveryMoney.setAmount(Float.parseFloat(tempBean.getPostFee()), true);

        getViewDataBinding().goodsAllMoney.setAmount(Float.parseFloat(tempBean.getPayableAmount()), true);

        //物流公司
        String logisticsCompanyName = tempBean.getLogisticsCompanyName();
        // An empty company name leaves the label with its previous text.
        if (!TextUtils.isEmpty(logisticsCompanyName)) {
            getViewDataBinding().tvLogistics.setText(logisticsCompanyName);
        }

        // The coupon row appears only for a positive discount, and discountFee is parsed once for
        // the test and again for the amount.
        if (Float.parseFloat(tempBean.getDiscountFee()) > 0) {
            getViewDataBinding().couponRl.setVisibility(View.VISIBLE);
            getViewDataBinding().goodsCouponMoney.setAmount(Float.parseFloat(tempBean.getDiscountFee()), true);
        } else {
            getViewDataBinding().couponRl.setVisibility(View.GONE);
        }

        getViewDataBinding().orderNo.setText(tempBean.getOrderNo());
        String orderCreateTime = DateTimeUtils.formatTimeStamp(tempBean.getCreateTime(), "yyyy-MM-dd HH:mm");
        getViewDataBinding().orderCreateTime.setText(orderCreateTime);

        // The tax row is shown when taxAmount is non-empty, and the value is rounded to two places
        // with HALF_DOWN; for example, "3.456" becomes 3.46. The amount is set in finally, so a
        // parse failure shows 0 instead of leaving an old value.
        if (!StringUtils.isEmpty(tempBean.getTaxAmount())) {
            getViewDataBinding().rlGoodsTaxLayout.setVisibility(View.VISIBLE);
            String taxAmount = "0";
            try {
                float taxValue = Float.parseFloat(tempBean.getTaxAmount());
                BigDecimal taxDecimal = BigDecimal.valueOf(taxValue);
                float roundedTax = taxDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();//保留2位小数点
                taxAmount = roundedTax + "";
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                getViewDataBinding().goodsTaxMoney.setAmount(Float.parseFloat(taxAmount));
            }
        } else {
            getViewDataBinding().rlGoodsTaxLayout.setVisibility(View.GONE);
        }

        //付款方式
        if (tempBean.getOrderStatus().equals("1001") || (tempBean.getPayments() == null || tempBean.getPayments().size() <= 0)) {
            getViewDataBinding().rlOrderTotalLayout.setVisibility(View.VISIBLE);//实际支付总金额（等待付款）
            getViewDataBinding().rlOrderRealPaymentLayout.setVisibility(View.GONE);//实际支付总金额
            getViewDataBinding().rlOrderPayTypeLayout.setVisibility(View.GONE);//支付方式
            getViewDataBinding().rlPayTimeLayout.setVisibility(View.GONE);//支付时间
            getViewDataBinding().rlDealNoLayout.setVisibility(View.GONE);//支付流水号
        } else {
            OrderDetailsPaymentsBean paymentsBean = tempBean.getPayments().get(0);
            if (paymentsBean != null) {
                getViewDataBinding().rlOrderTotalLayout.setVisibility(View.GONE);//实际支付总金额（等待付款）
                getViewDataBinding().rlOrderRealPaymentLayout.setVisibility(View.VISIBLE);//实际支付总金额
                // realPayFee must be numeric once a payment record exists.
                getViewDataBinding().orderRealPayment.setAmount(Float.parseFloat(tempBean.getRealPayFee()), true);

                //支付方式
                if (!StringUtils.isEmpty(paymentsBean.getPayWay())) {
                    getViewDataBinding().rlOrderPayTypeLayout.setVisibility(View.VISIBLE);
                    // Codes 1 to 5 share one label, codes 11 to 15 share another, and 21 and 31
                    // each have their own. Any other code keeps the row visible with its previous
                    // label text.
                    switch (paymentsBean.getPayWay()) {
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                            getViewDataBinding().orderPayType.setText("微信");
                            break;
                        case "11":
                        case "12":
                        case "13":
                        case "14":
                        case "15":
                            getViewDataBinding().orderPayType.setText("支付宝");
                            break;
                        case "21":
                            getViewDataBinding().orderPayType.setText("余额");
                            break;
                        case "31":
                            getViewDataBinding().orderPayType.setText("网银支付");
                            break;
                    }
                } else {
                    getViewDataBinding().rlOrderPayTypeLayout.setVisibility(View.GONE);
                }

                //支付时间
                String payTime = tempBean.getPayTime();
                // payTime is formatted like createTime, to minute precision, and the row is hidden
                // when it is empty.
                if (!StringUtils.isEmpty(payTime)) {
                    getViewDataBinding().rlPayTimeLayout.setVisibility(View.VISIBLE);
                    String orderPayTime = DateTimeUtils.formatTimeStamp(payTime, "yyyy-MM-dd HH:mm");
                    getViewDataBinding().orderPayTime.setText(orderPayTime);
                } else {
                    getViewDataBinding().rlPayTimeLayout.setVisibility(View.GONE);
                }

                //支付流水号
                if (!StringUtils.isEmpty(paymentsBean.getPayRecordId())) {
                    getViewDataBinding().rlDealNoLayout.setVisibility(View.VISIBLE);
                    getViewDataBinding().orderDealNo.setText(paymentsBean.getPayRecordId());
                } else {
                    getViewDataBinding().rlDealNoLayout.setVisibility(View.GONE);
                }
            }
        }

        //加价
        String firstRaiseAmount = tempBean.getFirstRaiseAmount();
        String secondRaiseAmount = tempBean.getSecondRaiseAmount();

        if (!TextUtils.isEmpty(firstRaiseAmount)) {
            getViewDataBinding().rlFirstRaiseAmount.setVisibility(View.VISIBLE);
            getViewDataBinding().tvFirstRaiseAmount.setText("+¥" + firstRaiseAmount);
        }

        if (!TextUtils.isEmpty(secondRaiseAmount)) {
            getViewDataBinding().rlSecondRaiseAmount.setVisibility(View.VISIBLE);
            getViewDataBinding().tvSecondRaiseAmount.setText("+¥" + secondRaiseAmount);
        }

        //埋点上报
        BaseAppLoader.getInstance().setReferUrl("orderDetail");
        JsonObject sensorsObj = new JsonObject();
        sensorsObj.addProperty("title", "订单详情");
        sensorsObj.addProperty("order_No", tempBean.getOrderNo());
        sensorsObj.addProperty("order_id", tempBean.getOrderId());
        sensorsObj.addProperty("order_status", getViewDataBinding().orderStatus.getText().toString());
        ReportDataUtil.reportPageView("order detail", "77..", mFrom + "", sensorsObj);
    }

    /**
     * Dispatches on the tag that refreshUi stored on the clicked button; a null tag or an unknown
     * string does nothing. Apart from logistics, each branch reads mOrderDetailsInfoBean directly
     * (some inside popup callbacks), so it relies on a details response having arrived.
     */
    private void jumpActivity(Object tag) {
        if (tag == null) {
            return;
        }

        Bundle bundle = new Bundle();
        String status = tag.toString();
        switch (status) {
            case "order_button_status_to_pay"://待支付
                // The pay parameters use type "1" and the stored payment number. PARAM_TO_H5_QR is
                // true only when cbOrderType is "2".
                Bundle bundleSet = new Bundle();
                PayParamsBean payParamsBean = new PayParamsBean();
                payParamsBean.setType("1");
                payParamsBean.setOrderNo(mOrderDetailsInfoBean.getOrderNo());
                payParamsBean.paymentNo = mOrderPaymentNo;
                payParamsBean.setBatchPlaceId(mOrderDetailsInfoBean.getBatchPlaceId());
                payParamsBean.setOrderId(mOrderDetailsInfoBean.getOrderId());
                bundleSet.putParcelable("PARAM_BEAN", payParamsBean);
                bundleSet.putBoolean("PARAM_TO_H5_QR", "2".equals(mOrderDetailsInfoBean.getCbOrderType()));
                bundleSet.putString("PAGE_FROM", "orderDetail");
                startActivity(PayOrderActivity.class, bundleSet);

                orderReportClick("订单详情付款", "77.a.1");
                break;
            //查看物流
            case "order_button_status_look_logistic":
                if (mOrderDetailsInfoBean != null) {
                    bundle.putString("PARAM_ID", mOrderDetailsInfoBean.getOrderId());
                    startActivity(LogisticsListActivity.class, bundle);
                }
                break;
            //确认订单
            case "order_button_status_confirm_order":
                // Agency orders first ask the presenter for an account check, answered in
                // orderCheckSuccess. Other orders go straight to the password step.
                if (mOrderDetailsInfoBean.getPurchaseAgencyOrder() == 1) {
                    getMVVMPresenter().orderCheck(mOrderDetailsInfoBean);
                } else {
                    showPayPwdPop();
                }
                break;
            case "order_button_status_look_return_money":
                //查看退款
                bundle = new Bundle();
                bundle.putString("PARAM_ID", mOrderDetailsInfoBean.getOrderNo());
                // With this flag set, onResume reloads the details when the user comes back from
                // the after-sale list.
                native2Refund = true;
                startActivity(AfterSaleListActivity.class, bundle);
                break;
            case "order_button_status_close_order":
                //关闭订单
                orderReportClick("订单详情关闭交易", "77.a.2");
                // The order is closed only when the confirmation popup reports the flag "confirm";
                // any other flag is ignored.
                BusinessUtils.showConfirmPopupView(mActivity, "",
                        getResources().getString(R.string.orders_close_tips), new OnPopupWindowListener() {
                            @Override
                            public void onPopupWindowResult(View popupView, Object result, String flag) {
                                switch (flag) {
                                    case "confirm":
                                        requestCloseOrderData(mOrderDetailsInfoBean);
                                        break;
                                }
                            }
                        });
                break;
            //申请退款
            case "order_button_status_apply_return_money":
                orderReportClick("订单详情申请退款", "77.a.3");
                BusinessUtils.showConfirmPopupView(mActivity,
                        getResources().getString(R.string.order_return_money_tips),
                        getResources().getString(R.string.order_return_money_content)
                        , new OnPopupWindowListener() {
                            @Override
                            public void onPopupWindowResult(View popupView, Object result, String flag) {
                                switch (flag) {
                                    case "confirm":
                                        if (mOrderDetailsInfoBean == null) return;
                                        // Only an order in status 2001 opens the native refund
                                        // flow. For any other status, confirming does nothing.
                                        switch (mOrderDetailsInfoBean.getOrderStatus()) {
                                            case "2001":
                                                //待发货
                                                native2Refund = true;
                                                NativeRnUtils.INSTANCE.native2Refund(mOrderDetailsInfoBean.getOrderId(), 1);
                                                break;
                                        }
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Posts REFRESH_UI_VIEW for other screens. This class's handler reloads only for
     * REFRESH_ORDER_DETAILS_AND_ORDER_LIST, so posting this event does not make this screen reload
     * again.
     */
    private void sendMsgReFreshOrderList() {
        BaseEvent eventBus = new BaseEvent();
        eventBus.setCode(EventCode.REFRESH_UI_VIEW);
        EventBusUtils.sendEvent(eventBus);
    }

    /**
     * Ticks every 1000 ms and writes the remaining time into the explanation row through
     * Html.fromHtml. When it finishes, the details are reloaded unless the activity is finishing
     * or destroyed, so the server decides the status after expiry. This overwrites countDownTimer
     * without cancelling it, so callers stop the old timer first, as refreshUi does.
     */
    public void startCountTime(long millUntilFinished) {
        countDownTimer = new CountDownTimer(millUntilFinished, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String message = "请在" + DateTimeUtils.getDayMinuteSecond(millisUntilFinished) + "内完成付款，否则可能会被抢完";
                getViewDataBinding().orderExplain.setText(Html.fromHtml(message));
            }

            @Override
            public void onFinish() {
                if (!isDestroyed() && !isFinishing()) {
                    requestOrderDetailsInfo();
                }
            }
        }.start();
    }

    /**
     * Does nothing when no timer runs, so refreshUi and onDestroy can both call it.
     */
    private void stopCountTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    //开启订单支付状态轮询
    private void startCountDown() {
        // Without a payment number there is nothing to poll. Any running poll is disposed first,
        // so repeated renders of status 1001 never stack polls.
        if (StringUtils.isEmpty(mOrderPaymentNo)) return;
        stopCountDown();

        // interval emits 0, 1, 2, … once per second starting at once. take keeps mTotalTime + 1 =
        // 11 values, and map turns them into 10, 9, … 0. They arrive on the main thread, where
        // each onNext sends one payment check, and onComplete disposes the subscription after
        // about 10 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mTotalTime + 1)
                .map(aLong -> mTotalTime - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    //关闭订单支付状态轮询
    private void stopCountDown() {
        // Nulling the field lets onSubscribe store the next poll's subscription. Calling this with
        // no active poll does nothing.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.mSubscribe = d;
        Logs.logError(TAG, d.toString());
    }

    @Override
    public void onNext(Long aLong) {
        Logs.logError(TAG, "onNext-->>" + aLong);
        requestCheckPayData();
    }

    @Override
    public void onError(Throwable e) {
        Logs.logError(TAG, "onError-->>" + e.getMessage());
        stopCountDown();
    }

    @Override
    public void onComplete() {
        Logs.logError(TAG, "onComplete");
        stopCountDown();
    }

    /**
     * The request code groupSTORAGECode must match the one passed to hasPermissions, so that the annotation
     * re-runs this method after the grant.
     */
    @AfterPermissionGranted(ManifestPermission.groupSTORAGECode)
    @Override
    public void checkStorage() {
        // When the storage permission group is held, the stored order and the status text now on
        // screen go to BusinessUtils.sendGoodsOrOrderGoodsInfo. Otherwise this method only writes
        // a log line.
        if (getPermissionApply().hasPermissions(ManifestPermission.groupSTORAGECode, ManifestPermission.getGroupSTORAGE())) {
            Logs.logPint("权限申请成功++++++++++++++++++++++++++++");
            BusinessUtils.sendGoodsOrOrderGoodsInfo(mActivity, null, mOrderDetailsInfoBean,
                    getViewDataBinding().orderStatus.getText().toString());
        } else {
            Logs.logPint("权限获取失败++++++++++++++++++++++++++++");
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_copy_order_no) {
            String strOrderNo = getViewDataBinding().orderNo.getText().toString();
            StringUtils.copyData(mActivity, strOrderNo);
        } else if (viewId == R.id.btn_status_01) {
            jumpActivity(v.getTag());
        } else if (viewId == R.id.btn_status_02) {
            jumpActivity(v.getTag());
        } else if (viewId == R.id.btn_look_return_money) {
            jumpActivity(v.getTag());
        } else if (viewId == R.id.tv_contact) {
            checkStorage();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object itemBean = adapter.getData().get(position);
        if (itemBean instanceof CommonOrderItemGoodsSkuBean) {
            CommonOrderItemGoodsSkuBean goodsSkuBean = (CommonOrderItemGoodsSkuBean) adapter.getData().get(position);
            Bundle bundle;
            if (!StringUtils.isEmpty(goodsSkuBean.getSpuId()) || !StringUtils.isEmpty(goodsSkuBean.getCspuId())) {
                bundle = new Bundle();
                bundle.putString("PARAM_SPU_ID", goodsSkuBean.getSpuId());
                bundle.putString("PARAM_C_SPU_ID", goodsSkuBean.getCspuId());
                bundle.putString("GOODS_DETAIL_FROM", "orderDetail");
                BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        Bundle bundle;
        CommonOrderItemGoodsSkuBean bean = (CommonOrderItemGoodsSkuBean) dataList.get(position);
        if (viewId == R.id.btn_apply_return_money) {
            if (view.getTag() != null && view.getTag().equals("order_button_status_apply_return_money")) {
                BusinessUtils.showConfirmPopupView(mActivity,
                        getResources().getString(R.string.order_return_money_tips),
                        getResources().getString(R.string.order_return_money_content)
                        , new OnPopupWindowListener() {
                            @Override
                            public void onPopupWindowResult(View popupView, Object result, String flag) {
                                switch (flag) {
                                    case "confirm":
                                        // The refund request lists exactly one order line, the
                                        // clicked one, and the same line id is also sent as
                                        // PARAM_ORDER_LINE_ID.
                                        ArrayList<OrderLineApplyRefundParamsBean> orderLineList = new ArrayList<>();
                                        OrderLineApplyRefundParamsBean orderLineApplyRefundParamsBean = new OrderLineApplyRefundParamsBean();
                                        orderLineApplyRefundParamsBean.setOrderLineId(bean.getOrderLineId());
                                        orderLineList.add(orderLineApplyRefundParamsBean);
                                        Bundle refundBundle = new Bundle();
                                        refundBundle.putString("PARAM_ID", bean.getOrderId());
                                        refundBundle.putString("PARAM_ORDER_STATUS", bean.getOrderStatus());
                                        refundBundle.putParcelableArrayList("PARAM_LIST", orderLineList);
                                        refundBundle.putString("GET_URL", bean.getSkuImage());
                                        // GET_TITLE carries the status text now on screen, not a
                                        // value from the bean.
                                        refundBundle.putString("GET_TITLE", getViewDataBinding().orderStatus.getText().toString());
                                        refundBundle.putString("PARAM_ORDER_TOTAL_QUANTITY", bean.getTotalQuantity());
                                        refundBundle.putString("PARAM_ORDER_LINE_ID", bean.getOrderLineId());
                                        refundBundle.putString("PARAM_SKU_ID", bean.getSkuId());
                                        startActivity(ApplyAfterSaleTypeActivity.class, refundBundle);
                                        native2Refund = true;
                                        break;
                                }
                            }
                        });
            } else if (view.getTag() != null && view.getTag().equals("order_button_status_look_return_money")) {
                //查看退款
                bundle = new Bundle();
                bundle.putString("PARAM_ID", bean.getOrderNo());
                startActivity(AfterSaleListActivity.class, bundle);
                native2Refund = true;
            }
        }
    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsInfoBean tempBean) {
        hideLoading();
        mOrderDetailsInfoBean = tempBean;
        refreshUi(tempBean);
    }

    @Override
    public void onOrderDetailsError(Object throwable, String message) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, message);
    }

    @Override
    public void onCloseOrderSuccess(Response response) {
        hideLoading();
        if (response.isSuccess()) {
            sendMsgReFreshOrderList();
            requestOrderDetailsInfo();
        } else {
            ToastHelper.showMsgShort(mActivity, response.getMsg());
        }
    }

    @Override
    public void onCloseOrderError(Object throwable, String message) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, message);
    }

    @Override
    public void onConfirmOrderSuccess(Response response) {
        hideLoading();
        if (response.isSuccess()) {
            sendMsgReFreshOrderList();
            requestOrderDetailsInfo();
        } else {
            ToastHelper.showMsgShort(mActivity, response.getMsg());
        }
        if (mPassPPW != null && mPassPPW.isShow()) {
            mPassPPW.dismiss();
        }
    }

    @Override
    public void onConfirmOrderError(Object throwable, String message) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, message);
    }

    @Override
    public void onReverseSwitchSuccess(Response response) {
        isReverseSwitch = Boolean.parseBoolean(response.getData().toString());
        requestOrderDetailsInfo();
    }

    @Override
    public void onCheckPaySuccess(Response response) {
        if (!response.isSuccess()) return;
        if (Boolean.parseBoolean(response.getData().toString())) {
            if ("QR_WEB".equals(mFrom)) {
                BaseEvent eventBus = new BaseEvent();
                eventBus.codeString = mFrom;
                EventBusUtils.sendEvent(eventBus);
            }
            requestOrderDetailsInfo();
            stopCountDown();
        }
    }

    @Override
    public void onCheckPayError(Object throwable, String message) {
        stopCountDown();
        if (!TextUtils.isEmpty(mFrom)) {
            finish();
        }
    }

    @Override
    public void orderCheckSuccess(Response<Boolean> response, OrderDetailsInfoBean bean) {
        Boolean isIncomeAccount = response.getData();
        if (isIncomeAccount != null && isIncomeAccount) {//true未开通：显示 false为开通
            BusinessUtils.baseConfirmPopupView(mActivity,
                    "未开通收益账户",
                    "您未开通收益账户，请在订单确认收货前开通，否则加价分享的收益无效。",
                    "关闭", "去开通", new OnPopupWindowListener() {
                        @Override
                        public void onPopupWindowResult(View popupView, Object result, String flag) {
                            switch (flag) {
                                case "confirm":
                                    NativeRnUtils.INSTANCE.native2Wallet();
                                    break;
                            }
                        }
                    });
        } else {
            showPayPwdPop();
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent eventBus) {
        super.onReceiveEventMain(eventBus);
        if (eventBus.getCode() == EventCode.REFRESH_ORDER_DETAILS_AND_ORDER_LIST) {

            requestOrderDetailsInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPassPPW != null) {
            if (mPassPPW.isShow()) {
                mPassPPW.dismiss();
            }

            mPassPPW = null;
        }

        stopCountDown();
        stopCountTime();
    }

    /**
     * Set just before leaving for a refund or after-sale screen. onResume clears it and reloads
     * the details once.
     */
    private boolean native2Refund = false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PARAM_ID", mOrderId);
        outState.putString("PARAM_ORDER_PAYMENT_ID", mOrderPaymentNo);
        outState.putString("PAGE_FROM", mFrom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (native2Refund) {
            native2Refund = false;
            requestOrderDetailsInfo();
        }
    }

    /**
     * Reads mOrderDetailsInfoBean without a null check, so it must run after the details have
     * loaded.
     */
    private void orderReportClick(String title, String spm) {
        //点击上报
        JsonObject sensorsObj = new JsonObject();
        sensorsObj.addProperty("title", title);
        sensorsObj.addProperty("order_No", mOrderDetailsInfoBean.getOrderNo());
        sensorsObj.addProperty("order_id", mOrderDetailsInfoBean.getOrderId());
        sensorsObj.addProperty("order_status", getViewDataBinding().orderStatus.getText().toString());
        ReportDataUtil.reportClick("order detail", spm, sensorsObj);
    }

    private void showPayPwdPop() {
        // Both flags go through Boolean.parseBoolean, so null or any text other than "true"
        // (ignoring case) counts as false. If payPassword is false, a prompt opens the password
        // settings screen on confirm. If payPassword and hasPayPassword are both true, the confirm
        // request is sent without a password. If payPassword is true and hasPayPassword is false,
        // the password popup is shown.
        PaySettingBean paySettingBean = UserInfoUtils.getUserPrivateInfo();
        if (Boolean.parseBoolean(paySettingBean.getPayPassword())) {
            if (Boolean.parseBoolean(paySettingBean.getHasPayPassword())) {
                requestConfirmOrderData(mOrderDetailsInfoBean, null);
            } else {
                PasswordPopupView passwordPopupView = new PasswordPopupView(mActivity);
                // The confirm request goes out as soon as the input is full. The popup stays open
                // until onConfirmOrderSuccess or onDestroy dismisses it.
                passwordPopupView.setOnPasswordFullListener(new PasswordEditText.PasswordFullListener() {
                    @Override
                    public void passwordFull(String password) {
                        requestConfirmOrderData(mOrderDetailsInfoBean, password);
                    }
                });
                // Centered popup that a touch outside cannot dismiss. A new one is built on every
                // call and replaces the previous reference.
                mPassPPW = new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(false)
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .popupType(PopupType.Center)
                        .asCustom(passwordPopupView);
                mPassPPW.show();
            }
        } else {
            BusinessUtils.baseConfirmPopupView(mActivity,
                    getResources().getString(R.string.setting_pay_pwd_tips),
                    getResources().getString(R.string.setting_pay_pwd_content),
                    getResources().getString(R.string.setting_pay_pwd_btn_cancel),
                    getResources().getString(R.string.setting_pay_pwd_btn_confirm), new OnPopupWindowListener() {
                        @Override
                        public void onPopupWindowResult(View popupView, Object result, String flag) {
                            switch (flag) {
                                case "confirm":
                                    BusinessUtils.toBasePwd(mActivity, "PARAM_PAY_PWD");
                                    break;
                            }
                        }
                    });
        }
    }
}
