/*
 * Holds the summary figures of an order being confirmed as strings, beside a numeric coupon
 * amount, and reports a view type through MultiItemEntity so it can sit in one list with other row
 * kinds. Nothing here assigns itemType, so a bean whose setItemType was never called reports 0.
 */
package com.library.ui.bean.confirmorder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderConfirmStatisticsBean implements MultiItemEntity {
    private String goodsAmount;
    private String shippingFee;
    private String incomeAmount;
    private String taxFee;
    private String goodsTotalCount;
    private String afterTaxGoodsAmount ;
    /**
     * Kept as a double, unlike the String amounts beside it, so any sum with those amounts needs
     * them parsed first.
     */
    private double couponAmount; // 优惠券减免
    private int itemType;

    public String getAfterTaxGoodsAmount() {
        return afterTaxGoodsAmount;
    }

    public void setAfterTaxGoodsAmount(String afterTaxGoodsAmount) {
        this.afterTaxGoodsAmount = afterTaxGoodsAmount;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getGoodsTotalCount() {
        return goodsTotalCount;
    }

    public void setGoodsTotalCount(String goodsTotalCount) {
        this.goodsTotalCount = goodsTotalCount;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
