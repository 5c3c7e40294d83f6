/*
 * Shows the goods images of one shipment, one image per order line, as the strip inside a
 * logistics list row.
 */
package com.library.ui.adapter;

import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.library.common.utils.ImageUtil;
import com.library.ui.R;
import com.library.ui.bean.logistics.ShippingOrderLineListBean;
import com.library.ui.databinding.ItemLogisticsListPicDataBinding;

import java.util.List;

/**
 * description ：物流货品图片列表适配器
 */
public class LogisticsListPictureAdapter extends BaseQuickAdapter<ShippingOrderLineListBean , BaseDataBindingHolder<ItemLogisticsListPicDataBinding>> {
    /**
     * Takes the order lines of one shipment; the list adapter creates a new instance for each
     * bound row.
     */
    public LogisticsListPictureAdapter(List<ShippingOrderLineListBean> data) {
        super(R.layout.activity_logistics_list_item_pictrue ,data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemLogisticsListPicDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Creates the binding for the row view so getDataBinding can return it.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLogisticsListPicDataBinding> helper, ShippingOrderLineListBean shippingOrderLineListBean) {
        if(shippingOrderLineListBean == null){
            return;
        }
        ImageView goods_logo = (ImageView) helper.getView(R.id.goods_logo);
        ItemLogisticsListPicDataBinding dataBinding = helper.getDataBinding();
        if (dataBinding != null) {
            // Flushes any pending binding work before the image is loaded; no binding variables
            // are set here.
            dataBinding.executePendingBindings();
        }
        // The SKU image is loaded from whatever address the line carries, without adding a host
        // prefix.
        ImageUtil.loadImg(getContext(), shippingOrderLineListBean.getSkuImage(), goods_logo);
    }
}
