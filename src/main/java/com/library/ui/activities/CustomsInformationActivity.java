/*
 * Collects the payer's name and ID card number for an order whose parameters arrive as a
 * serialized map. It validates them, adds them to that map under userDeclareInfo and submits the
 * order through CustomsInformationPresenter. On open it queries stored declare info for the
 * receiver name and binds it to the layout, reports a page view, and reads from the buyer config
 * whether to submit synchronously or asynchronously. The async path receives an access token and
 * polls queryResultBySubmitAsync once per second through a main-looper Handler until totalExpTime
 * runs out. Both success paths build an H5 pay URL, open it, post SUBMIT_ORDER_SUCCESS and
 * FINISH_ACTIVITY events and finish.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.submitorder.OrderListBean;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.databinding.ActivityCustomsInformationDataBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_presenter.CustomsInformationPresenter;
import com.library.ui.mvvm_view.CustomsInformationUiView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Description: 填写海关信息
 *
 */
public class CustomsInformationActivity extends BaseActivity<CustomsInformationUiView, CustomsInformationPresenter,
        ActivityCustomsInformationDataBinding> implements View.OnClickListener, CustomsInformationUiView {
    /**
     * Order parameters from the caller. submitOrder adds userDeclareInfo to this same map before
     * each submit, and onSaveInstanceState saves it with that entry included.
     */
    private TreeMap<String, Object> requestParams;                  //填写的网络请求参数
    private String userName;                                        //收货人姓名
    private String mEditName;                                       //输入的姓名
    private String mEditIdCart;                                     //输入的身份证号码
    /**
     * Page source, passed only to the page-view report.
     */
    private String mFrom;
    /**
     * Defaults to synchronous submit and is switched only when BaseAppLoader has a buyer config
     * loaded.
     */
    private boolean asyncOrder = false;                              //是否异步下单
    /**
     * Set by either success callback and never cleared, so later taps on confirm only revalidate
     * the fields and report the click.
     */
    private boolean onSubmitOrderSuccess = false;                   //是否已下单成功

    /**
     * This is the remaining async polling budget in ms. 0 or less means polling is not running, so
     * the next submitOrderAsync sets it again.
     */
    private long totalExpTime = 0;
    /**
     * Main-looper handler that delivers delayed polling messages with what == 2; onDestroy clears
     * and nulls it.
     */
    private Handler handler;


    @Override
    public CustomsInformationPresenter createPresenter() {
        return new CustomsInformationPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customs_information;
    }

    @Override
    public void initView(View mContentView, Bundle savedInstanceState) {
        // The saved-state read sits outside the try. The intent read catches any failure, such as
        // the TreeMap copy throwing when PARAM_ID is absent, and in that case fields assigned
        // after the failure stay null.
        if (null != savedInstanceState) {
            userName = savedInstanceState.getString("PARAM_STRING");
            requestParams = new TreeMap<String, Object>((Map<String, Object>) savedInstanceState.getSerializable("PARAM_ID"));
            mFrom = savedInstanceState.getString("PAGE_FROM");
        } else {
            Bundle bundle = this.getIntent().getExtras();
            try {
                if (null != bundle) {
                    userName = bundle.getString("PARAM_STRING");
                    requestParams = new TreeMap<String, Object>((Map<String, Object>) bundle.getSerializable("PARAM_ID"));
                    mFrom = bundle.getString("PAGE_FROM");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initToolBar();
        initWidget();
        requestUserDeclareInfoData();

        // mFrom + "" yields the text null when no PAGE_FROM was given.
        BaseAppLoader.getInstance().setReferUrl("orderConfirm");
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("title", "订购人信息");
        ReportDataUtil.reportPageView("orderConfirm", "8.c.", mFrom + "", mJsonObject);

        BuyerConfigRes buyerConfigRes = BaseAppLoader.getInstance().buyerConfigRes;
        if (null != buyerConfigRes) {
            asyncOrder = buyerConfigRes.isAsyncOrder();
        }

        // The handler exists before the user can tap confirm, so an async retry always has a
        // handler to post to.
        initHandler();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.customs_information_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        getViewDataBinding().btnConfirm.setOnClickListener(this);
        getViewDataBinding().verifyPrivacyTips02.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            //点击确定
            submitOrder();
        } else if (v.getId() == R.id.verify_privacy_tips_02) {
            Bundle bundle02 = new Bundle();
            // The disclaimer page receives the encoded user token as a query parameter.
            bundle02.putString("GET_URL", HttpApi.H5_URL_DISCLAIMER + "?token=" + UserInfoUtils.getEncodeToken());
            bundle02.putString("PARAM_TYPE", "");
            BusinessUtils.toH5WebViewActivity(mActivity, bundle02);
        }
    }

    private void initHandler() {
        this.handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A polling message that arrives after the screen is finishing or destroyed is
                // dropped, so no query outlives the screen.
                if (CustomsInformationActivity.this.isDestroyed() || CustomsInformationActivity.this.isFinishing()) {
                    return;
                }
                // Only what == 2, posted by onSubmitOrderAsyncError, is handled; it replays the
                // query with the token and expTime stored in the message bundle.
                if (msg.what == 2) {
                    Bundle data = msg.getData();
                    TreeMap<String, Object> sellMap = (TreeMap<String, Object>) data.getSerializable("sellMap");
                    String accessToken = data.getString("accessToken");
                    long expTime = data.getLong("expTime");

                    getMVVMPresenter().queryResultBySubmitAsync(sellMap, accessToken, expTime);
                }
            }
        };
    }

    /**
     * 查询用户申报信息
     */
    private void requestUserDeclareInfoData() {
        TreeMap<String, Object> mHashMap = new TreeMap<String, Object>();
        mHashMap.put("receiverName", userName);
        getMVVMPresenter().queryIdCardNo(mHashMap);
    }

    /**
     * 下单
     */
    private void submitOrder() {
        //获取输入框里的名称 和身份证号
        mEditName = getViewDataBinding().etName.getText().toString();
        mEditIdCart = getViewDataBinding().etCard.getText().toString();
        //姓名是否为空
        if (TextUtils.isEmpty(mEditName)) {
            showToast(getResources().getString(R.string.verify_real_name));
            return;
        }
        //身份证是否为空
        if (TextUtils.isEmpty(mEditIdCart)) {
            showToast(getResources().getString(R.string.verify_id_card_hint));
            return;
        }
        //身份证是否正确
        if (!StringUtils.isIdentityCard(mEditIdCart)) {
            showToast("请输入正确的身份证号");
            return;
        }
        // After the format check, only 15 or 18 characters are accepted, and a wrong length gets
        // its own toast.
        if (15 != mEditIdCart.length() && 18 != mEditIdCart.length()) {
            showToast("身份证号码位数不正确");
            return;
        }
        //是否勾选免责声明
        if (!getViewDataBinding().checkBox.isChecked()) {
            showToast("请勾选免责声明");
            return;
        }
        // The entered name and ID go into requestParams under userDeclareInfo, replacing any
        // earlier entry on repeat taps.
        Map<String, String> userDeclareInfo = new HashMap<String, String>();
        userDeclareInfo.put("payerIdCard", mEditIdCart);
        userDeclareInfo.put("payerName", mEditName);
        requestParams.put("userDeclareInfo", userDeclareInfo);

        //下单
        if (!onSubmitOrderSuccess) {
            // Once an order has succeeded, further taps send no request.
            // The loading dialog is hidden by the success and error callbacks.
            showLoading(DialogType.NORMAL_LOADING);
            // The async call answers through submitOrderAsync with a token; the sync call answers
            // through onSubmitOrderSuccess or onSubmitOrderError.
            if (asyncOrder) {
                getMVVMPresenter().requestSubmitOrderAsync(requestParams);
            } else {
                getMVVMPresenter().requestSubmitOrder(requestParams);
            }
        }
        // The click is reported on every valid tap, whether or not a request was sent.
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("title", "订购人信息提交");
        ReportDataUtil.reportClick("orderConfirm", "8.c.1", mJsonObject);
    }

    @Override
    public void onGetIdCardNoSuccess(UserTaxOrderBean tempBean) {
        // A null result leaves the name and ID fields as the layout shows them.
        if (null != tempBean) {
            this.getViewDataBinding().setItemDataBind(tempBean);
        }
    }

    @Override
    public void onGetIdCardNoError(Object code, String desc) {
        showToast(desc);
    }

    @Override
    public void submitOrderAsync(BuyerOrderAsync tempBean) {
        String accessToken = tempBean.getAccessToken();
        long expTime = tempBean.getExpTime();
        // A budget is started only when none is running: the server's expTime, capped at 30000 ms.
        // Example: expTime 45000 gives 30000, about 30 one-second retries; expTime 5000 gives
        // 5000. The uncapped expTime is still what the presenter receives and what each retry
        // carries.
        if (totalExpTime <= 0) {
            totalExpTime = expTime;
            if (expTime > 30 * 1000L) {
                totalExpTime = 30 * 1000L;
            }
        }

        TreeMap<String, Object> sellMap = new TreeMap<String, Object>();
        sellMap.put("accessToken", accessToken);
        // The first result query goes out at once; a failed query comes back through
        // onSubmitOrderAsyncError.
        getMVVMPresenter().queryResultBySubmitAsync(sellMap, accessToken, expTime);
    }

    @Override
    public void onSubmitOrderAsyncSuccess(SubmitOrderSuccessBean tempBean) {
        // The flag is set before the null check, so a null result still blocks further submits.
        onSubmitOrderSuccess = true;
        hideLoading();
        if (null == tempBean) {
            return;
        }

        PayParamsBean mPayParamsBean = new PayParamsBean();
        // Type 0 and the first order's number and payment number feed the pay URL. With an empty
        // order list, paymentNo is not set here.
        mPayParamsBean.setType("0");
        //下单成功之后，封装支付接口的参数类，用来去支付，
        if (null != tempBean.getOrderList() && tempBean.getOrderList().size() > 0) {
            mPayParamsBean.setOrderNo(((OrderListBean) tempBean.getOrderList().get(0)).getOrderNo());
            mPayParamsBean.paymentNo = ((OrderListBean) tempBean.getOrderList().get(0)).getPaymentNo();
        }
        // orderAmount must be a String in requestParams, or the cast throws. It is passed with
        // "100" to CompuUtils.multiplyLong, and the result is sent as payAmt.
        String spendMoney = (String) requestParams.get("orderAmount");
        long priceAmt = CompuUtils.multiplyLong(spendMoney,"100");
        //跳转到h5支付页面
        StringBuilder jsBuilder = new StringBuilder();
        jsBuilder.append("token=" + UserInfoUtils.getEncodeToken() + "&")
                .append("type=" + mPayParamsBean.getType() + "&")
                .append("batchPlaceId=" + tempBean.getBatchPlaceId() + "&")
                .append("noStatusBar=1&")
                .append("payAmt=" + priceAmt + "&")
                .append("orderPaymentNo=" + mPayParamsBean.paymentNo);

        String h5Url = UrlFormatUtil.getH5BaseUrl() + "#/pages/order/pay/index?" + jsBuilder;

        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_FROM", 1);
        bundle.putString("GET_URL", h5Url);

        // After the pay page opens, SUBMIT_ORDER_SUCCESS is posted and sendSubmitOrderMsg closes
        // this screen.
        BusinessUtils.toH5WebViewActivity(mActivity, bundle);

        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.SUBMIT_ORDER_SUCCESS);
        EventBusUtils.sendEvent(baseEvent);
        sendSubmitOrderMsg();
    }

    @Override
    public void onSubmitOrderAsyncError(Object code, String desc, String accessToken, long expTime) {
        // Results that arrive after the screen closes are ignored; this check comes before any use
        // of the handler, which onDestroy sets to null.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // 轮询剩余时间未用完时，1秒后再次查询下单结果
        if (!TextUtils.isEmpty(accessToken) && totalExpTime > 0) {
            TreeMap<String, String> sellMap = new TreeMap<String, String>();
            sellMap.put("accessToken", accessToken);

            handler.removeCallbacksAndMessages(null);
            Message message = new Message();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putSerializable("sellMap", sellMap);
            bundle.putString("accessToken", accessToken);
            bundle.putLong("expTime", expTime);
            message.setData(bundle);
            handler.sendMessageDelayed(message, 1000L);
            totalExpTime -= 1000L;
            return;
        }

        // With no token or no budget left, the loading dialog closes and the error is shown as a
        // long toast.
        hideLoading();
        ToastHelper.showMsglong(mActivity, desc);
    }

    @Override
    public void onSubmitOrderSuccess(SubmitOrderSuccessBean tempBean) {
        // Follows the same flow as onSubmitOrderAsyncSuccess: mark success before the null check,
        // open the H5 pay page, post SUBMIT_ORDER_SUCCESS and close.
        onSubmitOrderSuccess = true;
        hideLoading();
        if (null == tempBean) {
            return;
        }

        PayParamsBean mPayParamsBean = new PayParamsBean();
        mPayParamsBean.setType("0");
        //下单成功之后，封装支付接口的参数类，用来去支付，
        if (null != tempBean.getOrderList() && tempBean.getOrderList().size() > 0) {
            mPayParamsBean.setOrderNo(((OrderListBean) tempBean.getOrderList().get(0)).getOrderNo());
            mPayParamsBean.paymentNo = ((OrderListBean) tempBean.getOrderList().get(0)).getPaymentNo();
        }
        String spendMoney = (String) requestParams.get("orderAmount");
        long priceAmt = CompuUtils.multiplyLong(spendMoney,"100");
        //跳转到h5支付页面
        StringBuilder jsBuilder = new StringBuilder();
        jsBuilder.append("token=" + UserInfoUtils.getEncodeToken() + "&")
                .append("type=" + mPayParamsBean.getType() + "&")
                .append("batchPlaceId=" + tempBean.getBatchPlaceId() + "&")
                .append("noStatusBar=1&")
                .append("payAmt=" + priceAmt + "&")
                .append("orderPaymentNo=" + mPayParamsBean.paymentNo);

        String h5Url = UrlFormatUtil.getH5BaseUrl() + "#/pages/order/pay/index?" + jsBuilder;

        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_FROM", 1);
        bundle.putString("GET_URL", h5Url);

        BusinessUtils.toH5WebViewActivity(mActivity, bundle);

        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.SUBMIT_ORDER_SUCCESS);
        EventBusUtils.sendEvent(baseEvent);
        sendSubmitOrderMsg();
    }

    @Override
    public void onSubmitOrderError(Object code, String desc) {
        // A sync failure shows a short toast and leaves onSubmitOrderSuccess false, so confirm can
        // submit again.
        hideLoading();
        ToastHelper.showMsgShort(mActivity, desc);
    }

    private void sendSubmitOrderMsg() {
        // Posts FINISH_ACTIVITY for other listeners, then finishes this activity itself.
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.FINISH_ACTIVITY);
        EventBusUtils.sendEvent(baseEvent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("PARAM_STRING", userName);
        // The saved map keeps any userDeclareInfo already added; the next submit replaces that
        // entry.
        outState.putSerializable("PARAM_ID", requestParams);
        outState.putString("PAGE_FROM", mFrom);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removes any queued poll so that no polling message runs after destroy.
        super.onDestroy();
        if (null != handler) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }
}
