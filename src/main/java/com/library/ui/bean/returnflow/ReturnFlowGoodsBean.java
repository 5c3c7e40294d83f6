/*
 * Serializable holder of one after-sale goods entry and its return shipment: sku title, image,
 * spec text, price and refund amount, quantity, and the logistics company name, code and number.
 * Every field has a setter, so the values are copied in one at a time. Java serialization throws
 * on a field of a non-serializable type, so any field added here must be Serializable as the
 * String and amount fields are.
 */
package com.library.ui.bean.returnflow;

import com.library.ui.bean.aftersalelist.AfterSaleRefundAmountBean;
import java.io.Serializable;

/**
 * Goods and logistics of one after-sale record, copied from AfterSaleRecordsBean and passed to
 * the return logistics page in a Bundle. The amounts are AfterSaleRefundAmountBean, which is
 * Serializable too.
 */
public class ReturnFlowGoodsBean implements Serializable {
    private String skuTitle;
    private String skuImage;
    /**
     * Spec text as a String, unlike the Object attribute of the order line beans, so it must be
     * turned into text before being set.
     */
    private String attribute;
    /**
     * Amounts are objects, not plain strings; a null one is serialized as null and must be checked
     * before display.
     */
    private AfterSaleRefundAmountBean skuPrice;
    private AfterSaleRefundAmountBean refundAmount;
    private String totalQuantity;
    private String logisticsName;
    private String logisticsCode;
    private String logisticsNo;

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public AfterSaleRefundAmountBean getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(AfterSaleRefundAmountBean skuPrice) {
        this.skuPrice = skuPrice;
    }

    public AfterSaleRefundAmountBean getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(AfterSaleRefundAmountBean refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }
}
