/*
 * Lists after-sale records page by page, limited to one order when "PARAM_ID" carries an order
 * number. initView reads that number, sets up the toolbar and list, and asks the presenter for
 * page mCurrentPage. The presenter answers through onAfterSaleListSucceed or onAfterSaleListError,
 * which fill the adapter and stop the refresh and load-more spinners. Pull-to-refresh, the
 * REFRESH_AFTER_SALE_DETAILS event and a successful revoke all reload page 1, and load-more moves
 * to the next page. Tapping a row opens refund details, and tagged buttons in a row open the
 * logistics screen or revoke that record.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.AfterSaleListAdapter;
import com.library.ui.bean.aftersalelist.AfterSaleManagerBean;
import com.library.ui.bean.aftersalelist.AfterSaleRecordsBean;
import com.library.ui.bean.returnflow.ReturnFlowGoodsBean;
import com.library.ui.databinding.AfterSaleListDataBinding;
import com.library.ui.mvvm_presenter.AfterSaleListPresenter;
import com.library.ui.mvvm_view.AfterSaleListUiView;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.TreeMap;

/**
 * @description 售后列表
 */
public class AfterSaleListActivity extends BaseActivity<AfterSaleListUiView, AfterSaleListPresenter, AfterSaleListDataBinding> implements View.OnClickListener, AfterSaleListUiView, OnItemClickListener, OnItemChildClickListener, OnRefreshLoadMoreListener {
    private AfterSaleListAdapter mAfterSaleListAdapter;
    /**
     * Order number sent as the "orderNo" filter; when it is null or empty, no filter is sent.
     * onSaveInstanceState keeps it across recreation.
     */
    private String orderNo;

    @Override
    public AfterSaleListPresenter createPresenter() {
        return new AfterSaleListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_after_sale_list;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Saved state is read before the launching intent so that a recreated activity keeps its
        // filter; if neither holds "PARAM_ID", orderNo stays null.
        if (savedInstanceState != null) {
            orderNo = savedInstanceState.getString("PARAM_ID");
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                orderNo = extras.getString("PARAM_ID");
            }
        }
        initToolBar();
        initAdapter();
        requestData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as the intent extra, so initView reads it back the same way after recreation.
        outState.putString("PARAM_ID", orderNo);
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getString(R.string.after_sale_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().refreshLayout.recyclerView);
        mAfterSaleListAdapter = new AfterSaleListAdapter();
        getViewDataBinding().refreshLayout.recyclerView.setAdapter(mAfterSaleListAdapter);
        mAfterSaleListAdapter.setOnItemClickListener(this);
        mAfterSaleListAdapter.setOnItemChildClickListener(this);
        getViewDataBinding().refreshLayout.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * The page size is fixed at 16. mCurrentPage comes from the base class and is set by the caller
     * before this call.
     */
    private void requestData() {
        TreeMap<String, Object> params = new TreeMap<>();
        // Every value is sent as a string, and the TreeMap keeps the keys sorted. For example,
        // page 3 with no order number sends current "3", openPage "true" and size "16".
        params.put("current", String.valueOf(mCurrentPage));
        params.put("size", String.valueOf(16));
        params.put("openPage", "true");
        if (!StringUtils.isEmpty(orderNo)) {
            params.put("orderNo", orderNo);
        }
        getMVVMPresenter().requestAfterSaleList(params);
    }


    /**
     * The outcome comes back through onRevokeOrderSucceed or onRevokeOrderError.
     */
    private void requestRevokeOrderData(String reverseOrderId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("reverseOrderId", reverseOrderId);
        getMVVMPresenter().requestRevokeAfterSaleOrder(params);
    }

