/*
 * Filter property entry for a multi-type list: an id, Zh and En names, lists of value ids and
 * value names, and a selection flag. It implements MultiItemEntity from the imported adapter
 * library, whose getItemType picks the view type.
 */
package com.library.ui.bean.goodslist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsLisPropertyDTOListBean implements MultiItemEntity {
    /**
     * propertyId and both names start as empty strings, so their getters return "" rather than
     * null unless null is set explicitly.
     */
    private String propertyId = "";
    private List<String> propertyValueIds;

    private String propertyNameZh = "";
    private String propertyNameEn = "";
    /**
     * The value id and value name lists start null and are stored by reference; nothing here keeps
     * the three lists the same length.
     */
    private List<String> propertyValueNamesZh;
    private List<String> propertyValueNamesEn;

    /**
     * isSelected defaults to false; the accessors are isSelected and setSelected, so introspection
     * names the property selected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public List<String> getPropertyValueIds() {
        return propertyValueIds;
    }

    public void setPropertyValueIds(List<String> propertyValueIds) {
        this.propertyValueIds = propertyValueIds;
    }

    public String getPropertyNameZh() {
        return propertyNameZh;
    }

    public void setPropertyNameZh(String propertyNameZh) {
        this.propertyNameZh = propertyNameZh;
    }

    public String getPropertyNameEn() {
        return propertyNameEn;
    }

    public void setPropertyNameEn(String propertyNameEn) {
        this.propertyNameEn = propertyNameEn;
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

    @Override
    public int getItemType() {
        // The type is a constant, unlike GoodsListFilterItemBean where it is settable, so every
        // property entry maps to the same view type.
        return 2;
    }
}
