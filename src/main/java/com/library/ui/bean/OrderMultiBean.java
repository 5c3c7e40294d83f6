package com.library.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Base for placeholder rows of the goods details bottom popup; callers create anonymous subclasses
 * and only set the item type.
 */
public abstract class OrderMultiBean implements MultiItemEntity {
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
