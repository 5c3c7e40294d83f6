/*
 * Lists the packages of one order's logistics. The order id comes from saved state or the PARAM_ID
 * extra, though an orderId in the mapData extra wins when non-empty. The id is then sent to
 * LogisticsListPresenter while a loading indicator shows. The response fills a count line and the
 * list with the shipping orders of the first fulfillment order, or hides the count and shows a
 * placeholder. Tapping a package opens LogisticsDetailActivity with that ShippingOrdersBean, and
 * the toolbar's left title returns to the main screen.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.LogisticsListAdapter;
import com.library.ui.bean.logistics.FulfillmentOrdersBean;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.bean.logistics.ShippingOrdersBean;
import com.library.ui.databinding.ActivityLogisticsListBinding;
import com.library.ui.mvvm_presenter.LogisticsListPresenter;
import com.library.ui.mvvm_view.LogisticsListUiView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.PlaceholderEmptyLayoutView;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * description: 物流列表
 */
public class LogisticsListActivity extends BaseActivity<LogisticsListUiView, LogisticsListPresenter, ActivityLogisticsListBinding>
        implements OnItemClickListener, LogisticsListUiView {

    /**
     * The only value saved across recreation; it already includes any mapData override.
     */
    private String mOrderId;
    /**
     * Kept only to read orderId during initView and not saved in onSaveInstanceState.
     */
    private HashMap mRnMap;


    /**
     * adapter
     */
    private LogisticsListAdapter mLogisticsListAdapter;

    @Override
    public LogisticsListPresenter createPresenter() {
        return new LogisticsListPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logistics_list;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is kept, so after recreation initView uses it directly and requests the data
        // again.
        outState.putString("PARAM_ID", mOrderId);
    }


    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            mOrderId = savedInstanceState.getString("PARAM_ID");
        } else {
            Bundle bundleInfo = getIntent().getExtras();
            if (null != bundleInfo) {
                mOrderId = getIntent().getStringExtra("PARAM_ID");
                //mapData 中带有订单号时优先使用
                mRnMap = (HashMap) bundleInfo.getSerializable("mapData");
                if (mRnMap != null) {
                    String orderId = (String) mRnMap.get("orderId");
                    if (!TextUtils.isEmpty(orderId)) {
                        mOrderId = orderId;
                    }
                }
            }
        }
        initToolBar();
        //  初始化Adapter
        initAdapter();
        // Called after initAdapter, so mLogisticsListAdapter is set before any response reaches
        // refreshUi.
        requestData();
    }

    private void initToolBar() {
        /**
         * 居中标题
         * */
        ToolBarUtils.getInstance().setTitleCenter(LogisticsListActivity.this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.logistics_list_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        // The left title opens the main screen and closes this one, rather than going back to the
        // previous screen.
        getViewDataBinding().toolbarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回首页
                BusinessUtils.toMainFrameActivity();
                finish();
            }
        });
    }

    private void initAdapter() {
        /**
         * 初始化 RecyclerView LayoutManager
         * */
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, getViewDataBinding().recyclerView);
        mLogisticsListAdapter = new LogisticsListAdapter();
        getViewDataBinding().recyclerView.setAdapter(mLogisticsListAdapter);
        mLogisticsListAdapter.setOnItemClickListener(this);
    }


    /*
     * ======================================to 服务器========================================
     * */
    private void requestData() {
        // The indicator is hidden in both onListSuccess and onListError.
        showLoading();
        TreeMap<String, Object> optionsTypeMap = new TreeMap<>();
        // The TreeMap sorts the keys, so orderId comes before the fixed tabType of 4.
        optionsTypeMap.put("tabType", "4");
        optionsTypeMap.put("orderId", mOrderId);
        getMVVMPresenter().requestData(optionsTypeMap);
    }


    /**
     * 刷新UI界面
     */
    private void refreshUi(LogisticsManagerBean tempBean) {
        if (tempBean == null) return;
        List<FulfillmentOrdersBean> fulfillmentOrders = tempBean.getFulfillmentOrders();
        if (fulfillmentOrders != null && fulfillmentOrders.size() > 0) {
            List<ShippingOrdersBean> shippingOrders = fulfillmentOrders.get(0).getShippingOrders();
            if (shippingOrders != null && shippingOrders.size() > 0) {
                // For three shipping orders the count line reads 共3个包裹 and is made visible.
                int size = shippingOrders.size();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("共").append(size).append("个包裹");
                getViewDataBinding().totalPack.setText(stringBuffer);
                getViewDataBinding().rlTotalPackLayout.setVisibility(View.VISIBLE);
                mLogisticsListAdapter.setList(shippingOrders);
            } else {
                // Both empty branches hide the count row and show the no-data placeholder, so a
                // count shown by an earlier response does not stay next to an empty list.
                getViewDataBinding().rlTotalPackLayout.setVisibility(View.GONE);
                mLogisticsListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
            }
        } else {
            getViewDataBinding().rlTotalPackLayout.setVisibility(View.GONE);
            mLogisticsListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
    }

    /**
     * 请求成功回调，返回所需数据
     */
    @Override
    public void onListSuccess(LogisticsManagerBean tempBean) {
        hideLoading();
        refreshUi(tempBean);
    }

    /**
     * 请求错误回调，返回错误代码，错误信息
     */
    @Override
    public void onListError(Object code, String desc) {
        // On failure only the indicator is hidden; the list and the count row stay as they were.
        hideLoading();
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is cast to ShippingOrdersBean, the element type refreshUi puts in the adapter,
        // and passed under PARAM_BEAN, the key LogisticsDetailActivity reads. No PARAM_ID is put,
        // so the detail screen's order id stays null.
        ShippingOrdersBean itemBean = (ShippingOrdersBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_BEAN", itemBean);
        startActivity(LogisticsDetailActivity.class, bundle);
    }


}
