/*
 * Lists the tracking events of a shipment, each with its formatted time, and fills the rest of
 * each row through data binding.
 */
package com.library.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.library.common.utils.DateTimeUtils;
import com.library.ui.R;
import com.library.ui.bean.logistics.LogisticsTracksBean;
import com.library.ui.databinding.ItemLogisticsDetailsDataBinding;

import java.util.List;

public class LogisticsDetailsAdapter extends BaseQuickAdapter<LogisticsTracksBean, BaseDataBindingHolder<ItemLogisticsDetailsDataBinding>> {

    /**
     * Starts with no data; the rows are supplied later through the adapter.
     */
    public LogisticsDetailsAdapter() {
        super(R.layout.activity_logistics_details_item);
    }

    public LogisticsDetailsAdapter(List<LogisticsTracksBean> data) {
        super(R.layout.activity_logistics_details_item, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemLogisticsDetailsDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Creates the binding for the inflated row so that getDataBinding returns it during
        // convert.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLogisticsDetailsDataBinding> helper, LogisticsTracksBean logisticsTracksBean) {
        if (logisticsTracksBean == null) {
            return;
        }
        TextView tv_commit_time = (TextView) helper.getView(R.id.tv_commit_time);
        // The track time is passed to DateTimeUtils with a full date-and-time pattern.
        tv_commit_time.setText(DateTimeUtils.formatTimeStamp(logisticsTracksBean.getTrackTime(), "yyyy-MM-dd HH:mm:ss"));
        // The connecting line is hidden only on the last event and shown again on any other row,
        // since rows are recycled.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        ItemLogisticsDetailsDataBinding dataBinding = helper.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setBindingItemData(logisticsTracksBean);
            // Applies the bound values now rather than on the next frame, so the row is complete
            // when it is measured.
            dataBinding.executePendingBindings();
        }
    }
}
