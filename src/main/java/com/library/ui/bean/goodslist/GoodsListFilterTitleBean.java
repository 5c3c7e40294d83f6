package com.library.ui.bean.goodslist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Section title row of the goods filter popup.
 */
public class GoodsListFilterTitleBean implements MultiItemEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Always 1, GoodsFilterBottomPopupAdapter.ITEM_TYPE_TITLE; callers never set a type.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
