/*
 * Shows platform guarantee entries in a list through data binding: the binding is attached when
 * each view holder is created, and convert puts the bean into it.
 */
package com.library.ui.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;
import com.library.ui.databinding.PopPlatformAssureBinding;

import java.util.List;

public class GoodsGuaranteeAdapter extends BaseQuickAdapter<PlatformAssureBean,
        BaseDataBindingHolder<PopPlatformAssureBinding>> {
    public GoodsGuaranteeAdapter(List<PlatformAssureBean> data) {
        super(R.layout.pop_goods_details_platform_assure_item, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<PopPlatformAssureBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches a binding to the item view so that getDataBinding in convert has one to return.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<PopPlatformAssureBinding> helper, PlatformAssureBean item) {
        if (item == null) {
            return;
        }
        PopPlatformAssureBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setItemBean(item);
            // Applies the new bean at once, so a recycled row never shows the previous entry's
            // values.
            binding.executePendingBindings();
        }
    }
}
