/*
 * Represents the whole settlement result before an order is placed: an order token, counts, and
 * totals for goods, discount, tax, shipping and payment. It also holds the coupon and address
 * used, and one OrderConfirmListBean per shop in orderList. Each per-shop entry holds its own SKU
 * lines, so a screen walks from this bean to orderList and then to each entry's orderSkuList. All
 * amounts and counts are strings kept as received, and no getter here substitutes a default.
 */
package com.library.ui.bean.confirmorder;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmMangerBean implements Serializable {

    /**
     * orderToken  string  订单token
     */
    private String orderToken;
    /**
     * orderTotalCount  string  订单总数据量
     */
    private String orderTotalCount;
    /**
     * goodsTotalCount  string  商品总数据量
     */
    private String goodsTotalCount;
    /**
     * goodsAmount  string  商品总金额
     */
    private String goodsAmount;
    /**
     * discountFee  string  优惠券优惠费用
     */
    private String discountFee;
    /**
     * taxFee  string  税费
     */
    private String taxFee;
    /**
     * shippingFee string 运费
     */
    private String shippingFee;
    /**
     * orderAmount  string  订单总金额
     */
    private String orderAmount;
    /**
     * balanceAmount  string  余额付款金额
     */
    private String balanceAmount;
    
    /**
     * 本次结算可使用的红包
     */
    public OrderConfirmCouponBean couponApplyInfo;
    
    /**
     * 本次结算上的用户收货地址
     */
    public OrderConfirmAddressBean receiverInfoVo;
    /**
     * orderList  array <OrderListBean> 每个商家订单列表
     */
    private List<OrderConfirmListBean> orderList;
    /**
     * skuTotalCount  string  每个商家sku总数据量
     */
    private String skuTotalCount;
    /**
     * 税后货物金额
     */
    private String afterTaxGoodsAmount;

    /**
     * 该用户本次提单应付总额
     */
    public String payableAmount;

    /**
     * 该用户本次提单享受折扣的总金额
     */
    public String incomeAmount;

    /**
     * 拆单提示
     * */
    private String splitOrderBatchTips;
    
    /** 是否支持商品分销 */
    private Boolean supportSkuDistribute;

    /**
     * The order token is only stored here; nothing in this class creates or checks it.
     */
    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    /**
     * Counts are strings, so parse them before arithmetic. An absent count reads as null.
     */
    public String getOrderTotalCount() {
        return orderTotalCount;
    }

    public void setOrderTotalCount(String orderTotalCount) {
        this.orderTotalCount = orderTotalCount;
    }

    public String getGoodsTotalCount() {
        return goodsTotalCount;
    }

    public void setGoodsTotalCount(String goodsTotalCount) {
        this.goodsTotalCount = goodsTotalCount;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    /**
     * Returns the stored list itself, or null when absent. Callers need a null check before
     * iterating, and their edits change this bean's list.
     */
    public List<OrderConfirmListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderConfirmListBean> orderList) {
        this.orderList = orderList;
    }

    public String getSkuTotalCount() {
        return skuTotalCount;
    }

    public void setSkuTotalCount(String skuTotalCount) {
        this.skuTotalCount = skuTotalCount;
    }

    /**
     * afterTaxGoodsAmount, splitOrderBatchTips and supportSkuDistribute have getters only, so this
     * class never assigns them.
     */
    public String getAfterTaxGoodsAmount() {
        return afterTaxGoodsAmount;
    }

    public String getSplitOrderBatchTips() {
        return splitOrderBatchTips;
    }

    /**
     * Returns the boxed flag, which is null when unset. Unboxing a null into a boolean throws
     * NullPointerException, unlike OrderConfirmSkuListBean, whose getter treats null as true.
     */
    public Boolean getSupportSkuDistribute() {
        return supportSkuDistribute;
    }
}
