package com.library.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the goods attributes popup; only its item type picks the layout.
 */
public class GoodsDetailsAttributesBean implements MultiItemEntity {
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
