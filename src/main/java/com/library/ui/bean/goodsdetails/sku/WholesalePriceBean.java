package com.library.ui.bean.goodsdetails.sku;

/**
 * One wholesale tier: minSize to maxSize pieces at price, with the tax per unit.
 */
public class WholesalePriceBean {
    private String minSize;
    private String maxSize;
    private String price;
    private String unitTaxFee;

    public String getMinSize() {
        return minSize;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitTaxFee() {
        return unitTaxFee;
    }
}
