/*
 * Shows the payment page for one or more orders. It reads the launch parameters, asks the
 * presenter for the amount, deadline and payment channels, lets the user pick one channel, and
 * starts the payment that matches the chosen payWay code. There are two request flows, chosen in
 * initView from mFrom and successRNUrl: the batch flow (requestPayList, then requestCreatePayInfo,
 * keyed by batchPlaceId) and the RN "SQ" flow (requestPayListSQ, then requestCreatePayInfoSQ,
 * keyed by orderNo). Presenter callbacks fill the shared fields mPayOrderManagerBean and
 * mPayChannelListBean, which the pay button reads. Once mPayFacade exists, each onResume queries
 * the order again, so a return from an outside payment shows the confirm dialog or runs
 * paySuccess.
 */
package com.library.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torritor.payapi.PayFacade;
import com.torritor.payapi.PayResultListener;
import com.torritor.payapi.alipay.AliPayConfig;
import com.torritor.payapi.wxpay.WXPayConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.common.widget.PasswordEditText;
import com.library.ui.R;
import com.library.ui.adapter.pay.PayOrderAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.PayBean;
import com.library.ui.bean.pay.PayChannelListBean;
import com.library.ui.bean.pay.PayOrderManagerBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.bean.pay.PaySuccessBean;
import com.library.ui.bean.pay.PayWayBean;
import com.library.ui.databinding.ActivityPayOrderDataBinding;
import com.library.ui.mvvm_presenter.PayOrderPresenter;
import com.library.ui.mvvm_view.PayOrderUiView;
import com.library.ui.popupwindow.PasswordPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.WxShareUtil;
import com.library.ui.utils.encodeutils.XEncryptUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements PayOrderUiView so that presenter results come back to the on...Success and on...Error
 * methods below, and PayResultListener so that it can be handed to PayFacade.
 */
