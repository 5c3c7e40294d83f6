/*
 * Carries the four chosen filter groups as lists of id strings: property values, categories,
 * brands and trade types. Each list is stored and returned as the same reference, so a caller
 * editing a returned list changes the bean.
 */
package com.library.ui.bean.goodslist;

import java.util.List;

/**
 * Selection of the filter popup, handed back on confirm.
 */
public class GoodsListFilterBean {
    /**
     * A list that was never set stays null, not empty.
     */
    private List<String> propertyValueIds;
    private List<String> categoryIds;
    private List<String> brandIds;
    private List<String> orderTypes;

    public List<String> getPropertyValueIds() {
        return propertyValueIds;
    }

    public void setPropertyValueIds(List<String> propertyValueIds) {
        this.propertyValueIds = propertyValueIds;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public List<String> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<String> brandIds) {
        this.brandIds = brandIds;
    }

    public List<String> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(List<String> orderTypes) {
        this.orderTypes = orderTypes;
    }
}
