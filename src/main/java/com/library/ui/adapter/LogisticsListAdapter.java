/*
 * Shows each shipment of an order as a row with a status label, carrier and waybill number, latest
 * tracking message, goods summary and a horizontal strip of goods images. The strip is a nested
 * RecyclerView whose picture adapter is rebuilt on every bind from the shipment's order lines,
 * while its layout manager and touch listener are set once per holder. Lifting a finger on the
 * strip clicks the row's container, so taps on the image area reach the row.
 */
package com.library.ui.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.R;
import com.library.ui.bean.logistics.ShippingOrdersBean;
import com.library.ui.databinding.ItemLogisticsListDataBinding;

import java.util.List;

/**
 * description ：物流列表适配器
 */
public class LogisticsListAdapter extends BaseQuickAdapter<ShippingOrdersBean , BaseDataBindingHolder<ItemLogisticsListDataBinding>> {
    /**
     * Holds the picture adapter of the most recently bound row; every bind replaces it.
     */
    private LogisticsListPictureAdapter mLogisticsListPictureAdapter;
    public LogisticsListAdapter(List<ShippingOrdersBean> data) {
        super(R.layout.activity_logistics_list_item ,data);
    }

    public LogisticsListAdapter( ) {
        super(R.layout.activity_logistics_list_item );
    }




    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemLogisticsListDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLogisticsListDataBinding> helper, ShippingOrdersBean shippingOrdersBean) {

        if(shippingOrdersBean == null){
            return;
        }

        // The row's container, used as the click target for taps on the picture strip.
        ConstraintLayout constraint_layout = (ConstraintLayout) helper.getView(R.id.constraint_layout);
        TextView logisticsStatus = (TextView) helper.getView(R.id.logistics_status);

        TextView logisticsCompany = (TextView) helper.getView(R.id.logistics_company);
        TextView logisticsExplain = (TextView) helper.getView(R.id.logistics_explain);

        TextView total = (TextView) helper.getView(R.id.total);

        BaseRecyclerView pic_recycler_view = (BaseRecyclerView) helper.getView(R.id.pic_recycler_view);

        // Status codes arrive as strings. 500 and 800 both show "已出库", and an unknown code clears
        // the label.
        switch (shippingOrdersBean.getStatus()){
            // getStatus() must not return null, because a switch on a null String throws a
            // NullPointerException.
            case "-1000":
                logisticsStatus.setText("已取消");
                break;
            case "1000":
                logisticsStatus.setText("已签收");
                break;
            case "100":
                logisticsStatus.setText("待发货");
                break;
            case "300":
                logisticsStatus.setText("已发货");
                break;
            case "500":
                logisticsStatus.setText("已出库");
                break;
            case "800":
                logisticsStatus.setText("已出库");
                break;
            default:
                logisticsStatus.setText("");
                break;
        }
        //显示物流公司及运单号
        logisticsCompany.setText(shippingOrdersBean.getExpressCompanyName() + ": " + shippingOrdersBean.getLogisticsNo());
        //显示物流流转信息
        if(shippingOrdersBean.getLogisticsTracks() != null && shippingOrdersBean.getLogisticsTracks().size() > 0){
            // Only the first track in the list is shown, so the list's order decides which message
            // appears; an empty or missing list hides the line.
            logisticsExplain.setText(shippingOrdersBean.getLogisticsTracks().get(0).getContext());
            logisticsExplain.setVisibility(View.VISIBLE);
        }else {
            logisticsExplain.setVisibility(View.GONE);
        }
        total.setText(shippingOrdersBean.getGoodsDesc());
        // Changes to the strip's items do not resize the strip itself.
        pic_recycler_view.setHasFixedSize(true);
        // The layout manager and touch listener are set only once per holder. A recycled row
        // gets a new pictures adapter for the shipment bound to it.
        if (pic_recycler_view.getLayoutManager() == null) {
            pic_recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        }
        // A holder seen for the first time also gets the touch forwarding; a recycled holder only
        // has its adapter swapped.
        if (pic_recycler_view.getAdapter() == null) {
            mLogisticsListPictureAdapter = new LogisticsListPictureAdapter(shippingOrdersBean.getShippingOrderLineList());
            pic_recycler_view.setAdapter(mLogisticsListPictureAdapter);
            //设置事件分发
            pic_recycler_view.setOnTouchListener((v, event) -> {
                // On lift-off the row container's click runs; returning false still lets the strip
                // scroll.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    constraint_layout.performClick();
                }
                return false;
            });
        } else {
            mLogisticsListPictureAdapter = new LogisticsListPictureAdapter(shippingOrdersBean.getShippingOrderLineList());
            pic_recycler_view.setAdapter(mLogisticsListPictureAdapter);
        }

        ItemLogisticsListDataBinding dataBinding = helper.getDataBinding();


    }
}
