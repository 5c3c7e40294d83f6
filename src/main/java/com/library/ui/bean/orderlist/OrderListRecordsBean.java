/*
 * Read-only order record from a list page: order ids, buyer, seller and shop, type and status
 * texts, fees, receiver contact, goods description, level and its goods lines. All values are
 * strings except purchaseAgencyOrder and orderLines; access is by getter, with payableAmount and
 * orderPaymentNo also open as public fields.
 */
package com.library.ui.bean.orderlist;

import java.util.List;

/**
 * One order of the order list response. The list page splits it into title, goods and bottom rows.
 */
public class OrderListRecordsBean {
    private String orderId;
    private String orderNo;
    private String batchPlaceId;
    private String buyerId;
    /**
     * A String here, while CommonOrderItemTitleBean.sellerId is a Long, so copying it into a title
     * row needs a numeric parse that fails on null or non-numeric text.
     */
    private String sellerId;
    private String shopName;
    private String bizScene;
    private String orderType;
    private String cbOrderType;
    private String cbOrderTypeShow;
    private String orderStatus;
    private String fulfillmentStatus;
    private String refundStatus;
    private String postFee;
    private String realPayFee;
    /**
     * payableAmount and orderPaymentNo are public and read directly.
     */
    public String payableAmount;
    public String orderPaymentNo;
    private String goodsDesc;
    /**
     * 1 for a purchase-agency order.
     */
    private int purchaseAgencyOrder;
    private String distributionTag;
    private String level;
    private String receiverName;
    private String receiverMobile;
    /**
     * Null when unset; check before iterating.
     */
    private List<OrderListOrderLinesBean> orderLines;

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

    public String getSellerId() {
        return sellerId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBizScene() {
        return bizScene;
    }

    public String getOrderType() {
        return orderType;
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

    public String getPostFee() {
        return postFee;
    }

    public String getRealPayFee() {
        return realPayFee;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * 0 when unset, so a missing value reads as not purchase-agency.
     */
    public int getPurchaseAgencyOrder() {
        return purchaseAgencyOrder;
    }

    public String getDistributionTag() {
        return distributionTag;
    }

    public String getLevel() {
        return level;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public List<OrderListOrderLinesBean> getOrderLines() {
        return orderLines;
    }
}
