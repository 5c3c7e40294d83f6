/*
 * Mutable price record holding currency, retail price, suggested price and unit as strings, plus a
 * list of wholesale price entries. Amounts are not parsed here, so any arithmetic or comparison
 * needs the caller to convert them first.
 */
package com.library.ui.bean.goodsdetails.sku;

import java.util.List;

public class SkuPriceBean {
    private String currency;
    private String retailPrice;
    private String suggestedPrice;
    private String unit;

    /**
     * The setter stores the given list itself, so later changes to that list show through
     * getWholesalePrice; it is null until set.
     */
    private List<WholesalePriceBean> wholesalePrice;

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getSuggestedPrice() {
        return suggestedPrice;
    }

    public void setSuggestedPrice(String suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    public List<WholesalePriceBean> getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(List<WholesalePriceBean> wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