public class PayOrderActivity
        extends BaseActivity<PayOrderUiView, PayOrderPresenter, ActivityPayOrderDataBinding>
        implements View.OnClickListener, OnItemChildClickListener, PayOrderUiView, CompoundButton.OnCheckedChangeListener, PayResultListener {
    /**
     * Comes from the PARAM_BEAN extra, or is built from mRnMap when successRNUrl is present; while
     * it is null, creating the payment and querying the order fall back to mRnMap.
     */
    private PayParamsBean mPayParamsBean;
    /**
     * Holds either the saved state or the intent extras; the web-page branch of onClick adds
     * GET_URL and PARAM_FROM to it, so the launch extras travel on to the web page activity.
     */
    private Bundle bundle = new Bundle();
    private PayOrderAdapter mPayOrderAdapter;
    private PayFacade mPayFacade;
    /**
     * Currently chosen channel; null means nothing is selected, and the pay button then only shows
     * a tip.
     */
    private PayChannelListBean mPayChannelListBean;
    /**
     * Last pay-list result; its payAmt is an integer string that the code divides by 100 before
     * showing it.
     */
    private PayOrderManagerBean mPayOrderManagerBean;
    /**
     * Passed as the source to the page-view report.
     */
    private String mPageFrom = "";

    /**
     * Password typed into the popup; it is encrypted only when it is put into the create request,
     * and it stays set for later requests.
     */
    private String mPayPassword;
    /**
     * Read at init and again after PAY_PWD_SUCCESS; while it is null the pay button does nothing.
     */
    private PaySettingBean mPaySettingBean;
    /**
     * True until a payment is started; it picks the dialog wording and decides whether the
     * dialog's confirm runs paySuccess. It is set back to true when starting fails in
     * onCreatePayInfoSuccess.
     */
    private boolean needTipPayAgain = true;
    private CountDownTimer countDownTimer;
    /**
     * Password popup; paySuccess dismisses it and onDestroy destroys it.
     */
    private BasePopupView mPassPPW;

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_order;
    }

    /**
     * Reads the launch data, builds the toolbar, the amount views and the channel list, then
     * starts one list request. The RN launch without successRNUrl goes through requestDataSQ;
     * every other case goes through requestData, which sends nothing while mPayParamsBean is null.
     */
    @Override
    public void initView(View rootView, Bundle bundle) {
        // A saved-state bundle restores only PAGE_FROM when there are no intent extras. The pay
        // params and RN map are read from the intent extras whenever they exist.
        if (bundle != null && (getIntent() == null || getIntent().getExtras() == null)){
            this.bundle = bundle;
            mPageFrom = bundle.getString("PAGE_FROM", "");
        }else if (getIntent() != null && getIntent().getExtras() != null) {
            this.bundle = getIntent().getExtras();
            mPayParamsBean = this.bundle.getParcelable("PARAM_BEAN");
            mToH5QR = this.bundle.getBoolean("PARAM_TO_H5_QR",false);

            if (this.bundle != null){
                // A non-empty "from" keeps the page open after payment, and lets the
                // order-completed event return a result and close it.
                mFrom = this.bundle.getString("from");

                /** rn跳转的参数 **/
                mRnMap = (HashMap)this.bundle.getSerializable("mapData");
                mPageFrom = this.bundle.getString("PAGE_FROM" , "");
                /** 合单支付Rn跳转成功的链接 **/
                if(mRnMap!=null && mRnMap.containsKey("successRNUrl")){
                    successRNUrl = mRnMap.get("successRNUrl").toString();

                    if(mRnMap.containsKey("isReverse")){
                        // Numbers in the map arrive as Double, so 1.0 becomes 1 before requestData
                        // sends it.
                        isReverse = new Double((Double) mRnMap.get("isReverse")).intValue();
                    }

                    if (!TextUtils.isEmpty(successRNUrl)) {
                        // 合多单支付成功的收银台页面参数
                        String batchPlaceId = (String) mRnMap.get("batchPlaceId");
                        String orderId = (String) mRnMap.get("orderId");
                        String orderNo = (String) mRnMap.get("orderNo");
                        String paymentNo = (String) mRnMap.get("paymentNo");
                        String type = (String) mRnMap.get("type");

                        // 赋值给bean当中，方便调用原逻辑
                        mPayParamsBean = new PayParamsBean();
                        mPayParamsBean.setBatchPlaceId(batchPlaceId);
                        mPayParamsBean.setOrderId(orderId);
                        mPayParamsBean.setOrderNo(orderNo);
                        mPayParamsBean.paymentNo = paymentNo;
                        mPayParamsBean.setType(type);
                    }
                }
            }
        }
        BaseAppLoader.getInstance().setReferUrl("payment");
        initToolBar();
        initWidget();
        initAdapter();

        if ("rn".equals(mFrom) && TextUtils.isEmpty(successRNUrl)) {
            requestDataSQ();
        }else {
            requestData();
        }
    }

    private void initToolBar() {
        ToolBarUtils toolBarUtils = ToolBarUtils.getInstance();
        toolBarUtils.setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.pay_order));
        // The toolbar's left title opens the same leave dialog as the back key.
        getViewDataBinding().toolbarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmPay(true); //取消支付
            }
        });
        // Color 0 is fully transparent.
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(0);
    }

    private void initWidget() {
        getViewDataBinding().tvPay.setOnClickListener(this);
        getViewDataBinding().llMoney.tvSymbol.setTextColor(getResources().getColor(R.color.color_FF4746));
        getViewDataBinding().llMoney.goodsTotalPrice.setTextColor(getResources().getColor(R.color.color_FF4746));
        getViewDataBinding().llMoney.goodsTotalPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        getViewDataBinding().llMoney.tvSymbol.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Loaded here so that onClick can check the password flags without a request.
        mPaySettingBean = UserInfoUtils.getUserPrivateInfo();
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().recyclerView);
        mPayOrderAdapter = new PayOrderAdapter();
        getViewDataBinding().recyclerView.setAdapter(mPayOrderAdapter);
        // Clicks on a row's cb_balance child reach onItemChildClick.
        mPayOrderAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Batch-flow list request; the result arrives in onPayListSuccess or onPayListError.
     */
    private void requestData() {
        if(mPayParamsBean!=null){
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("batchPlaceId", mPayParamsBean.getBatchPlaceId());
            treeMap.put("type", mPayParamsBean.getType());
            treeMap.put("isReverse", isReverse);
            treeMap.put("orderPaymentNo", mPayParamsBean.paymentNo);
            getMVVMPresenter().requestPayList(treeMap);
        }
    }

    /**
     * RN-flow list request keyed by sellerId and orderNo. The type is turned into an int, e.g. "3"
     * or 3.0 both become 3, and is written back into mRnMap so that requestCreatePayInfoSQ later
     * sends the same int. Other value types give 0, and a non-numeric string makes parseInt throw.
     */
    private void requestDataSQ() {
        if(mRnMap !=null){
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("sellerId", mRnMap.get("sellerId"));
            treeMap.put("orderNo", mRnMap.get("orderNo"));
            if(mRnMap.get("type")!=null){
                int type = 0;
                Object objType = mRnMap.get("type");
                if(objType instanceof String){
                    type = Integer.parseInt((String) objType);
                }else if(objType instanceof Double){
                    type = ((Double) objType).intValue();
                }
                mRnMap.put("type",type);
                treeMap.put("type",type);
            }
            getMVVMPresenter().requestPayListSQ(treeMap);
        }
    }

    /**
     * Callers must have a chosen channel and a loaded pay list, because both are dereferenced.
     * Loading is shown only when a request is actually sent; it is hidden in
     * onCreatePayInfoSuccess or onCreatePayInfoError. With neither mPayParamsBean nor a non-empty
     * mRnMap, nothing happens.
     */
    private void requestCreatePayData() {
        String payWay = mPayChannelListBean.getPayWay();
        if(mPayParamsBean != null){
            showLoading();
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("batchPlaceId", mPayParamsBean.getBatchPlaceId());
            treeMap.put("type", mPayParamsBean.getType());
            treeMap.put("from", "CART");
            treeMap.put("payAmt", mPayOrderManagerBean.getPayAmt());
            treeMap.put("payChannel", mPayChannelListBean.getPayChannel());
            // An empty password is left out, so the hasPayPassword route sends no password unless
            // one was typed earlier.
            if (!StringUtils.isEmpty(mPayPassword)) {
                treeMap.put("payPassword", XEncryptUtils.toEncry(mPayPassword));
            }
            treeMap.put("payWay", payWay);
            treeMap.put("orderPaymentNo", mPayParamsBean.paymentNo);

            getMVVMPresenter().requestCreatePayInfo(treeMap);
        }else{
            if(mRnMap != null && mRnMap.size() > 0){
                showLoading();
                // The RN request sends neither a password nor a payment number.
                TreeMap<String, Object> treeMap = new TreeMap<>();
                treeMap.put("orderNo", mRnMap.get("orderNo"));
                if(mRnMap.get("type")!=null){
                    treeMap.put("type",  mRnMap.get("type"));
                }
                treeMap.put("from", "CART");
                treeMap.put("payAmt", mPayOrderManagerBean.getPayAmt());
                treeMap.put("payChannel", mPayChannelListBean.getPayChannel());
                treeMap.put("payWay", payWay);
                getMVVMPresenter().requestCreatePayInfoSQ(treeMap);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: the timed-out tag, the click throttle, a chosen channel, then
        // loaded settings. Any one of them failing ends the click.
        if (view.getId() == R.id.tv_pay) {
                Object btnTag = getViewDataBinding().tvPay.getTag();
                // Tag 1 is set by the countdown's onFinish.
                if(btnTag != null && Integer.valueOf(btnTag.toString()) == 1){
                    showToast("支付超时，请勿支付");
                    return;
                }
                if (!isDelayClick()) {
                    return;
                }
                if (mPayChannelListBean == null) {
                    ToastHelper.showMsgShort(mActivity, R.string.pay_order_choose_tips);
                    return;
                }
                if (mPaySettingBean == null) {//没有数据的状态不操作
                    return;
                }

                String payWay = mPayChannelListBean.getPayWay();
                // Routes by payWay: some codes ask the server for payment info, "1" opens a mini
                // program, "4" and "14" open a web page, and "21" pays from the balance. Codes not
                // listed do nothing.
                switch (payWay) {
                    case "2":
                    case "3":
                    case "5": //微信支付
                    case "10":
                    case "11":
                    case "12": //支付宝
                    case "13": //支付宝IOS应用间跳转支付API
                    case "15": //支付宝小程序支付2.0
                        // Cleared before the request, so that a later leave or return dialog asks
                        // whether the payment is done instead of urging the user to pay.
                        needTipPayAgain = false;
                        requestCreatePayData();
                        break;
                    case "1":
                        needTipPayAgain = false;
                        if(mPayFacade == null){
                            mPayFacade = new PayFacade(this);
                        }
                        // Multiplies the displayed amount text by 100, so 12.34 becomes 1234, the
                        // same scale as payAmt.
                        long appPayMoney = CompuUtils.multiplyLong(getViewDataBinding().llMoney.goodsTotalPrice.getText().toString(), "100");
                        String appPayUrl1 = "/pages/pay/appPay/index?";
                        appPayUrl1 = appPayUrl1 + "token=Bearer " + UserInfoUtils.getEncodeToken() + "&";
                        appPayUrl1 = appPayUrl1 + "batchPlaceId=" + mPayParamsBean.getBatchPlaceId() + "&";
                        appPayUrl1 = appPayUrl1 + "payAmt=" + appPayMoney + "&";
                        appPayUrl1 = appPayUrl1 + "payChannel=" + mPayChannelListBean.getPayChannel();
                        // The page stays open; mPayFacade was created above only so that onResume
                        // queries the order when the user comes back.
                        WxShareUtil.LaunchMiniApp(appPayUrl1, null);
                        break;
                    case "4":
                    case "14": //单笔多单支付宝
                        needTipPayAgain = false;
                        // The web-page route puts every parameter into the query after the "#"
                        // fragment; payAmt is sent unscaled here, unlike the mini-program route.
                        String payUrl = "token=" + UserInfoUtils.getEncodeToken() + "&";
                        payUrl += "type=" + mPayParamsBean.getType() + "&";
                        payUrl += "batchPlaceId=" + mPayParamsBean.getBatchPlaceId() + "&";
                        payUrl += "payAmt=" + mPayOrderManagerBean.getPayAmt() + "&";
                        payUrl += "payWay=" + payWay + "&";
                        payUrl += "noStatusBar=1&";
                        payUrl += "payChannel=" + mPayChannelListBean.getPayChannel() + "&";
                        payUrl += "orderPaymentNo=" + mPayParamsBean.paymentNo;

                        payUrl = UrlFormatUtil.getH5BaseUrl() + "#/pages/order/pay/index?" + payUrl;
                        bundle.putString("GET_URL", payUrl);
                        bundle.putInt("PARAM_FROM", 1);
                        BusinessUtils.toH5WebViewActivity(mActivity, bundle);
                        // The page closes at once, so no order check runs on return.
                        finish();
                        break;
                    case "21":
                        // Boolean.parseBoolean gives false for null and for any text other than
                        // "true" (case ignored). With hasPayPassword the payment is created
                        // without the popup.
                        if (Boolean.parseBoolean(mPaySettingBean.getHasPayPassword())) {//hasPayPassword为true时直接发起支付
                            needTipPayAgain = false;
                            requestCreatePayData();
                            return;
                        }
                        // If a password has been set, the popup collects it before the create
                        // request; if not, the dialog offers the password setup, and the
                        // PAY_PWD_SUCCESS event later reloads the settings.
                        if (Boolean.parseBoolean(mPaySettingBean.getPayPassword())) {//判断是否设置过密码
                            if (mPayChannelListBean.getPayWay().equals("21")) {
                                showPasswordPopupView();
                            }else {
                                needTipPayAgain = false;
                                requestCreatePayData();
                            }
                        } else {//未设置密码，提示去设置密码
                            BusinessUtils.baseConfirmPopupView(mActivity,
                                    getResources().getString(R.string.setting_pay_pwd_tips),
                                    getResources().getString(R.string.setting_pay_pwd_content),
                                    getResources().getString(R.string.setting_pay_pwd_btn_cancel),
                                    getResources().getString(R.string.setting_pay_pwd_btn_confirm),
                                    new OnPopupWindowListener() {
                                        @Override
                                        public void onPopupWindowResult(View view, Object object, String action) {
                                            switch (action) {
                                                case "confirm":
                                                    BusinessUtils.toBasePwd(mActivity, "PARAM_PAY_PWD");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                        }
                        break;
                }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.cb_balance) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    PayChannelListBean bean = (PayChannelListBean) adapter.getData().get(position);
                    if ("21".equals(bean.getPayWay())) {//余额支付
                        if (mPayOrderManagerBean != null) {
                            String totalMoney = mPayOrderManagerBean.getPayAmt(); //支付金额
                            totalMoney = CompuUtils.divide(totalMoney, "100").toString();
                            String balanceMoney = bean.getBalance(); //余额
                            balanceMoney = CompuUtils.divide(balanceMoney, "100").toString();
                            if (CompuUtils.compareTo(totalMoney, balanceMoney) > 0) {
                                ToastHelper.showMsgShort(mActivity, "余额不足");
                                checkBox.setChecked(false);
                                checkBox.setClickable(true);
                                return;
                            }
                        }
                    }
                    mPayChannelListBean = bean;
                    mPayOrderAdapter.setItemViewChoose(position);
                }else{
                    mPayChannelListBean = null;
                    mPayOrderAdapter.setItemViewChoose(-1);
                }
                checkBox.setOnCheckedChangeListener(this);
                updateBtnStyle();
        }
    }

    @Override
    public void onPayListSuccess(PayOrderManagerBean tempBean) {
        // Stored first, because refreshUi and the later create request read it.
        mPayOrderManagerBean = tempBean;
        refreshUi(tempBean);
    }

    @Override
    public void onPayListError(Object errCode, String desc) {
        ToastHelper.showMsgShort(mActivity, desc);
    }

    @Override
    public void onPayListSQSuccess(PayOrderManagerBean tempBean) {
        mPayOrderManagerBean = tempBean;
        refreshUi(tempBean);
    }

    @Override
    public void onPayListSQError(Object errCode, String desc) {
        //errCode业务码，desc:出错原因
        ToastHelper.showMsgShort(mActivity, desc);
    }

    /**
     * Starts the payment picked by the chosen payWay, using the server's payInfo. Codes not listed
     * do nothing, and loading is already hidden.
     */
    @Override
    public void onCreatePayInfoSuccess(CreatePayInfoBean tempBean) {
        hideLoading();
        try {
            // The selection can be cleared while the request is in flight; then nothing is
            // started.
            if (mPayChannelListBean == null) {
                return;
            }
            String payWay = mPayChannelListBean.getPayWay();
            switch (payWay) {
                case "3":
                case "4":
                case "5": //微信支付
                case "2":
                case "1": //微信支付
                    if(tempBean.getPayInfo() != null){
                        if(mPayFacade == null){
                            mPayFacade = new PayFacade(this);
                        }
                        // payInfo is JSON for PayBean; its fields are copied one by one into
                        // WXPayConfig.
                        PayBean bean = GsonUtils.jsonToBean(tempBean.getPayInfo(), PayBean.class);
                        mPayFacade.pay(new WXPayConfig.Builder()
                                .with(mActivity)
                                .setAppId(bean.getAppid())
                                .setPartnerId(bean.getPartnerid())
                                .setPrepayId(bean.getPrepayid())
                                .setNonceStr(bean.getNoncestr())
                                .setTimeStamp(bean.getTimestamp())
                                .setSign(bean.getSign())
                                .build());
                    }
                    break;
                case "12": //支付宝支付
                case "13": //支付宝IOS应用间跳转支付API
                case "15": //小程序支付宝
                case "11":
                case "14": //单笔多单支付宝
                case "10": //支付宝单笔单
                    // The facade is created before the payInfo check, so that onResume also
                    // queries the order after a callUrl was opened with ACTION_VIEW.
                    if(mPayFacade == null){
                        mPayFacade = new PayFacade(this);
                    }
                    if(tempBean.getPayInfo() != null){
                        String payInfo = tempBean.getPayInfo();
                        mPayFacade.pay(new AliPayConfig.Builder()
                                .with(mActivity)
                                .setOrderInfo(payInfo)
                                .build());
                    }else{
                        String callUrl = tempBean.getCallUrl();
                        if (!TextUtils.isEmpty(callUrl)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(callUrl));
                            startActivity(intent);
                        }
                    }
                    break;
                case "21":
                    // For balance payment the server response itself means success, so no outside
                    // step follows.
                    paySuccess();
                    break;
            }
        } catch (Exception e) {
            // Any exception here, such as bad payInfo JSON or no activity for callUrl, is
            // printed and, unless the balance payment already went through, shown to the user.
            // Loading has already been hidden.
            e.printStackTrace();
            if (!"21".equals(mPayChannelListBean.getPayWay())) {
                needTipPayAgain = true;
                ToastHelper.showMsgShort(mActivity, "支付发起失败，请重试");
            }
        }
    }

    @Override
    public void onCreatePayInfoError(Object errCode, String desc) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, desc);
    }


    @Override
    public void onOrderDetailsSuccess(OrderDetailsInfoBean tempBean) {
        hideLoading();
        if (tempBean != null) {
            if("1001".equals(tempBean.getOrderStatus())){
                showConfirmPay(false);
            }else {
                paySuccess();
            }
        }else {
            showConfirmPay(false);
        }
    }

    @Override
    public void onOrderDetailsError(Object errCode, String desc) {
        hideLoading();
        showConfirmPay(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmPay(true);
            consumed = true;
        }
        return consumed;
    }
    @Override
    public void onReceiveEventMain(BaseEvent event) {
        if (event.getCode() == EventCode.PAY_PWD_SUCCESS) {//刷新支付设置
            mPaySettingBean = UserInfoUtils.getUserPrivateInfo();
        }
        // Only launches that passed "from" send the order-completed result, a map with "status"
        // set to the string "true".
        if (!TextUtils.isEmpty(mFrom) && event.getCode() == EventCode.PAY_SUCCESS_TO_RN_ORDER) { //订单完成后返回结果并关闭页面
            Map<String,Object> mData = new HashMap<>();
            mData.put("status", "true");
            Intent intent = new Intent();
            intent.putExtra("mData", (Serializable) mData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPayFacade != null){
            mPayFacade.clear();
            mPayFacade = null;
        }
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(mPassPPW != null){
            mPassPPW.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mPayFacade != null){
            if(mPayParamsBean!=null) {
                requestOrderDetailsInfo(mPayParamsBean.getOrderId());
            }else{
                if(mRnMap != null && mRnMap.size() > 0){
                    requestOrderDetailsInfo(mRnMap.get("orderNo").toString());
                }
            }
        }
    }

    /**
     * Shows loading; the result comes back in onOrderDetailsSuccess or onOrderDetailsError, which
     * hide it.
     */
    private void requestOrderDetailsInfo(String mOrderId){
        showLoading();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("tabType", "2");
        treeMap.put("orderId", mOrderId);
        getMVVMPresenter().requestOrderDetailsInfo(treeMap);
    }


    /***************************************原生跳转RN***********************************************/
    /**
     * 合单支付成功后跳转的RN地址
     **/
    private String successRNUrl;
    /**
     * Map from the "mapData" extra; the keys read are successRNUrl, isReverse, batchPlaceId,
     * orderId, orderNo, paymentNo, type and sellerId.
     */
    private HashMap mRnMap;
    // 来源，"rn" 表示从RN页面跳转进来
    private String mFrom;
    /**
     * Stays 0 unless the RN map carries isReverse.
     */
    private int isReverse = 0;
    private boolean mToH5QR;

    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPayConfirming() {

    }

    @Override
    public void onPayFailure() {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Shows the amount, starts the deadline countdown, fills the channel list and preselects the
     * first row. preCloseTime is read as a deadline in epoch milliseconds: a deadline 60,000 ms
     * after now gives a 60 s countdown. A non-numeric value makes parseLong throw.
     */
    private void refreshUi(PayOrderManagerBean tempBean) {
        if (tempBean == null) {
            return;
        }

        String totalMoney = tempBean.getPayAmt(); //支付金额
        // payAmt "1999" is shown as 19.99, and the adapter gets the same text.
        totalMoney = CompuUtils.divide(totalMoney, "100").toString();
        getViewDataBinding().llMoney.goodsTotalPrice.setText(totalMoney);

        String timeLeft = tempBean.getPreCloseTime();
        long curTime = System.currentTimeMillis();
        long delayTime = 0;
        if(!TextUtils.isEmpty(timeLeft)){
            delayTime = Long.parseLong(timeLeft) - curTime;
        }
        // delayTime stays 0 when there is no deadline, so this branch runs only for a past
        // deadline.
        if(delayTime<0){
            getViewDataBinding().tvOrderLeftTimeFlag.setText("支付超时，请勿支付");
            getViewDataBinding().tvOrderLeftTime.setVisibility(View.GONE);
        }
        // A CountDownTimer started with zero or negative time calls onFinish() at once, so a past
        // deadline marks the order as timed out immediately. An empty one starts no countdown.
        if (!TextUtils.isEmpty(timeLeft)) {
            startCountTime(delayTime);
        }
        mPayOrderAdapter.setPayAmt(totalMoney);

        List<PayChannelListBean> mArrayList = tempBean.getPayChannelList();
        // The RN flow without successRNUrl keeps only channels that offer payWay "12" or "2". Each
        // kept channel takes the first of those it lists as its payWay; other channels are
        // dropped.
        if ("rn".equals(mFrom) && TextUtils.isEmpty(successRNUrl)) {
            List<PayChannelListBean> list = new ArrayList<>();
            for (PayChannelListBean payChannelListBean : mArrayList) {
                List<PayWayBean> payWayList = payChannelListBean.getPayWayList();
                for (int i = 0; i < payWayList.size(); i++) {
                    PayWayBean payWayBean = payWayList.get(i);
                    if ("12".equals(payWayBean.payWay) || "2".equals(payWayBean.payWay)) {
                        payChannelListBean.setPayWay(payWayBean.payWay);
                        list.add(payChannelListBean);
                        break;
                    }
                }
            }
            mPayOrderAdapter.setList(list);
        }else{
            mPayOrderAdapter.setList(mArrayList);
        }

        // An empty list leaves the current selection and button label as they were.
        List<PayChannelListBean> listData = mPayOrderAdapter.getData();
        if (listData != null && !listData.isEmpty()) {
            mPayChannelListBean = listData.get(0);
            mPayOrderAdapter.setItemViewChoose(0);
            updateBtnStyle();
        }

        // Reported after every list load, with the payment number when there is one.
        reportPaymentPageView(tempBean.getOrderPaymentNo());
    }

    /**
     * 倒计时
     */
    public void startCountTime(long delayTime) {
        countDownTimer = new CountDownTimer(delayTime, 1000) { //毫秒 总时长
            @Override
            public void onTick(long millisUntilFinished) { //回调 定时器每次间隔1s回调一次onTick()方法
                String timeDays = DateTimeUtils.getDayMinuteSecond(millisUntilFinished);
                getViewDataBinding().tvOrderLeftTime.setText(Html.fromHtml(timeDays));
            }

            @Override
            public void onFinish() {//回调 计时结束时调用onFinish()方法
                getViewDataBinding().tvOrderLeftTimeFlag.setText("支付超时，请勿支付");
                getViewDataBinding().tvOrderLeftTime.setVisibility(View.GONE);
                getViewDataBinding().tvPay.setTag(1);
            }
        }.start();//要调用start()方法才会开始倒计时
    }

    /**
     * 支付成功的操作
     */
    private void paySuccess() {
        // A balance payment can succeed while the password popup is still open.
        if(mPassPPW!=null && mPassPPW.isShow()){
            mPassPPW.dismiss();
        }

        // With successRNUrl the RN side shows the success and this page closes. Otherwise order
        // lists are told to refresh, and the order details page opens when mPayParamsBean is set.
        if (!TextUtils.isEmpty(successRNUrl)) {
            NativeRnUtils.INSTANCE.native2CombinePurchaseSuccess(successRNUrl);
            finish();
        }else{
            sendMsgToOrderList();
            PaySuccessBean bean = new PaySuccessBean();
            PayChannelListBean payChannelListBean = mPayChannelListBean;
            if (null != payChannelListBean && !StringUtils.isEmpty(payChannelListBean.getPayWay())) {
                String payWay = payChannelListBean.getPayWay();
                switch (payWay) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        bean.setPayType("微信支付");
                        break;
                    case "10":
                    case "11":
                    case "12":
                    case "13":
                    case "14":
                    case "15":
                        bean.setPayType("支付宝支付");
                        break;
                    case "21":
                        bean.setPayType("余额支付");
                        break;
                }
            }

            if (mPayOrderManagerBean != null) {
                String totalMoney = mPayOrderManagerBean.getPayAmt(); //支付金额
                float money = Float.parseFloat(totalMoney)/100;
                bean.setPayAmount(String.valueOf(money));
            }

            if(mPayParamsBean != null){
                Bundle paySuccessBundle = new Bundle();
                String orderId = mPayParamsBean.getOrderId();
                String orderNo = mPayParamsBean.paymentNo;
                paySuccessBundle.putString("PARAM_ID", orderId);
                paySuccessBundle.putString("PARAM_ORDER_PAYMENT_ID" , orderNo);
                paySuccessBundle.putString("PAGE_FROM" , "payResult");
                BusinessUtils.toOrderDetailsActivity(mActivity, paySuccessBundle);
            }

            // Launches with a "from" value stay open here. They are closed later by the
            // order-completed event, which returns a result to the caller. The outside payment is
            // settled, so a return to this page does not query it and open the order again.
            if (TextUtils.isEmpty(mFrom)) {
                finish();
            } else if (mPayFacade != null) {
                mPayFacade.clear();
                mPayFacade = null;
            }
        }
    }

    /**
     * Labels the pay button with the amount and the channel family, and reports the chosen method.
     * This also fires on the automatic preselection in refreshUi. payAmt "1999" becomes 19.99 and
     * "2000" becomes 20.0 through float-to-string conversion; a non-numeric payAmt makes
     * parseFloat throw. Codes not listed leave the text unchanged.
     */
    private void updateBtnStyle() {
        if (mPayChannelListBean != null &&
                mPayOrderManagerBean != null) {
            String totalMoney = mPayOrderManagerBean.getPayAmt(); //支付金额
            float money = Float.parseFloat(totalMoney) / 100;
            String payWay = mPayChannelListBean.getPayWay();
            switch (payWay) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                    getViewDataBinding().tvPay.setText("支付 ¥" + money + " (微信)");
                    reportPaymentClick("微信");
                    break;
                case "10":
                case "11":
                case "12":
                case "13":
                case "14":
                case "15":
                    getViewDataBinding().tvPay.setText("支付 ¥" + money + " (支付宝)");
                    reportPaymentClick("支付宝");
                    break;
                case "21":
                    getViewDataBinding().tvPay.setText("支付 ¥" + money + " (余额)");
                    reportPaymentClick("余额");
                    break;
            }
        }else{
            getViewDataBinding().tvPay.setText("支付");
        }
    }
    private void showPasswordPopupView() {
        PasswordPopupView passView = new PasswordPopupView(mActivity);
        // Fires once the input is full: the password is stored and the payment is created. The
        // popup stays open until paySuccess dismisses it.
        passView.setOnPasswordFullListener(new PasswordEditText.PasswordFullListener() {
            @Override
            public void passwordFull(String mString) {
                mPayPassword = mString;
                needTipPayAgain = false;
                requestCreatePayData();
            }
        });

        // Touches outside cannot close it, and it is destroyed when dismissed.
        mPassPPW = new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .popupType(PopupType.Center)
                .asCustom(passView);
        mPassPPW.show();
    }

    /**
     * isCancel is true from the back key or the toolbar, and false after an order check. Cancel
     * closes the page only when isCancel is true. Once a payment has been started, confirm means
     * "paid" and runs paySuccess on the user's answer alone; before that, confirm does nothing
     * here.
     */
    private void showConfirmPay(boolean isCancel){
        String title = isCancel ? "确认离开" : "温馨提示" ;
        String cancelTxt = isCancel ? "确认离开" : "未支付,重新支付";
        String content = needTipPayAgain
                ? "您的订单限定时间内没有付款,将被自动取消,请尽快完成支付。"
                : "请确认您的订单是否已完成支付。";
        String confirmTxt = needTipPayAgain
                ? "继续支付"
                : "已完成支付";
        BusinessUtils.baseConfirmPopupView(mActivity, title, content, cancelTxt, confirmTxt,
                new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View view, Object object, String action) {
                        switch (action) {
                            case "cancel":
                                if(isCancel){
                                    finish(); //取消支付
                                }
                                break;
                            case "confirm":
                                if(!needTipPayAgain)
                                    paySuccess(); //确认支付
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    /**
     * 发消息通知订单列表刷新
     */
    private void sendMsgToOrderList(){
        //订单刷新
        BaseEvent baseEvent = new BaseEvent();
        // Posts REFRESH_UI_VIEW on the event bus so that subscribers can reload their order data.
        baseEvent.setCode(EventCode.REFRESH_UI_VIEW);
        EventBusUtils.sendEvent(baseEvent);
    }


    private void reportPaymentPageView(String paymentNo){
        JsonObject object = new JsonObject();
        object.addProperty("title","订单支付页");
        if (!TextUtils.isEmpty(paymentNo)) {
            object.addProperty("paymentNo",paymentNo);
        }
        // Page "payment", with mPageFrom as the source.
        ReportDataUtil.reportPageView("payment", "9..", mPageFrom + "", object);
    }

    private void reportPaymentClick(String method){
        JsonObject object = new JsonObject();
        object.addProperty("title","支付页选择支付方式");
        object.addProperty("payment_method",method);
        // Sent under page "payment" with the method name chosen in updateBtnStyle.
        ReportDataUtil.reportClick("payment", "9.a.1", object);
    }
}
