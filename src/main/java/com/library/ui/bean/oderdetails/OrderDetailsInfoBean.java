/*
 * Read-only holder of one order's details: identifiers, shop, type and status texts, times, money
 * amounts, the receiver, its goods lines and its payments. No setter or constructor writes any
 * field, so the values only arrive by being written into the fields directly, and an unset String
 * or list reads as null. Goods lines reuse OrderListOrderLinesBean from the order list package
 * instead of a details-specific type.
 */
package com.library.ui.bean.oderdetails;

import com.library.ui.bean.orderlist.OrderListOrderLinesBean;
import java.util.List;

/**
 * Order details result.
 */
public class OrderDetailsInfoBean {
    private String orderId;
    private String orderNo;
    private String batchPlaceId;
    private String buyerId;
    private String shopName;
    private String bizScene;
    private String cbOrderType;
    private String cbOrderTypeShow;
    private String orderStatus;
    private String fulfillmentStatus;
    private String refundStatus;
    /**
     * 1 for a purchase-agency order.
     */
    private int purchaseAgencyOrder;
    private String distributionTag;
    /**
     * Server time and close time, used for the payment countdown.
     */
    private String currentTime;
    private String preCloseTime;
    private String createTime;
    private String payTime;
    /**
     * Amounts are strings as received.
     */
    private String itemAmount;
    private String postFee;
    private String discountFee;
    private String taxAmount;
    private String payableAmount;
    private String realPayFee;
    private String incomeAmount;
    private String cusRaisePayAmount;
    private String firstRaiseAmount;
    private String secondRaiseAmount;
    private String logisticsCompanyName;
    private String buyerRemark;
    /**
     * Null when unset; the name, mobile and address parts sit in their own bean.
     */
    private OrderDetailsReceiverAddressBean receiver;
    /**
     * Same line type the order list records hold, so its canReverseType and attribute rules apply
     * here too.
     */
    private List<OrderListOrderLinesBean> orderLines;
    /**
     * May be null or empty; each entry carries only a pay way and a pay record id.
     */
    private List<OrderDetailsPaymentsBean> payments;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBatchPlaceId() {
        return batchPlaceId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBizScene() {
        return bizScene;
    }

    public String getCbOrderType() {
        return cbOrderType;
    }

    public String getCbOrderTypeShow() {
        return cbOrderTypeShow;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getFulfillmentStatus() {
        return fulfillmentStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    /**
     * Primitive int, so an absent value reads as 0 rather than null, which is the same as not
     * being a purchase-agency order.
     */
    public int getPurchaseAgencyOrder() {
        return purchaseAgencyOrder;
    }

    public String getDistributionTag() {
        return distributionTag;
    }

    /**
     * Both countdown times are returned as received text and may be null, so a caller that
     * subtracts currentTime from preCloseTime must parse them and handle either being missing.
     */
    public String getCurrentTime() {
        return currentTime;
    }

    public String getPreCloseTime() {
        return preCloseTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * Returned unparsed; a null or non-numeric amount reaches the caller unchanged, and the same
     * holds for every amount getter below.
     */
    public String getItemAmount() {
        return itemAmount;
    }

    public String getPostFee() {
        return postFee;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getRealPayFee() {
        return realPayFee;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public String getCusRaisePayAmount() {
        return cusRaisePayAmount;
    }

    public String getFirstRaiseAmount() {
        return firstRaiseAmount;
    }

    public String getSecondRaiseAmount() {
        return secondRaiseAmount;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public OrderDetailsReceiverAddressBean getReceiver() {
        return receiver;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it are seen through this bean as
     * well.
     */
    public List<OrderListOrderLinesBean> getOrderLines() {
        return orderLines;
    }

    public List<OrderDetailsPaymentsBean> getPayments() {
        return payments;
    }
}
