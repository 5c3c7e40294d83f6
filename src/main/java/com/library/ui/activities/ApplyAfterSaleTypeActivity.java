/*
 * Shows the after-sale choice screen for one order. It reads the order and item identifiers from
 * saved state or intent extras, loads the goods image, and asks LogisticsListPresenter for the
 * order's logistics. The presenter answers through onListSuccess, which writes the first
 * shipment's courier and tracking number into the view. Tapping the logistics row opens
 * LogisticsListActivity. The return_money and return_goods_money buttons pass the identifiers to
 * NativeRnUtils.native2Refund with type 1 or 2 and close this screen. onSaveInstanceState writes
 * the same keys that initView reads, so the fields survive recreation.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.bean.applyaftersale.OrderLineApplyRefundParamsBean;
import com.library.ui.bean.logistics.FulfillmentOrdersBean;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.bean.logistics.ShippingOrdersBean;
import com.library.ui.databinding.ApplyAfterSaleTypeDataBinding;
import com.library.ui.mvvm_presenter.LogisticsListPresenter;
import com.library.ui.mvvm_view.LogisticsListUiView;
import com.library.ui.utils.NativeRnUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Description: 申请售后
 */
public class ApplyAfterSaleTypeActivity extends BaseActivity<LogisticsListUiView, LogisticsListPresenter, ApplyAfterSaleTypeDataBinding> implements
        View.OnClickListener, LogisticsListUiView {
    /** 商品图片url */
    private String mGoodsLogoUrl = "";
    /**
     * The order that is queried for logistics, passed to the logistics page and sent in both
     * refund calls; it is read under PARAM_ID.
     */
    private String mOrderId;//订单ID
    private String mOrderStatus;//订单状态
    private ArrayList<OrderLineApplyRefundParamsBean> orderLineList = new ArrayList<OrderLineApplyRefundParamsBean>();//订单行列表
    private String orderStatusTitle;// 订单状态描述
    private String orderLineId;//订单lineId
    private String skuId;
    /**
     * Kept as the raw string from PARAM_ORDER_TOTAL_QUANTITY and passed unchanged to
     * native2Refund, together with orderLineId and skuId.
     */
    private String totalQuantity;//总件数

    @Override
    public LogisticsListPresenter createPresenter() {
        return new LogisticsListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_after_sale_type;
    }

    @Override
    public void initView(View mContentView, Bundle savedInstanceState) {
        // Saved state is used before intent extras, so a recreated screen restores what
        // onSaveInstanceState wrote. With neither present, each field keeps its initializer and
        // mOrderId is put into the request map as null.
        if (null != savedInstanceState) {
            mOrderId = savedInstanceState.getString("PARAM_ID");
            mOrderStatus = savedInstanceState.getString("PARAM_ORDER_STATUS");
            orderLineList = savedInstanceState.getParcelableArrayList("PARAM_LIST");
            mGoodsLogoUrl = savedInstanceState.getString("GET_URL");
            orderStatusTitle = savedInstanceState.getString("GET_TITLE");
            totalQuantity = savedInstanceState.getString("PARAM_ORDER_TOTAL_QUANTITY");
            orderLineId = savedInstanceState.getString("PARAM_ORDER_LINE_ID");
            skuId = savedInstanceState.getString("PARAM_SKU_ID");
        } else {
            Bundle bundle = this.getIntent().getExtras();
            if (null != bundle) {
                mOrderId = bundle.getString("PARAM_ID");
                mOrderStatus = bundle.getString("PARAM_ORDER_STATUS");
                orderLineList = bundle.getParcelableArrayList("PARAM_LIST");
                mGoodsLogoUrl = bundle.getString("GET_URL");
                orderStatusTitle = bundle.getString("GET_TITLE");
                totalQuantity = bundle.getString("PARAM_ORDER_TOTAL_QUANTITY");
                orderLineId = bundle.getString("PARAM_ORDER_LINE_ID");
                skuId = bundle.getString("PARAM_SKU_ID");
            }
        }
        // requestData runs only after the fields are set, so the query carries the order ID read
        // above.
        initToolBar();
        initWidget();
        requestData();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,getString(R.string.apply_after_after_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        getViewDataBinding().llLogisticsLayout.setOnClickListener(this);
        getViewDataBinding().returnGoodsMoney.setOnClickListener(this);
        getViewDataBinding().returnMoney.setOnClickListener(this);

        // The image loads once at creation; with no GET_URL supplied, the empty initializer string
        // is passed through.
        ImageUtil.loadImg(mActivity, mGoodsLogoUrl, getViewDataBinding().goodsLogo);
    }


    /**
     * The answer arrives asynchronously in onListSuccess or onListError.
     */
    private void requestData() {
        TreeMap<String, Object> mHashMap = new TreeMap<String, Object>();
        // Every query from this screen sends this fixed tabType value.
        mHashMap.put("tabType", "4");
        mHashMap.put("orderId", mOrderId);
        getMVVMPresenter().requestData(mHashMap);
    }

    /**
     * 刷新Ui
     *
     * @param tempBean
     */
    private void refreshUi(LogisticsManagerBean tempBean) {
        if (tempBean == null) {
            return;
        }
        //物流
        List<FulfillmentOrdersBean> fulfillmentOrders = tempBean.getFulfillmentOrders();

        // Only the first fulfillment order and its first shipping order are shown. With no orders
        // or no shipments, the logistics text stays as the layout set it. Example: company A with
        // number 123 displays as "A：123", using the full-width colon.
        if (fulfillmentOrders != null && fulfillmentOrders.size() > 0) {
            List<ShippingOrdersBean> shippingOrders = fulfillmentOrders.get(0).getShippingOrders();
            if (shippingOrders != null && shippingOrders.size() > 0) {
                ShippingOrdersBean shippingOrde = shippingOrders.get(0);
                StringBuffer buffer = new StringBuffer();
                buffer.append(shippingOrde.getExpressCompanyName()).append("：").append(shippingOrde.getLogisticsNo());
                getViewDataBinding().logisticsSn.setText(buffer);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch matches the clicked view's ID against one of the three listeners set in
        // initWidget.
        if (v.getId() == R.id.ll_logistics_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_ID", mOrderId);
            startActivity(LogisticsListActivity.class, bundle);
        } else if (v.getId() == R.id.return_money) {
            // The two refund branches differ only in the type, 1 for return_money and 2 for
            // return_goods_money; both finish this screen after handing off.
            NativeRnUtils.INSTANCE.native2Refund(this.mOrderId, 1, this.totalQuantity, this.orderLineId, this.skuId);
            this.finish();
        } else if (v.getId() == R.id.return_goods_money) {
            NativeRnUtils.INSTANCE.native2Refund(this.mOrderId, 2, this.totalQuantity, this.orderLineId, this.skuId);
            this.finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes exactly the keys initView reads back, before calling super.
        outState.putString("GET_URL", mGoodsLogoUrl);
        outState.putParcelableArrayList("PARAM_LIST", orderLineList);
        outState.putString("PARAM_ORDER_STATUS", mOrderStatus);
        outState.putString("GET_TITLE", orderStatusTitle);
        outState.putString("PARAM_ID", mOrderId);
        outState.putString("PARAM_ORDER_TOTAL_QUANTITY", totalQuantity);
        outState.putString("PARAM_ORDER_LINE_ID", orderLineId);
        outState.putString("PARAM_SKU_ID", skuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onListError(Object code, String desc) {
    }

    @Override
    public void onListSuccess(LogisticsManagerBean tempBean) {
        refreshUi(tempBean);
    }
}
