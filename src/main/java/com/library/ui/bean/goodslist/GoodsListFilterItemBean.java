/*
 * Filter row for a multi-type list that can carry brand, category, order type and property lists
 * plus property value ids and Zh and En names. Its view type is whatever setItemType last stored,
 * so the creator must set it to choose the row layout.
 */
package com.library.ui.bean.goodslist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsListFilterItemBean implements MultiItemEntity {
    /**
     * All lists are stored by reference and stay null until set, so every getter can return null.
     */
    private List<GoodsListBrandDTOListBean> brandDTOList;
    private List<GoodsListCategoryDTOListBean> categoryDTOList;
    private List<GoodsListOrderTypeDTOListBean> orderTypeDTOList;
    private List<GoodsLisPropertyDTOListBean> propertyDTOList;
    /**
     * These three value lists are separate references with no length check, and they start null.
     */
    private List<String> propertyValueIds;
    private List<String> propertyValueNamesZh;
    private List<String> propertyValueNamesEn;

    /**
     * itemType defaults to 0 when never set, so such rows all fall under view type 0, while
     * GoodsLisPropertyDTOListBean uses a fixed 2.
     */
    private int itemType;

    public List<String> getPropertyValueIds() {
        return propertyValueIds;
    }

    public void setPropertyValueIds(List<String> propertyValueIds) {
        this.propertyValueIds = propertyValueIds;
    }

    public List<String> getPropertyValueNamesZh() {
        return propertyValueNamesZh;
    }

    public void setPropertyValueNamesZh(List<String> propertyValueNamesZh) {
        this.propertyValueNamesZh = propertyValueNamesZh;
    }

    public List<String> getPropertyValueNamesEn() {
        return propertyValueNamesEn;
    }

    public void setPropertyValueNamesEn(List<String> propertyValueNamesEn) {
        this.propertyValueNamesEn = propertyValueNamesEn;
    }

    /**
     * There is no constructor taking the type, so this setter is the only way to change it from 0.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<GoodsListBrandDTOListBean> getBrandDTOList() {
        return brandDTOList;
    }

    public void setBrandDTOList(List<GoodsListBrandDTOListBean> brandDTOList) {
        this.brandDTOList = brandDTOList;
    }

    public List<GoodsListCategoryDTOListBean> getCategoryDTOList() {
        return categoryDTOList;
    }

    public void setCategoryDTOList(List<GoodsListCategoryDTOListBean> categoryDTOList) {
        this.categoryDTOList = categoryDTOList;
    }

    public List<GoodsListOrderTypeDTOListBean> getOrderTypeDTOList() {
        return orderTypeDTOList;
    }

    public void setOrderTypeDTOList(List<GoodsListOrderTypeDTOListBean> orderTypeDTOList) {
        this.orderTypeDTOList = orderTypeDTOList;
    }

    public List<GoodsLisPropertyDTOListBean> getPropertyDTOList() {
        return propertyDTOList;
    }

    public void setPropertyDTOList(List<GoodsLisPropertyDTOListBean> propertyDTOList) {
        this.propertyDTOList = propertyDTOList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
