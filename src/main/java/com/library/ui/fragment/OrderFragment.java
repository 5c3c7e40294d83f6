/*
 * Shows one tab of the user's order list as a paged, pull-to-refresh list, filtered by the order
 * status passed in as an argument. Each order returned by the presenter is flattened into separate
 * adapter rows for the shop header, the goods lines, the footer and a divider. Clicks on the
 * footer buttons lead to payment, logistics, refund, closing or confirming receipt. Confirming
 * receipt may first run a purchase-agency check and a pay-password step. The fragment reloads page
 * one after a close, a confirm, matching bus events, or a return from a refund screen.
 */
package com.library.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseFragment;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.widget.PasswordEditText;
import com.library.ui.R;
import com.library.ui.activities.AfterSaleListActivity;
import com.library.ui.activities.LogisticsListActivity;
import com.library.ui.activities.OrderListActivity;
import com.library.ui.activities.PayOrderActivity;
import com.library.ui.adapter.OrderListAdapter;
import com.library.ui.bean.orderlist.BaseLineBean;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.CommonOrderItemGoodsSkuBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.bean.orderlist.OrderListManagerBean;
import com.library.ui.bean.orderlist.OrderListOrderLinesBean;
import com.library.ui.bean.orderlist.OrderListRecordsBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.databinding.FragmentOrderBinding;
import com.library.ui.mvvm_presenter.OrderPresenter;
import com.library.ui.mvvm_view.OrderView;
import com.library.ui.popupwindow.PasswordPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.encodeutils.XEncryptUtils;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 订单主界面Tab页面
 */
public class OrderFragment extends BaseFragment<OrderView, OrderPresenter, FragmentOrderBinding> implements OnItemClickListener,OnItemChildClickListener, OrderView, OnRefreshLoadMoreListener {

