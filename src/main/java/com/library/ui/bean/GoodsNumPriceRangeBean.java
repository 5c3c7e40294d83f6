package com.library.ui.bean;

/**
 * One quantity tier of the stair price: minSize to maxSize pieces at price. Sizes are strings;
 * an empty maxSize means the tier has no upper bound.
 */
public class GoodsNumPriceRangeBean {
    private String minSize;
    private String maxSize;
    private String price;
    private String unitTaxFee;
    /**
     * True when the selected quantity falls in this tier.
     */
    private boolean inRange;
    /**
     * True for a combined-purchase tier (shown as 件起拼 instead of 件起批).
     */
    private boolean combined;

    public String getMinSize() {
        return minSize;
    }

    public void setMinSize(String minSize) {
        this.minSize = minSize;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(String maxSize) {
        this.maxSize = maxSize;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnitTaxFee() {
        return unitTaxFee;
    }

    public void setUnitTaxFee(String unitTaxFee) {
        this.unitTaxFee = unitTaxFee;
    }

    public boolean isInRange() {
        return inRange;
    }

    public void setInRange(boolean inRange) {
        this.inRange = inRange;
    }

    public boolean isCombined() {
        return combined;
    }

    public void setCombined(boolean combined) {
        this.combined = combined;
    }
}
