/*
 * Shows goods-details popup rows in two layouts, customer service and seller list, chosen by the
 * item type of each entity in the list given to the constructor. convert switches on the holder's
 * view type but sets no views.
 */
package com.library.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;

import java.util.List;

public class GoodsDetailsBottomPopupViewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public final static int ITEM_TYPE_SERVER = 1;
    public final static int ITEM_TYPE_SELLER = 2;

    /**
     * 商品详情气泡适配器
     * @param data 数据列表
     */
    public GoodsDetailsBottomPopupViewAdapter(List<MultiItemEntity> data) {
        super(data);
        // Item types 1 and 2 map to these layouts; entities with any other type have no registered
        // layout.
        addItemType(ITEM_TYPE_SERVER, R.layout.activity_details_item_customer_server);
        addItemType(ITEM_TYPE_SELLER, R.layout.activity_details_item_saler_list);
    }



    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {

        switch (holder.getItemViewType()) {


        }
    }
}
