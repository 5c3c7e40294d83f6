/*
 * Mutable pair of a flag type code and its display name, both strings that stay null until set.
 */
package com.library.ui.bean.goodsdetails.sku;

public class SkuFlagTypeInfoListBean {
    private String flagType;
    private String flagTypeName;

    public String getFlagType() {
        return flagType;
    }

    public void setFlagType(String flagType) {
        this.flagType = flagType;
    }

    public String getFlagTypeName() {
        return flagTypeName;
    }

    public void setFlagTypeName(String flagTypeName) {
        this.flagTypeName = flagTypeName;
    }
}
