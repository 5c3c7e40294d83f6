/*
 * Holds one shipping order as flat string fields plus a nested feature bean and two lists. The
 * getters and setters store and return values unchanged. Identifiers, status and the timestamps
 * lastTrackTime, shippingTime and signTime stay strings, so any parsing, formatting or date
 * comparison happens in callers. The bean keeps no rules between fields; for example status and
 * signTime can each be set without the other.
 */
package com.library.ui.bean.logistics;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes bizFeatures and both lists. BizFeaturesBean is
 * Serializable, but the list element types must be serializable as well, or writing a non-empty
 * list throws NotSerializableException.
 */
public class ShippingOrdersBean implements Serializable {
    /**
     * shippingOrderId and fulfillmentOrderId are separate identifiers, and nothing here links them
     * or checks one against the other.
     */
    private String shippingOrderId;
    private String fulfillmentOrderId;
    private String sellerId;
    private String buyerId;
    private String status;
    /**
     * logisticsNo and trackingNo have independent accessors, so setting one never fills in the
     * other.
     */
    private String logisticsNo;
    private String trackingNo;
    private String logisticsTrackService;
    private String expressCompanyCode;
    private String expressCompanyName;
    private String lastTrackTime;
    private String shippingTime;
    private String signTime;
    private String warehouseName;
    private String goodsDesc;

    /**
     * declareShippingType is stored raw, like the other strings, and no allowed values are
     * checked.
     */
    private String declareShippingType;
    private BizFeaturesBean bizFeatures;
    /**
     * Both lists are kept by reference: the setter stores the caller's list and the getter returns
     * that same object, so adding to a returned list changes this bean. Either list may be null.
     */
    private List<LogisticsTracksBean> logisticsTracks;

    private List<ShippingOrderLineListBean> shippingOrderLineList;

    public String getShippingOrderId() {
        return shippingOrderId;
    }

    public void setShippingOrderId(String shippingOrderId) {
        this.shippingOrderId = shippingOrderId;
    }

    public String getFulfillmentOrderId() {
        return fulfillmentOrderId;
    }

    public void setFulfillmentOrderId(String fulfillmentOrderId) {
        this.fulfillmentOrderId = fulfillmentOrderId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public String getLogisticsTrackService() {
        return logisticsTrackService;
    }

    public void setLogisticsTrackService(String logisticsTrackService) {
        this.logisticsTrackService = logisticsTrackService;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getLastTrackTime() {
        return lastTrackTime;
    }

    public void setLastTrackTime(String lastTrackTime) {
        this.lastTrackTime = lastTrackTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getDeclareShippingType() {
        return declareShippingType;
    }

    public void setDeclareShippingType(String declareShippingType) {
        this.declareShippingType = declareShippingType;
    }

    /**
     * Returns null until setBizFeatures is called, so callers reading its confirmation fields must
     * check for null first.
     */
    public BizFeaturesBean getBizFeatures() {
        return bizFeatures;
    }

    public void setBizFeatures(BizFeaturesBean bizFeatures) {
        this.bizFeatures = bizFeatures;
    }

    /**
     * Returns null if no track list was ever set, so code that iterates it needs a null check.
     */
    public List<LogisticsTracksBean> getLogisticsTracks() {
        return logisticsTracks;
    }

    public void setLogisticsTracks(List<LogisticsTracksBean> logisticsTracks) {
        this.logisticsTracks = logisticsTracks;
    }

    public List<ShippingOrderLineListBean> getShippingOrderLineList() {
        return shippingOrderLineList;
    }

    public void setShippingOrderLineList(List<ShippingOrderLineListBean> shippingOrderLineList) {
        this.shippingOrderLineList = shippingOrderLineList;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }
}
