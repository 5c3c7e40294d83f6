/*
 * Supplies subclasses with an item type for multi-type list rows, a background resource id and a
 * public sellerId.
 */
package com.library.ui.bean.orderlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 订单/售后商品bean基类
 *
 */

public class BaseLineBean implements MultiItemEntity {
    private int itemType;
    /**
     * Starts at 0, a value Android never assigns to a resource, so 0 cannot refer to a real
     * background.
     */
    private int itemViewBgResId = 0;

    /**
     * A public boxed Long, so it is null until assigned, unlike the int fields, which start at 0.
     */
    public Long sellerId;

    public int getItemViewBgResId() {
        return itemViewBgResId;
    }

    public void setItemViewBgResId(int itemViewBgResId) {
        this.itemViewBgResId = itemViewBgResId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