    /**
     * Adapter over dataList; it is built once in initAdapter and redrawn as a whole after each
     * load.
     */
    private OrderListAdapter mOrderAdapter;
    /**
     * Flattened rows shared with the adapter, so they are changed in place rather than replaced; a
     * reload of page one clears them.
     */
    private ArrayList<MultiItemEntity> dataList;
    /**
     * mOrderStatus is sent as the orderStatus filter of every list request, and mSearchKeyWord as
     * the optional keyword; the keyword is set only by search events.
     */
    private String mOrderStatus = "", mSearchKeyWord;
    /**
     * Copied into each goods and footer row when it is built, so a later change only affects rows
     * built afterwards.
     */
    private boolean isReverseSwitch = false;
    /**
     * Held so that a successful confirm and onDestroyView can dismiss the password popup; each
     * showPayPwdPop call with a password prompt replaces it.
     */
    private BasePopupView mPassPPW;
    /**
     * Passed as the source argument of page-view reports; restored from arguments with an empty
     * default.
     */
    private String mPageFrom = "";
    /**
     * Set just before leaving for a refund screen, so that onResume reloads the list once on
     * return.
     */
    private boolean native2Refund = false;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_pager;
    }

    /**
     * Saved state takes priority over the arguments, so a recreated fragment keeps the filter it
     * was saved with. Then the adapter is wired and the first page is requested before any user
     * action.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mOrderStatus = savedInstanceState.getString("PARAM_ID");
            isReverseSwitch = savedInstanceState.getBoolean("PARAM_BOOLEAN");
            mPageFrom = savedInstanceState.getString("PAGE_FROM");
        } else {
            if (getArguments() != null) {
                mOrderStatus = getArguments().getString("PARAM_ID");
                isReverseSwitch = getArguments().getBoolean("PARAM_BOOLEAN");
                mPageFrom = getArguments().getString("PAGE_FROM","");
            }
        }
        initAdapter();
        requestData(DialogType.FORBID_LOADING);
    }

    /**
     * Must run before any request, because onOrderListSuccess and the click callbacks use dataList
     * and mOrderAdapter.
     */
    private void initAdapter() {
        dataList = new ArrayList<>();
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), getViewDataBinding().refreshLayout.recyclerView);
        mOrderAdapter = new OrderListAdapter(dataList);
        getViewDataBinding().refreshLayout.recyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(this);
        mOrderAdapter.setOnItemChildClickListener(this);
        // The same listener handles both pull-to-refresh and load-more, and both feed requestData.
        getViewDataBinding().refreshLayout.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Builds the query from the inherited mCurrentPage with a fixed page size of 16. For example,
     * the second load-more sends current "3" and size "16"; the keyword key is left out when it is
     * empty.
     */
    private void requestData(DialogType dialogType) {
        showLoading(dialogType);
        //TreeMap的效果与Map的一样，TreeMap的key是key值不能相同
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", String.valueOf(mCurrentPage));
        map.put("size", String.valueOf(16));
        map.put("openPage", "true");
        map.put("orderStatus", mOrderStatus);
        if (!StringUtils.isEmpty(mSearchKeyWord)) {
            map.put("keyword", mSearchKeyWord);
        }
        getMVVMPresenter().requestOrderList(map);
    }

    /**
     * 关闭交易
     */
    private void requestCloseOrderData(CommonOrderItemBottomBean itemTopBean) {
        // Both ids come from the footer row the user tapped; the outcome returns through
        // onCloseOrderSuccess or onCloseOrderError.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("buyerId", itemTopBean.getBuyerId());
        map.put("orderId", itemTopBean.getOrderId());
        getMVVMPresenter().requestCloseOrder(map);
    }

    /**
     * 逆向售后开关开启状态查询
     */
    private void requestReverseSwitchData() {
        getMVVMPresenter().requestReverseSwitch();
    }

    /**
     * 确认订单取货
     */
    private void requestConfirmOrderData(CommonOrderItemBottomBean itemTopBean, String pwd) {
        // A non-empty password is encrypted with XEncryptUtils before it is sent; a null or empty
        // one sends no password key. Any exception is printed, and no request is made in that
        // case.
        try {
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("buyerId", itemTopBean.getBuyerId());
            map.put("orderId", itemTopBean.getOrderId());
            if (!TextUtils.isEmpty(pwd)) {
                pwd = XEncryptUtils.toEncry(pwd);
                map.put("password", pwd);
            }
            getMVVMPresenter().requestConfirmOrder(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only rows of view type 2 react, and they are cast to goods rows. The bizScene "601"
        // opens details through NativeRnUtils; any other or empty value opens the native details
        // screen.
        if (adapter.getItemViewType(position) == 2) {
            CommonOrderItemGoodsSkuBean bean = (CommonOrderItemGoodsSkuBean) adapter.getData().get(position);
            String bizScene = bean.getBizScene();
            if (TextUtils.isEmpty(bizScene) || !"601".equals(bizScene)) {
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_ID", bean.getOrderId());
                bundle.putString("PARAM_ORDER_PAYMENT_ID", bean.orderPaymentNo);
                bundle.putString("PAGE_FROM", "orderList");
                BusinessUtils.toOrderDetailsActivity(mActivity, bundle);
            } else {//RN跳转订单详情
                NativeRnUtils.INSTANCE.native2SqOrderDetails(bean.getOrderId());
            }
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Buttons without a tag are ignored. The tag string decides the action, and the row at
        // position is cast to a footer row, since the buttons sit there.
        if (view.getTag() == null) return;
        CommonOrderItemBottomBean bean = (CommonOrderItemBottomBean) adapter.getData().get(position);
        Bundle bundle;
        switch (view.getTag().toString()) {
            case "order_button_status_to_pay":
                bundle = new Bundle();
                // Payment is always type "1". The QR flag is true only when cbOrderType is "2".
                PayParamsBean payParamsBean = new PayParamsBean();
                payParamsBean.setType("1");
                payParamsBean.setOrderNo(bean.getOrderNo());
                payParamsBean.paymentNo = bean.orderPaymentNo;
                payParamsBean.setBatchPlaceId(bean.getBatchPlaceId());
                payParamsBean.setOrderId(bean.getOrderId());
                bundle.putParcelable("PARAM_BEAN", payParamsBean);
                bundle.putBoolean("PARAM_TO_H5_QR", "2".equals(bean.cbOrderType));
                String bizScene = bean.getBizScene();
                // For bizScene "601", extra data is added for the payment screen: a "from" marker
                // and a map whose type is the Double 1.0, not a string.
                if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)){
                    bundle.putString("from", "rn");
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("sellerId",bean.getSellerId());
                    params.put("orderNo",bean.getOrderNo());
                    params.put("type",1d);
                    bundle.putSerializable("mapData",params);
                }
                bundle.putString("PAGE_FROM", "orderList");
                startActivity(PayOrderActivity.class, bundle);
                orderReportClick("订单列表页付款","76.a.1",bean);
                break;
            //再次购买
            case "order_button_status_buy_again":
                NativeRnUtils.INSTANCE.native2Sq();
                break;
            //查看物流
            case "order_button_status_look_logistic":
                bundle = new Bundle();
                bundle.putString("PARAM_ID", bean.getOrderId());
                startActivity(LogisticsListActivity.class, bundle);
                break;
            //确认收货
            case "order_button_status_confirm_order":
                // When purchaseAgencyOrder is 1, the server check runs first, and
                // orderCheckSuccess decides whether the password step follows.
                if (bean.getPurchaseAgencyOrder() == 1) {
                    getMVVMPresenter().orderCheck(bean);
                    return;
                }
                showPayPwdPop(bean);
                break;
            //查看退款
            case "order_button_status_look_return_money":
                bundle = new Bundle();
                bundle.putString("PARAM_ID", bean.getOrderNo());
                // Set before leaving, so that onResume reloads the list when the refund list
                // closes.
                native2Refund = true;
                startActivity(AfterSaleListActivity.class, bundle);
                break;
            //申请退款
            case "order_button_status_apply_return_money":
                //订单列表页申请退款
                orderReportClick("订单列表页申请退款","76.a.3",bean);
                //仅待发货订单弹出申请退款确认框
                if (bean.getOrderStatus().equals("2001")){
                    JsonObject xJsonObject = new JsonObject();
                    xJsonObject.addProperty("title","申请退款弹窗");
                    xJsonObject.addProperty("order_No",bean.getOrderNo());
                    xJsonObject.addProperty("order_id",bean.getOrderId());
                    xJsonObject.addProperty("order_status",getOrderStatusTitle(bean));
                    ReportDataUtil.reportPageView("order list","76.b.1",mPageFrom + "",xJsonObject);
                    String content = getResources().getString(R.string.order_return_money_content);
                    String tips = getResources().getString(R.string.order_return_money_tips);
                    BusinessUtils.showConfirmPopupView(mActivity, tips, content, new OnPopupWindowListener() {
                        @Override
                        public void onPopupWindowResult(View view, Object obj, String tag) {
                            switch (tag) {
                                case "confirm":
                                    // Set before navigating so that the return through onResume
                                    // triggers a reload of page one.
                                    native2Refund = true;
                                    NativeRnUtils.INSTANCE.native2Refund(bean.getOrderId(), 1);
                                    break;
                            }
                        }
                    });
                }
                break;
            //关闭交易
            case "order_button_status_close_order":
                // Reports the click, then a page view for the dialog. The close request is sent
                // only when the dialog returns the "confirm" tag.
                orderReportClick("订单列表页关闭交易","76.a.2",bean);
                JsonObject xJsonObject = new JsonObject();
                xJsonObject.addProperty("title","关闭交易弹窗");
                xJsonObject.addProperty("order_No",bean.getOrderNo());
                xJsonObject.addProperty("order_id",bean.getOrderId());
                xJsonObject.addProperty("order_status",getOrderStatusTitle(bean));
                ReportDataUtil.reportPageView("order list","76.c.1",mPageFrom + "",xJsonObject);
                BusinessUtils.showConfirmPopupView(mActivity, "", getResources().getString(R.string.orders_close_tips), new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View popupView, Object obj, String tag) {
                        switch (tag) {
                            case "confirm":
                                requestCloseOrderData(bean);
                                orderReportClick("确定关闭交易","76.c.2",bean);
                                break;
                        }
                    }
                });

                break;
        }
    }

    /**
     * Resets to page one; onOrderListSuccess clears the old rows when that page arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        requestData(DialogType.UN_LOADING);
    }

    /**
     * The page number is raised before the request; onOrderListError lowers it again, so a failed
     * load-more can be retried at the same page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage += 1;
        requestData(DialogType.UN_LOADING);
    }

    /**
     * Each record becomes rows in a fixed order: a title row only when the shop name is non-empty,
     * one goods row per order line, then a footer row and a divider after the last line. For
     * example, a named shop with 3 lines yields 6 rows. A record with no lines yields at most the
     * title row.
     */
    @Override
    public void onOrderListSuccess(OrderListManagerBean tempBean) {
        hideLoading();
        if (tempBean != null && tempBean.getRecords() != null) {


            // Rows are cleared only when the reply is for page one; later pages append to the
            // existing list.
            if (dataList != null && dataList.size() > 0 && mCurrentPage == 1)
                dataList.clear();

            for (int i = 0; i < tempBean.getRecords().size(); i++) {
                OrderListRecordsBean bean = tempBean.getRecords().get(i);

                if (!StringUtils.isEmpty(bean.getShopName())) {
                    CommonOrderItemTitleBean itemTitle = new CommonOrderItemTitleBean();
                    itemTitle.setItemType(OrderListAdapter.ITEM_TYPE_SHOP_NAME);
                    itemTitle.setOrderId(bean.getOrderId());
                    itemTitle.setOrderNo(bean.getOrderNo());
                    itemTitle.setShopName(bean.getShopName());
                    itemTitle.setOrderStatus(bean.getOrderStatus());
                    itemTitle.setFulfillmentStatus(bean.getFulfillmentStatus());
                    itemTitle.setBizScene(bean.getBizScene());
                    dataList.add(itemTitle);
                }
                for (int j = 0; j < bean.getOrderLines().size(); j++) {
                    OrderListOrderLinesBean orderItem = bean.getOrderLines().get(j);
                    CommonOrderItemGoodsSkuBean itemTab = new CommonOrderItemGoodsSkuBean();
                    itemTab.setItemType(OrderListAdapter.ITEM_TYPE_GOODS_ITEM);
                    itemTab.setSkuCode(orderItem.getSkuCode());
                    itemTab.setSkuName(orderItem.getSkuName());
                    itemTab.setSellerTab(orderItem.getSellerTab());
                    itemTab.setPrice(orderItem.getPrice());
                    itemTab.setSkuImage(orderItem.getSkuImage());
                    itemTab.setTotalQuantity(orderItem.getTotalQuantity());
                    itemTab.setValidTime(orderItem.getValidTime());
                    itemTab.setOrderId(bean.getOrderId());
                    itemTab.setCbOrderTypeShow(bean.getCbOrderTypeShow());
                    itemTab.setAttribute(orderItem.getAttribute());
                    itemTab.orderPaymentNo = bean.orderPaymentNo;
                    itemTab.setReverseSwitch(isReverseSwitch);
                    itemTab.setBizScene(bean.getBizScene());
                    itemTab.setSkuGoodsTypeDesc(orderItem.getSkuGoodsTypeDesc());
                    itemTab.setSkuGoodsType(orderItem.getSkuGoodsType());
                    dataList.add(itemTab);
                    // Footer and divider are added after the last order line, so every order's
                    // buttons sit below all of its goods.
                    if (j == bean.getOrderLines().size() - 1) {
                        CommonOrderItemBottomBean itemBottom = new CommonOrderItemBottomBean();
                        itemBottom.setItemType(OrderListAdapter.ITEM_TYPE_BOTTOM_ITEM);
                        itemBottom.setPostFee(bean.getPostFee());
                        itemBottom.setTotalAmount(bean.payableAmount);
                        itemBottom.setRealPayFee(bean.getRealPayFee());
                        itemBottom.setGoodsDesc(bean.getGoodsDesc());
                        itemBottom.setOrderStatus(bean.getOrderStatus());
                        itemBottom.setBuyerId(bean.getBuyerId());
                        itemBottom.setOrderId(bean.getOrderId());
                        itemBottom.setFulfillmentStatus(bean.getFulfillmentStatus());
                        itemBottom.setBatchPlaceId(bean.getBatchPlaceId());
                        itemBottom.setOrderNo(bean.getOrderNo());
                        itemBottom.orderPaymentNo = bean.orderPaymentNo;
                        itemBottom.orderType = bean.getOrderType();
                        itemBottom.cbOrderType = bean.getCbOrderType();
                        itemBottom.setRefundStatus(bean.getRefundStatus());
                        itemBottom.setReverseSwitch(isReverseSwitch);
                        itemBottom.setBizScene(bean.getBizScene());
                        itemBottom.setSellerId(bean.getSellerId());
                        itemBottom.setPurchaseAgencyOrder(bean.getPurchaseAgencyOrder());
                        itemBottom.setDistributionTag(bean.getDistributionTag());
                        itemBottom.setLevel(bean.getLevel());
                        itemBottom.setReceiverName(bean.getReceiverName());
                        itemBottom.setReceiverMobile(bean.getReceiverMobile());

                        dataList.add(itemBottom);
                        BaseLineBean tempLine = new BaseLineBean();
                        tempLine.setItemType(OrderListAdapter.ITEM_TYPE_LINE_ITEM);
                        dataList.add(tempLine);
                    }
                }
            }

            // When hasNext is false, both refresh and load-more are marked as having no more data.
            // The plain finish calls after it close the indicators in either case.
            if (!tempBean.isHasNext()) {
                getViewDataBinding().refreshLayout.refreshLayout.finishRefreshWithNoMoreData();
                getViewDataBinding().refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
        } else {
            // A null reply or null records list ends loading with no more data and leaves the
            // existing rows untouched.
            getViewDataBinding().refreshLayout.refreshLayout.finishRefreshWithNoMoreData();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The placeholder is set only when no rows exist after this reply; the full redraw below
        // covers every case.
        if (dataList != null && dataList.size() == 0)
            mOrderAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotOrderView(mActivity));

        mOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Rolls back the page raised by onLoadMore, but never below 1. It then stops both indicators
     * and shows a toast unless the code is "BBMALL10002".
     */
    @Override
    public void onOrderListError(Object code, String message) {
        hideLoading();
        if (mCurrentPage > 1) mCurrentPage -= 1;
        mOrderAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotOrderView(mActivity));
        getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
        getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
        if ("BBMALL10002".equals(code)) return;
        ToastHelper.showMsgShort(mActivity, message);
    }

    /**
     * A successful close reloads page one; otherwise the server message is shown as a toast.
     */
    @Override
    public void onCloseOrderSuccess(Response response) {
        if (response.isSuccess()) {
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        } else {
            ToastHelper.showMsgShort(mActivity, response.getMsg());
        }
    }

    @Override
    public void onCloseOrderError(Object code, String message) {
        ToastHelper.showMsgShort(mActivity, message);
    }

    /**
     * On success it notifies, broadcasts a reload event, may switch the host tab, and closes the
     * password popup if it is showing. A failure only shows the server message.
     */
    @Override
    public void onConfirmOrderSuccess(@NonNull Response response) {
        if (response.isSuccess()) {
            ToastHelper.showMsgShort(mActivity, "收货成功");
            // Every order page reloads its first page, as after the same action in the details.
            BaseEvent event = new BaseEvent();
            event.setCode(EventCode.REFRESH_UI_VIEW);
            EventBusUtils.sendEvent(event);
            // switchTab is reached only when the host is OrderListActivity. In any other host,
            // no tab is switched.
            if (mActivity instanceof OrderListActivity) {
                OrderListActivity orderListActivity = (OrderListActivity) mActivity;
                orderListActivity.switchTab(4);
            }
            if (null != mPassPPW && mPassPPW.isShow()) mPassPPW.dismiss();
        } else {
            ToastHelper.showMsgShort(mActivity, response.getMsg());
        }

    }

    @Override
    public void onConfirmOrderError(Object code, String message) {
        ToastHelper.showMsgShort(mActivity, message);
    }

    /**
     * Boolean.parseBoolean gives true only for the text "true" in any case; any other text gives
     * false.
     */
    @Override
    public void onReverseSwitchSuccess(@NonNull Response response) {
        isReverseSwitch = Boolean.parseBoolean(response.getData().toString());
    }

    /**
     * A true result shows a prompt whose confirm button opens the wallet through NativeRnUtils,
     * and receipt is not confirmed on that path. A null or false result moves on to the password
     * step.
     */
    @Override
    public void orderCheckSuccess(@NonNull Response<Boolean> response, CommonOrderItemBottomBean data) {
        Boolean flag = response.getData();
        if (null != flag && flag) {
            String title = "未开通收益账户";
            String content = "您未开通收益账户，请在订单确认收货前开通，否则加价分享的收益无效。";
            String btnCancel = "关闭";
            String btnConfirm = "去开通";
            BusinessUtils.baseConfirmPopupView(mActivity, title, content, btnCancel, btnConfirm, (popupView, bean, tag) -> {
                switch (tag) {
                    case "confirm":
                        NativeRnUtils.INSTANCE.native2Wallet();
                        break;
                    default:
                        break;
                }
            });
        } else showPayPwdPop(data);
    }

    /**
     * The base class handles the event first. Search, refresh and order-change events each reload
     * page one; a search event with null data keeps the previous keyword.
     */
    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        if (event.getCode() == EventCode.SEARCH_TYPE_ORDER) {
            if (event.getData() != null) {
                mSearchKeyWord = event.getData().toString();
            }
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        } else if (event.getCode() == EventCode.REFRESH_UI_VIEW) {
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        } else if (event.getCode() == EventCode.REFRESH_ORDER_DETAILS_AND_ORDER_LIST) {
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        }
    }

    /**
     * Uses the same keys that initView reads back; the search keyword is not saved.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("PARAM_ID", mOrderStatus);
        outState.putBoolean("PARAM_BOOLEAN", isReverseSwitch);
        outState.putString("PAGE_FROM", mPageFrom);
        super.onSaveInstanceState(outState);
    }

    /**
     * The popup is built with isDestroyOnDismiss(false), so it is dismissed here and the reference
     * is dropped along with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPassPPW != null) {
            if (mPassPPW.isShow()) mPassPPW.dismiss();
            mPassPPW = null;
        }
    }

    /**
     * Returns true so that onReceiveEventMain is called for bus events.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Consumes the refund flag once, so later resumes do not reload again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (native2Refund) {
            native2Refund = false;
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        }
    }

    /**
     * Sends a click report under the page name "order list" with the given spm, plus the order
     * number, id and display status of the tapped footer row.
     */
    private void orderReportClick(String title,String spm,CommonOrderItemBottomBean itemBottomBean){
        JsonObject xJsonObject = new JsonObject();
        xJsonObject.addProperty("title",title);
        xJsonObject.addProperty("order_No",itemBottomBean.getOrderNo());
        xJsonObject.addProperty("order_id",itemBottomBean.getOrderId());
        xJsonObject.addProperty("order_status",getOrderStatusTitle(itemBottomBean));
        ReportDataUtil.reportClick("order list",spm,xJsonObject);
    }

    /**
     * Maps the order status code to a localized title. Status "3001" with fulfillment "2003" gets
     * its own title, and any other fulfillment gets the same one. Codes that are not listed return
     * the raw status text.
     */
    private String getOrderStatusTitle(CommonOrderItemBottomBean bean){
        String orderStatus = bean.getOrderStatus();
        String title = "";
        switch (orderStatus){
            case "1001"://待付款
                title = getResources().getString(R.string.order_status_type_waiting_pay);
                break;
            case "1002"://待确认
                title = getResources().getString(R.string.order_status_type_waiting_confirm);
                break;
            case "2001"://待发货
                title = getResources().getString(R.string.order_status_type_waiting_send_goods);
                break;
            case "3001"://待收货
                if (bean.getFulfillmentStatus() != null && bean.getFulfillmentStatus().equals("2003")) { //待发货一半
                    title = getResources().getString(R.string.order_status_type_waiting_send_goods_half);
                }else if (bean.getFulfillmentStatus()!= null && bean.getFulfillmentStatus().equals("2004")) {
                    title =getResources().getString(R.string.order_status_type_waiting_receiver);
                }else {
                    title = getResources().getString(R.string.order_status_type_waiting_receiver);
                }
                break;
            case "3002":
            case "8001"://已完成
                title = getResources().getString(R.string.order_status_type_done);
                break;
            case "9001"://关闭订单
                title = getResources().getString(R.string.order_status_type_close_tips);
                break;
            default:
                title = bean.getOrderStatus();
                break;

        }
        return title;
    }

    /**
     * 显示支付密码
     *
     * @param itemTopBean 订单Item bean
     */
    private void showPayPwdPop(CommonOrderItemBottomBean itemTopBean) {
        PaySettingBean paySettingBean = UserInfoUtils.getUserPrivateInfo();
        if (Boolean.parseBoolean(paySettingBean.getPayPassword())) {
            // When hasPayPassword is also true, receipt is confirmed at once without a password.
            // Otherwise the password popup collects one first.
            if (Boolean.parseBoolean(paySettingBean.getHasPayPassword())) {
                requestConfirmOrderData(itemTopBean, null);
            } else {
                PasswordPopupView passwordPopupView = new PasswordPopupView(mActivity);
                // The confirm request fires once the password field reports that it is full.
                passwordPopupView.setOnPasswordFullListener(new PasswordEditText.PasswordFullListener() {
                    @Override
                    public void passwordFull(String password) {
                        requestConfirmOrderData(itemTopBean, password);
                    }
                });
                // The popup can only be closed by code, since touching outside is disabled; a
                // successful confirm or onDestroyView dismisses it.
                mPassPPW = new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(false)
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .popupType(PopupType.Center)
                        .asCustom(passwordPopupView);
                mPassPPW.show();
            }
        } else {
            String tips = getResources().getString(R.string.setting_pay_pwd_tips);
            String desc = getResources().getString(R.string.setting_pay_pwd_content);
            String btnCancel = getResources().getString(R.string.setting_pay_pwd_btn_cancel);
            String btnConfirm = getResources().getString(R.string.setting_pay_pwd_btn_confirm);
            BusinessUtils.baseConfirmPopupView(mActivity, tips, desc, btnCancel, btnConfirm, new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object obj, String tag) {
                    // Only "confirm" opens the pay-password settings with the "PARAM_PAY_PWD"
                    // marker; any other tag just closes the dialog.
                    switch (tag) {
                        case "confirm":
                            BusinessUtils.toBasePwd(mActivity, "PARAM_PAY_PWD");
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
