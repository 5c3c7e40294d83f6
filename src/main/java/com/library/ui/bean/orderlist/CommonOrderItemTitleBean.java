/*
 * Title row of one order block, holding the seller id, order id and number, shop name, order and
 * fulfillment status and business scene, all set one by one through setters. getItemType returns
 * whatever setItemType stored.
 */
package com.library.ui.bean.orderlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Shop title row of an order block (item type 1).
 */
public class CommonOrderItemTitleBean implements MultiItemEntity {
    /**
     * Public and boxed like BaseLineBean.sellerId; rows of one seller are compared by it.
     */
    public Long sellerId;
    private String orderId;
    private String orderNo;
    /**
     * Null until setShopName is called; no fallback shop text is applied here.
     */
    private String shopName;
    private String orderStatus;
    private String fulfillmentStatus;
    private String bizScene;
    /**
     * 0 until setItemType is called, which no other title field implies, so the row type must be
     * set explicitly before the row is used in a typed list.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getFulfillmentStatus() {
        return fulfillmentStatus;
    }

    public void setFulfillmentStatus(String fulfillmentStatus) {
        this.fulfillmentStatus = fulfillmentStatus;
    }

    public String getBizScene() {
        return bizScene;
    }

    public void setBizScene(String bizScene) {
        this.bizScene = bizScene;
    }
}
