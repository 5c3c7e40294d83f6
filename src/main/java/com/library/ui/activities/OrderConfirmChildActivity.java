/*
 * Shows a read-only breakdown of one confirmed order's items, titled as tax or as shipping
 * depending on a source code passed in with the order bean. initView reads the source and the
 * serializable order bean from the saved state when there is one, otherwise from the launch
 * extras. It then sets up the toolbar, the back button and the list adapter, and finally fills the
 * list. The list holds a shop or company header, the order's SKU rows, and one summary row
 * carrying the tax fee, shipping fee and order amount. onSaveInstanceState writes the same two
 * keys back, so a recreated page rebuilds the same list.
 */
package com.library.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.OrderAdapter;
import com.library.ui.bean.confirmorder.OrderConfirmListBean;
import com.library.ui.bean.confirmorder.OrderConfirmSkuListBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.databinding.ActivityOrderConfirmChildBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmChildActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityOrderConfirmChildBinding> implements View.OnClickListener{
    private OrderAdapter mOrderAdapter;
    /**
     * Handed to the adapter when it is built; rows are then added only through the adapter in
     * refreshSkuListUi.
     */
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Replaced by the launch extras when they exist; otherwise it stays an empty bundle.
     */
    private Bundle bundle = new Bundle();
    /**
     * Source code from the caller: "1" and "2" pick the toolbar title, and any other value,
     * including the default "", leaves the title unset. It is also passed to the adapter and to
     * the summary row.
     */
    private String mFromSource = "";
    /**
     * Null when neither the saved state nor the extras carry PARAM_BEAN; refreshSkuListUi then
     * returns early and the list stays empty.
     */
    private OrderConfirmListBean mOrderConfirmListBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_confirm_child;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, so a recreated page uses exactly what
        // onSaveInstanceState stored.
        if(savedInstanceState != null) {
            mFromSource = savedInstanceState.getString("PARAM_SOURCE", "");
            mOrderConfirmListBean = (OrderConfirmListBean) savedInstanceState.getSerializable("PARAM_BEAN");
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                bundle = getIntent().getExtras();
                mOrderConfirmListBean = (OrderConfirmListBean) bundle.getSerializable("PARAM_BEAN");
                mFromSource = bundle.getString("PARAM_SOURCE", "");
            }
        }
        // initToolBar and initAdapter both read mFromSource, so the extras must be parsed first.
        // initAdapter must run before refreshSkuListUi, which adds rows through mOrderAdapter.
        initToolBar();
        initWidget();
        initAdapter();
        refreshSkuListUi(mOrderConfirmListBean);
    }


    private void initToolBar() {
        if(!StringUtils.isEmpty(mFromSource)) {
            switch (mFromSource) {
                case "1":
                    // Source "1" gives the tax-fee title and "2" gives the shipping-fee title.
                    ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, "税费");
                    break;
                case "2":
                    ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, "运费");
                    break;
                default:
                    break;
            }
        }
    }

    private void initWidget() {
        getViewDataBinding().btnConfirm.setText("返回");
        getViewDataBinding().btnConfirm.setOnClickListener(this);
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().recyclerViewLayout.recyclerView);
        mOrderAdapter = new OrderAdapter(dataList);
        // The adapter receives a fixed activity-type string along with the same source code this
        // page uses for its title.
        mOrderAdapter.setActivityType("ACTIVITY_TYPE_TAX_AND_DELIVERY");
        mOrderAdapter.setFromSource(mFromSource);
        getViewDataBinding().recyclerViewLayout.recyclerView.setAdapter(mOrderAdapter);
    }

    /**
     * Rebuilds the rows from tempBean. Rows are added only when the SKU list is non-empty: an
     * optional header, every SKU, then one summary row. Example: an empty shop name and company
     * name "X" give a header showing "X"; if both names are empty, no header is added.
     */
    private void refreshSkuListUi(OrderConfirmListBean tempBean) {
        if (tempBean == null) {
            return;
        }
        // Clearing the old rows first keeps a repeated call from stacking a second set.
        if (mOrderAdapter != null && mOrderAdapter.getData().size() > 0) {
            mOrderAdapter.getData().clear();
        }
        List<OrderConfirmSkuListBean> orderSkuList = tempBean.getOrderSkuList();
        if (orderSkuList != null && orderSkuList.size() > 0) {
            // The header appears when either name is present, and the shop name is preferred over
            // the company name.
            if (!StringUtils.isEmpty(tempBean.getShopName()) || !StringUtils.isEmpty(tempBean.getCompanyName())) {
                CommonOrderItemTitleBean titleBean = new CommonOrderItemTitleBean();
                titleBean.setItemType(OrderAdapter.ITEM_TYPE_SHOP_NAME);
                if (!StringUtils.isEmpty(tempBean.getShopName())) {
                    titleBean.setShopName(tempBean.getShopName());
                } else {
                    titleBean.setShopName(tempBean.getCompanyName());
                }
                mOrderAdapter.addData(titleBean);
            }
            mOrderAdapter.addData(tempBean.getOrderSkuList());
            // The summary row is a new bean typed as the tax item that copies only the three money
            // fields and the source, so one row type can show either tax or shipping.
            OrderConfirmListBean bean = new OrderConfirmListBean();
            bean.setItemType(OrderAdapter.ITEM_TYPE_GOODS_TAX_ITEM);
            bean.setTaxFee(tempBean.getTaxFee());
            bean.setShippingFee(tempBean.getShippingFee());
            bean.setOrderAmount(tempBean.getOrderAmount());
            bean.setFromSource(mFromSource);
            mOrderAdapter.addData(bean);
        }
    }

    /**
     * Stores the same keys that initView reads on restore; this relies on the bean being
     * Serializable.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PARAM_SOURCE", mFromSource);
        outState.putSerializable("PARAM_BEAN", mOrderConfirmListBean);
    }

    @Override
    public void onClick(View view) {
        // Only the bottom button, relabelled in initWidget, closes the page.
        if(view.getId() == R.id.btn_confirm) {
            finish();
        }
    }
}
