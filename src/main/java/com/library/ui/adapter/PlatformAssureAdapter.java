/*
 * Binds platform-assurance beans through data binding and never shows more than three rows. Each
 * holder's view is bound when the holder is created, and convert later pushes the bean into that
 * binding.
 */
package com.library.ui.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;
import com.library.ui.databinding.ItemPlatformAssureBinding;

import java.util.List;

public class PlatformAssureAdapter extends BaseQuickAdapter<PlatformAssureBean, BaseDataBindingHolder<ItemPlatformAssureBinding>> {

    public PlatformAssureAdapter(List<PlatformAssureBean> data) {
        super(R.layout.activity_goods_details_platform_assure_item, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemPlatformAssureBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Binds the item view when the holder is created, so convert can fetch the binding from
        // the holder. convert still skips the row if no binding comes back.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemPlatformAssureBinding> helper, PlatformAssureBean item) {
        if (item == null) return;
        ItemPlatformAssureBinding dataBinding = helper.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setItemBean(item);
            // Applies the new bean at once instead of on the next frame, so a recycled row never
            // briefly shows the previous bean.
            dataBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        final int count = super.getItemCount();
        // Caps the reported count at three: five items report 3, while two items report 2.
        return count > 3 ? 3 : count;
    }
}
