/*
 * Holds the footer data for one row in an order or after-sales list: identifiers, order and refund
 * status, amounts, receiver details and a reference to the full OrderListRecordsBean. It
 * implements MultiItemEntity, so a multi-type adapter from com.chad.library reads getItemType to
 * pick this row's layout. Amounts stay strings and are never recomputed here. Most fields use
 * plain accessors, but orderType, cbOrderType and orderPaymentNo are public fields that are read
 * and written directly.
 */
package com.library.ui.bean.orderlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 订单/售后商品列表item底部信息
 *
 */

public class CommonOrderItemBottomBean implements MultiItemEntity {
    /**
     * itemType starts at 0 until setItemType is called. The adapter reads it to choose a view, so
     * each bean should have it set before it is added to the list.
     */
    private int itemType;

    private String orderId;
    private String buyerId;
    private String sellerId;
    /**
     * Keeps the whole list record, so the footer can reach data not copied into its own fields. It
     * is the same object passed to the setter, not a copy.
     */
    private OrderListRecordsBean orderListRecordsBean;
    private String bizScene;
    private String orderNo;
    /**
     * These public fields have no accessors, are set and read directly, and default to null.
     */
    public String orderType;
    public String cbOrderType;
    private String orderStatus;
    /**
     * totalAmount, postFee and realPayFee are independent strings, and nothing checks any relation
     * between them, such as realPayFee equalling totalAmount plus postFee.
     */
    private String totalAmount;
    private String postFee;
    private String realPayFee;
    private String goodsDesc;
    private String batchPlaceId;
    private String receiverName;
    private String receiverMobile;
    public String orderPaymentNo;
    /**
     * An int, not a flag: it defaults to 0, any value can be stored, and its meaning is decided by
     * callers.
     */
    private int purchaseAgencyOrder;
    private String distributionTag;//分销标识
    private String level;

    /**
     * fulfillmentStatus and refundStatus are kept apart from orderStatus, so one row can carry all
     * three states at once.
     */
    private String fulfillmentStatus;

    private String refundStatus;

    // 是否是逆向订单
    private boolean isReverseSwitch = false;

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPostFee() {
        return postFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public String getRealPayFee() {
        return realPayFee;
    }

    public void setRealPayFee(String realPayFee) {
        this.realPayFee = realPayFee;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFulfillmentStatus() {
        return fulfillmentStatus;
    }

    public void setFulfillmentStatus(String fulfillmentStatus) {
        this.fulfillmentStatus = fulfillmentStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBatchPlaceId() {
        return batchPlaceId;
    }

    public void setBatchPlaceId(String batchPlaceId) {
        this.batchPlaceId = batchPlaceId;
    }


    /**
     * JavaBeans introspection derives a property named reverseSwitch from this getter and
     * setReverseSwitch, while the field itself is named isReverseSwitch; it starts false.
     */
    public boolean isReverseSwitch() {
        return isReverseSwitch;
    }

    public void setReverseSwitch(boolean reverseSwitch) {
        isReverseSwitch = reverseSwitch;
    }

    public String getBizScene() {
        return bizScene;
    }

    public void setBizScene(String bizScene) {
        this.bizScene = bizScene;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public int getPurchaseAgencyOrder() {
        return purchaseAgencyOrder;
    }

    public void setPurchaseAgencyOrder(int purchaseAgencyOrder) {
        this.purchaseAgencyOrder = purchaseAgencyOrder;
    }

    public String getDistributionTag() {
        return distributionTag;
    }

    public void setDistributionTag(String distributionTag) {
        this.distributionTag = distributionTag;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    /**
     * Returns the stored record reference or null, so changes made through it are seen by every
     * holder of that object.
     */
    public OrderListRecordsBean getOrderListRecordsBean() {
        return orderListRecordsBean;
    }

    public void setOrderListRecordsBean(OrderListRecordsBean orderListRecordsBean) {
        this.orderListRecordsBean = orderListRecordsBean;
    }
}
