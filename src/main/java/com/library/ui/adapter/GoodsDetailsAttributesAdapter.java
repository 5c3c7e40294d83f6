/*
 * Sets up a multi-type list for the goods-details popup, mapping three item type constants to the
 * attribute, service and seller-service layouts. Each entity's own item type picks its layout.
 * convert binds no data, so rows show their layouts as inflated.
 */
package com.library.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;

public class GoodsDetailsAttributesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    private int itemViewType = 0;

    public final static int ITEM_TYPE_ATTRIBUTES_ITEM = 1;//属性
    public final static int ITEM_TYPE_SERVER_ITEM = 2; //服务
    public final static int ITEM_TYPE_SELLER_ITEM = 3; //卖家服务

    /**
     * 商品详情气泡适配器
     * @param count 未使用
     */
    public GoodsDetailsAttributesAdapter(int count) {
        // Each entity's item type must be one of these three constants for a layout to be found.
        addItemType(ITEM_TYPE_ATTRIBUTES_ITEM, R.layout.popup_goods_details_attibutes_item);
        addItemType(ITEM_TYPE_SERVER_ITEM, R.layout.popup_goods_details_server_item);
        addItemType(ITEM_TYPE_SELLER_ITEM, R.layout.popup_goods_details_seller_item);

    }

    public void setItemViewType(int itemViewType){
        this.itemViewType = itemViewType;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {

    }

}
