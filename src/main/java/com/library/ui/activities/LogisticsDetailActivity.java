/*
 * Shows the tracking history of one shipping order. The ShippingOrdersBean arrives under
 * PARAM_BEAN in the extras or the saved state. It is bound to the layout, and its logistics tracks
 * fill a vertical list, with a placeholder when it has none. A LogisticsDetailsPresenter is
 * created for logistics requests. A successful response replaces the list with the tracks of the
 * first shipping order of the first fulfillment order. Tapping the copy control copies the shown
 * logistics status text to the clipboard.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.LogisticsDetailsAdapter;
import com.library.ui.bean.logistics.FulfillmentOrdersBean;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.bean.logistics.ShippingOrdersBean;
import com.library.ui.databinding.ActivityLogisticsDetailBinding;
import com.library.ui.mvvm_presenter.LogisticsDetailsPresenter;
import com.library.ui.mvvm_view.LogisticsDetailsUiView;
import com.library.ui.widget.PlaceholderEmptyLayoutView;

import java.util.List;
import java.util.TreeMap;

/**
 * description: 物流详情
 */

public class LogisticsDetailActivity extends BaseActivity<LogisticsDetailsUiView, LogisticsDetailsPresenter,
        ActivityLogisticsDetailBinding> implements LogisticsDetailsUiView, View.OnClickListener {


    /**
     * adapter
     */
    private LogisticsDetailsAdapter mLogisticsDetailsAdapter;
    /**
     * Supplies both the header binding and the first track list. It is null when no extras were
     * passed, in which case the header stays unbound and the list gets neither data nor an empty
     * view.
     */
    private ShippingOrdersBean mShippingOrdersBean;
    /**
     * Read from the PARAM_ID extra and used only as the orderId in requestData.
     */
    private String mOrderId;


    @Override
    public LogisticsDetailsPresenter createPresenter() {
        return new LogisticsDetailsPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logistics_details;
    }


    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so the bean survives recreation without
        // reading the extras again.
        if (null != savedInstanceState) {
            mShippingOrdersBean = (ShippingOrdersBean) savedInstanceState.getSerializable("PARAM_BEAN");
            mOrderId = savedInstanceState.getString("PARAM_ID");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                mShippingOrdersBean = (ShippingOrdersBean) bundle.getSerializable("PARAM_BEAN");
                mOrderId = getIntent().getStringExtra("PARAM_ID");
            }
        }
        // Setup uses only the passed bean; no request is sent from initView.
        initToolBar();
        //  初始化控件
        initWidget();
        //  初始化Adapter
        initAdapter();
    }


    private void initToolBar() {
        /**
         * 居中标题
         * */
        ToolBarUtils.getInstance().setTitleCenter(LogisticsDetailActivity.this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.logistics_details_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().tvCopyOrderNo.setOnClickListener(this);
        //  设置标题数据
        if (mShippingOrdersBean != null) {
            getViewDataBinding().setItemBean(mShippingOrdersBean);
        }
    }


    private void initAdapter() {
        /**
         * 初始化 RecyclerView LayoutManager
         * */
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, getViewDataBinding().recyclerView);
        mLogisticsDetailsAdapter = new LogisticsDetailsAdapter();
        getViewDataBinding().recyclerView.setAdapter(mLogisticsDetailsAdapter);
        if (mShippingOrdersBean != null) {
            // A null or empty track list shows the shared no-data placeholder instead of a blank
            // list.
            if (mShippingOrdersBean.getLogisticsTracks() != null && mShippingOrdersBean.getLogisticsTracks().size() > 0) {
                mLogisticsDetailsAdapter.setList(mShippingOrdersBean.getLogisticsTracks());
            } else {
                mLogisticsDetailsAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
            }
        }
    }

    /*
     * ======================================to 服务器========================================
     * */
    private void requestData() {
        // A TreeMap keeps the request keys sorted, with orderId before tabType, and tabType is
        // always the string 4.
        TreeMap<String, Object> optionsTypeMap = new TreeMap<>();
        optionsTypeMap.put("tabType", "4");
        optionsTypeMap.put("orderId", mOrderId);
        getMVVMPresenter().requestLogisticsDetailsInfo(optionsTypeMap);
    }


    /**
     * 刷新UI界面
     */
    private void refreshUi(LogisticsManagerBean tempBean) {
        if (tempBean == null) return;
        List<FulfillmentOrdersBean> fulfillmentOrders = tempBean.getFulfillmentOrders();
        if (fulfillmentOrders != null && fulfillmentOrders.size() > 0) {
            // Only the first fulfillment order and its first shipping order are shown, so that
            // inner list must hold at least one entry. An empty fulfillment list falls back to the
            // no-data placeholder, and a null response leaves the list unchanged.
            List<ShippingOrdersBean> shippingOrders = fulfillmentOrders.get(0).getShippingOrders();
            mLogisticsDetailsAdapter.setList(shippingOrders.get(0).getLogisticsTracks());
        } else {
            mLogisticsDetailsAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
    }


    /**
     * 复制到系统剪切板的方法
     *
     * @param copyContent 要复制的内容
     */
    private void copyData(String copyContent) {
        ClipboardUtils.copyText(copyContent);
        ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.copy_successful));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy_order_no) {
            // The copied text is whatever the logisticsStatus view currently shows.
            copyData(getViewDataBinding().logisticsStatus.getText().toString());
        }
    }

    /**
     * 请求成功回调，返回所需数据
     */
    @Override
    public void onListSuccess(LogisticsManagerBean tempBean) {
        // Presenter results go through refreshUi, which keeps the current list when the bean is
        // null.
        refreshUi(tempBean);
    }

    /**
     * 请求错误回调，返回错误代码，错误信息
     */
    @Override
    public void onListError(Object code, String desc) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The whole bean is stored as a Serializable so that initView can rebuild the screen
        // without a request.
        outState.putSerializable("PARAM_BEAN", mShippingOrdersBean);
        outState.putString("PARAM_ID", mOrderId);
        super.onSaveInstanceState(outState);
    }


}