    /**
     * 刷新列表数据
     *
     * @param tempBean
     */
    private void refreshSkuListUi(AfterSaleManagerBean tempBean) {
        // A null bean returns here, before the spinners are finished below.
        if (tempBean == null) {
            return;
        }
        // Page 1 replaces the adapter contents and later pages are appended. An empty page 1 clears
        // the list; a later empty page shows the placeholder only when no rows are loaded, so rows
        // already shown stay after the last page.
        List<AfterSaleRecordsBean> records = tempBean.getRecords();
        if (records != null && records.size() > 0) {
            if (mCurrentPage == 1) {
                mAfterSaleListAdapter.setList(records);
            } else {
                mAfterSaleListAdapter.addData(records);
            }
        } else if (mCurrentPage == 1 || mAfterSaleListAdapter.getData().size() == 0) {
            mAfterSaleListAdapter.setList(null);
            mAfterSaleListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
        // Both spinners are finished whichever gesture started the request; finishing the one not
        // in progress changes nothing visible.
        getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
        getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
    }

    /**
     * 发送消息刷新
     */
    private void sendMsgToRefresh() {
        // Tells other screens to refresh; this activity itself only reacts to
        // REFRESH_AFTER_SALE_DETAILS in onReceiveEventMain.
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.REFRESH_ORDER_DETAILS_AND_ORDER_LIST);
        EventBusUtils.sendEvent(baseEvent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    /**
     * recycler view item点击事件回调
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's data directly, and every row is cast to
        // AfterSaleRecordsBean; the reverse order id opens the refund details.
        AfterSaleRecordsBean itemData = (AfterSaleRecordsBean) adapter.getData().get(position);
        NativeRnUtils.INSTANCE.native2RefundDetails(itemData.getReverseOrderId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        AfterSaleRecordsBean itemData = (AfterSaleRecordsBean) adapter.getData().get(position);
        ReturnFlowGoodsBean returnFlowGoodsBean;
        Bundle bundle;
        String reverseOrderId;
        if (itemData != null) {
            reverseOrderId = itemData.getReverseOrderId();
            Object tag = view.getTag();
            // Buttons are told apart by the string in their view tag, not by view id; an untagged
            // view, or a tag matching no case, does nothing.
            if (tag == null) {
                return;
            }
            switch (tag.toString()) {
                case "btn_status_fill_logistic":  //填写物流
                    // Copies the SKU and logistics fields into a new serializable bean that
                    // ReturnFlowActivity receives under "PARAM_BEAN", with the reverse order id
                    // under "PARAM_ID".
                    returnFlowGoodsBean = new ReturnFlowGoodsBean();
                    returnFlowGoodsBean.setAttribute(itemData.getAttribute());
                    returnFlowGoodsBean.setRefundAmount(itemData.getRefundAmount());
                    returnFlowGoodsBean.setSkuImage(itemData.getSkuImage());
                    returnFlowGoodsBean.setSkuPrice(itemData.getSkuPrice());
                    returnFlowGoodsBean.setSkuTitle(itemData.getSkuTitle());
                    returnFlowGoodsBean.setTotalQuantity(itemData.getTotalQuantity());

                    returnFlowGoodsBean.setLogisticsName(itemData.getLogisticsName());
                    returnFlowGoodsBean.setLogisticsCode(itemData.getLogisticsCode());
                    returnFlowGoodsBean.setLogisticsNo(itemData.getLogisticsNo());

                    bundle = new Bundle();
                    bundle.putSerializable("PARAM_BEAN", returnFlowGoodsBean);
                    bundle.putString("PARAM_ID", itemData.getReverseOrderId());
                    // The screen mode follows the record's status, not the button tapped: reverse
                    // status "5000" opens look-logistic mode, and any other status opens fill
                    // mode.
                    if ("5000".equals(itemData.getReverseStatus())) {
                        bundle.putString("returnFlowTag", "btn_status_look_logistic");
                    } else {
                        bundle.putString("returnFlowTag", "btn_status_fill_logistic");
                    }
                    startActivity(ReturnFlowActivity.class, bundle);
                    break;
                case "btn_status_look_logistic": //查看物流
                    // Builds the same bundle as the fill case, so both buttons open
                    // ReturnFlowActivity with the same data and with the mode taken from the
                    // status.
                    returnFlowGoodsBean = new ReturnFlowGoodsBean();
                    returnFlowGoodsBean.setAttribute(itemData.getAttribute());
                    returnFlowGoodsBean.setRefundAmount(itemData.getRefundAmount());
                    returnFlowGoodsBean.setSkuImage(itemData.getSkuImage());
                    returnFlowGoodsBean.setSkuPrice(itemData.getSkuPrice());
                    returnFlowGoodsBean.setSkuTitle(itemData.getSkuTitle());
                    returnFlowGoodsBean.setTotalQuantity(itemData.getTotalQuantity());

                    returnFlowGoodsBean.setLogisticsName(itemData.getLogisticsName());
                    returnFlowGoodsBean.setLogisticsCode(itemData.getLogisticsCode());
                    returnFlowGoodsBean.setLogisticsNo(itemData.getLogisticsNo());

                    bundle = new Bundle();
                    bundle.putSerializable("PARAM_BEAN", returnFlowGoodsBean);
                    bundle.putString("PARAM_ID", itemData.getReverseOrderId());
                    if ("5000".equals(itemData.getReverseStatus())) {
                        bundle.putString("returnFlowTag", "btn_status_look_logistic");
                    } else {
                        bundle.putString("returnFlowTag", "btn_status_fill_logistic");
                    }
                    startActivity(ReturnFlowActivity.class, bundle);
                    break;
                case "btn_status_revoke_order": //撤销售后
                    // Uses the reverse order id read above; the list reloads only after the
                    // response reports success.
                    requestRevokeOrderData(reverseOrderId);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes refreshSkuListUi replace the list instead of appending to it.
        mCurrentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and onAfterSaleListError lowers it again if the
        // request fails. For example, page 2 goes to 3, and a failure returns it to 2, so the next
        // load-more asks for 3 again.
        mCurrentPage++;
        requestData();
    }

    /**
     * 接收eventbus所发过来的数据
     *
     * @param event
     */
    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        switch (event.getCode()) {
            // Reloads from page 1 and drops any later pages already shown, since page 1 replaces
            // the adapter contents.
            case EventCode.REFRESH_AFTER_SALE_DETAILS: //刷新退货退款列表
                mCurrentPage = 1;
                requestData();
                break;
        }
    }

    @Override
    public void onAfterSaleListSucceed(AfterSaleManagerBean tempBean) {
        refreshSkuListUi(tempBean);
    }

    @Override
    public void onAfterSaleListError(Object code, String msg) {
        // Undoes the load-more step; page 1 is never lowered, so the page stays at 1 or above.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The adapter data is left as it is on error, so rows already loaded stay, and both
        // spinners are stopped.
        mAfterSaleListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
        getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRevokeOrderSucceed(Response response) {
        // Only a successful response triggers the refresh: other screens get the event, and this
        // list reloads page 1. Otherwise the server message is shown as a toast.
        if (response.isSuccess()) {
            //发送消息刷新列表
            sendMsgToRefresh();
            mCurrentPage = 1;
            requestData();
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void onRevokeOrderError(Object code, String msg) {
        // Shows the failure message; the list and the page number are left unchanged.
        showToast(msg);
    }
}
