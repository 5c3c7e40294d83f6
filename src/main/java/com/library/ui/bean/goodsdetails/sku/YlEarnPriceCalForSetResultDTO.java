/*
 * Mutable result record mixing strings for prices and limits with int codes and boolean flags; the
 * class only stores values and does no calculation itself. Unset strings read as null, ints as 0
 * and booleans as false, so a 0 code cannot be told apart from an unset one.
 */
package com.library.ui.bean.goodsdetails.sku;

public class YlEarnPriceCalForSetResultDTO {

    /**
     * Plain int with no range check, so a negative value is stored as given.
     */
    private int index;
    private String newSalePrice;
    private String oldSalePrice;
    private String earnPrice;
    private int handleType;
    private String edValue;
    /**
     * minSize and maxSize are strings with no check that they parse or that the minimum stays at
     * or below the maximum.
     */
    private String minSize;
    private String maxSize;
    /**
     * The field is isBondedGoods but the accessors are isBondedGoods and setBondedGoods, so bean
     * introspection names the property bondedGoods, not isBondedGoods.
     */
    private boolean isBondedGoods;
    /**
     * beautifulPriceOperate and changeType are bare int codes with no constants or checks here, so
     * any value is accepted.
     */
    private int beautifulPriceOperate;
    private String percentValue;
    private int changeType;
    private boolean hasLargerPrice;
    private String taxDiffPrice;

    public String getNewSalePrice() {
        return newSalePrice;
    }

    public String getOldSalePrice() {
        return oldSalePrice;
    }


    public String getEarnPrice() {
        return earnPrice;
    }

    public String getTaxDiffPrice() {
        return taxDiffPrice;
    }

    public void setNewSalePrice(String newSalePrice) {
        this.newSalePrice = newSalePrice;
    }

    public void setOldSalePrice(String oldSalePrice) {
        this.oldSalePrice = oldSalePrice;
    }

    public void setEarnPrice(String earnPrice) {
        this.earnPrice = earnPrice;
    }

    public void setTaxDiffPrice(String taxDiffPrice) {
        this.taxDiffPrice = taxDiffPrice;
    }

    public String getEdValue() {
        return edValue;
    }

    public void setEdValue(String edValue) {
        this.edValue = edValue;
    }

    public int getHandleType() {
        return handleType;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(String maxSize) {
        this.maxSize = maxSize;
    }

    public String getMinSize() {
        return minSize;
    }

    public void setMinSize(String minSize) {
        this.minSize = minSize;
    }

    public boolean isBondedGoods() {
        return isBondedGoods;
    }

    public void setBondedGoods(boolean bondedGoods) {
        isBondedGoods = bondedGoods;
    }

    public int getBeautifulPriceOperate() {
        return beautifulPriceOperate;
    }

    public void setBeautifulPriceOperate(int beautifulPriceOperate) {
        this.beautifulPriceOperate = beautifulPriceOperate;
    }

    public String getPercentValue() {
        return percentValue;
    }

    public void setPercentValue(String percentValue) {
        this.percentValue = percentValue;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isHasLargerPrice() {
        return hasLargerPrice;
    }

    public void setHasLargerPrice(boolean hasLargerPrice) {
        this.hasLargerPrice = hasLargerPrice;
    }
}
