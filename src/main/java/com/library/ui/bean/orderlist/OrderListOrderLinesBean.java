/*
 * Read-only goods line: sku ids and code, name, image, seller tab, price, quantity, validity, spec
 * attribute, goods type texts and the line's refund status. Every value is a String except
 * attribute and canReverseType; with getters only, unset values read null, and canReverseType
 * reads 0.
 */
package com.library.ui.bean.orderlist;

/**
 * One goods line of an order, in the order list and the order details.
 */
public class OrderListOrderLinesBean {
    private String orderLineId;
    private String skuId;
    private String skuCode;
    private String skuName;
    private String spuId;
    private String cspuId;
    private String skuImage;
    private String sellerTab;
    /**
     * Price and quantity are text; a caller computing totals must parse them and allow for null.
     */
    private String price;
    private String totalQuantity;
    private String validTime;
    /**
     * Spec name/value object as sent; only its values are shown.
     */
    private Object attribute;
    private String skuGoodsType;
    private String skuGoodsTypeDesc;
    private String cbOrderTypeShow;
    private String orderLineRefundStatus;
    /**
     * 1 when an after-sale can be applied for again; read directly.
     */
    public int canReverseType;

    public String getOrderLineId() {
        return orderLineId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getCspuId() {
        return cspuId;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public String getSellerTab() {
        return sellerTab;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getValidTime() {
        return validTime;
    }

    /**
     * Returns the raw untyped object; its runtime type depends on how the field was filled, so
     * check it before casting, and expect null when absent.
     */
    public Object getAttribute() {
        return attribute;
    }

    public String getSkuGoodsType() {
        return skuGoodsType;
    }

    public String getSkuGoodsTypeDesc() {
        return skuGoodsTypeDesc;
    }

    public String getCbOrderTypeShow() {
        return cbOrderTypeShow;
    }

    public String getOrderLineRefundStatus() {
        return orderLineRefundStatus;
    }
}
