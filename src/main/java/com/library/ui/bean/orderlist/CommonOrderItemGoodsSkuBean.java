/*
 * Flattened goods row for a multi-type order list: it carries copies of order-level values such as
 * id, number, statuses, payment number, scene and tags next to one line's sku data, so a row can
 * be shown and acted on without reaching back to its order. Unlike the response beans it is filled
 * through setters. As a MultiItemEntity its type is whatever setItemType stored, and itemType
 * stays 0 until that call, so a row that is never given its type reports 0 instead of the goods
 * type.
 */
package com.library.ui.bean.orderlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Goods row of an order block (item type 2), built from an order line and its order.
 */
public class CommonOrderItemGoodsSkuBean implements MultiItemEntity {
    private String orderId;
    private String orderNo;
    private String orderStatus;
    private String refundStatus;
    /**
     * orderPaymentNo and canReverseType are public and used directly.
     */
    public String orderPaymentNo;
    /**
     * Primitive, so a row built without setting it reads 0; being public, it is assigned directly
     * rather than through a setter.
     */
    public int canReverseType;
    private String orderLineId;
    private String orderLineRefundStatus;
    private String skuId;
    private String skuCode;
    private String skuName;
    private String spuId;
    private String cspuId;
    private String skuImage;
    private String sellerTab;
    /**
     * Price and quantity stay text; any total must parse them, and a null or non-numeric value is
     * not caught here.
     */
    private String price;
    private String totalQuantity;
    private String validTime;
    /**
     * Kept as Object, the same untyped value the order line holds, so the setter accepts anything
     * and a reader must check the runtime type before use.
     */
    private Object attribute;
    private String skuGoodsType;
    private String skuGoodsTypeDesc;
    private String cbOrderTypeShow;
    private String bizScene;
    private String distributionTag;
    /**
     * Whether after-sale is switched on.
     */
    private boolean reverseSwitch;
    /**
     * Backs getItemType for MultiItemEntity; must be set per row because the default 0 matches no
     * row type named in these beans.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getOrderLineId() {
        return orderLineId;
    }

    public void setOrderLineId(String orderLineId) {
        this.orderLineId = orderLineId;
    }

    public String getOrderLineRefundStatus() {
        return orderLineRefundStatus;
    }

    public void setOrderLineRefundStatus(String orderLineRefundStatus) {
        this.orderLineRefundStatus = orderLineRefundStatus;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getCspuId() {
        return cspuId;
    }

    public void setCspuId(String cspuId) {
        this.cspuId = cspuId;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public void setSellerTab(String sellerTab) {
        this.sellerTab = sellerTab;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    /**
     * Returns the stored object as is; code that shows spec values must handle both its runtime
     * type and null.
     */
    public Object getAttribute() {
        return attribute;
    }

    public void setAttribute(Object attribute) {
        this.attribute = attribute;
    }

    public String getSkuGoodsType() {
        return skuGoodsType;
    }

    public void setSkuGoodsType(String skuGoodsType) {
        this.skuGoodsType = skuGoodsType;
    }

    public String getSkuGoodsTypeDesc() {
        return skuGoodsTypeDesc;
    }

    public void setSkuGoodsTypeDesc(String skuGoodsTypeDesc) {
        this.skuGoodsTypeDesc = skuGoodsTypeDesc;
    }

    public String getCbOrderTypeShow() {
        return cbOrderTypeShow;
    }

    public void setCbOrderTypeShow(String cbOrderTypeShow) {
        this.cbOrderTypeShow = cbOrderTypeShow;
    }

    public String getBizScene() {
        return bizScene;
    }

    public void setBizScene(String bizScene) {
        this.bizScene = bizScene;
    }

    public String getDistributionTag() {
        return distributionTag;
    }

    public void setDistributionTag(String distributionTag) {
        this.distributionTag = distributionTag;
    }

    /**
     * False by default, so a row never given setReverseSwitch(true) reports after-sale as off.
     */
    public boolean isReverseSwitch() {
        return reverseSwitch;
    }

    public void setReverseSwitch(boolean reverseSwitch) {
        this.reverseSwitch = reverseSwitch;
    }
}
