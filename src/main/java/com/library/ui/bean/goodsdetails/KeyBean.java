/*
 * Holds three string attributes of a key entry, custom, propertyId and showType, each with a plain
 * getter and setter and no validation; a field that was never set reads as null.
 */
package com.library.ui.bean.goodsdetails;

public class KeyBean {
    private String custom;
    private String propertyId;
    private String showType;

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
