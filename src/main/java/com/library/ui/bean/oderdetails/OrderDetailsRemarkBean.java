/*
 * Wraps a buyer remark with an item type, so a multi-type list adapter can show the remark as its
 * own row, chosen through getItemType.
 */
package com.library.ui.bean.oderdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderDetailsRemarkBean implements MultiItemEntity {
    /**
     * Defaults to 0 until setItemType runs.
     */
    private int itemType;
    private String buyerRemark;

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
