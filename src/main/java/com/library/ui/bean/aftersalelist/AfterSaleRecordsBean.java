/*
 * Holds one entry of the after-sale (return or refund) request list as a plain data object with a
 * getter and setter per field. Money values are nested in AfterSaleRefundAmountBean, which keeps
 * each amount both in cents and as display text. Status, type and reason each come as a code
 * paired with a readable description. Implementing MultiItemEntity lets a
 * BaseRecyclerViewAdapterHelper multi-type adapter call getItemType to choose a row layout, and
 * that value is whatever setItemType last stored.
 */
package com.library.ui.bean.aftersalelist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 类的介绍:申请售后列表信息
 **/
public class AfterSaleRecordsBean implements MultiItemEntity {

    private String reverseOrderId;//   售后单id      string	否
    private String orderNo;//   正向主订单云平台id     string	是
    private String orderId;//   正向主订单id     string	是
    private String reverseOrderNo;//   售后单号     string	是
    private String createTime;//   售后单创建时间     string	是
    private String shopName;//   店铺名称     string	否
    private String skuTitle;//   商品名称     string	否
    private String attribute;//   商品属性     string	否
    private String skuImage;//   商品图片的后半部分     string	否
    /**
     * Unit price uses the same amount type as refundAmount, so it carries a currency code, a cent
     * string and a display string. The field itself is null when absent, and only the nested
     * getters fall back to "0".
     */
    private AfterSaleRefundAmountBean skuPrice;//	否	{…}	商品单价
    /**
     * The status, type, goods type and reason code fields hold fixed tokens such as INIT,
     * REFUND_ONLY, NORMAL or REASON_TYPE_1 that suit comparisons in code. Each matching Desc field
     * holds the text to show, so test the code and display the Desc.
     */
    private String reverseStatus;//   售后单当前状态     string	是	INIT
    private String reverseType;//   售后类型     string	是	REFUND_ONLY
    private String goodsType;//   商品类型     string	是	NORMAL
    private String reverseTypeDesc;//   售后类型描述     string	是
    private String goodsTypeDesc;//   商品类型描述     string	是
    private String reverseStatusDesc;//   售后单当前状态描述     string	是
    private String reverseReasonType;//   售后原因类型     string	是	REASON_TYPE_1
    private String reverseReasonTypeDesc;//   售后原因类型描述     string	是
    private AfterSaleRefundAmountBean refundAmount;//   退款金额     object	是	{…}
    private String logisticsName;//   物流公司名称     string	是
    private String logisticsCode;//   物流公司编码     string	是
    private String logisticsNo;//   物流单号     string	是
    /**
     * Per their notes, the fields from here to tradeTypeDesc apply to refund-only requests.
     * totalQuantity is a string, so parse it before any arithmetic.
     */
    private String totalQuantity;//   仅退款 - 商品数量     string	否
    private String sellerName;//   仅退款 - 卖家昵称     string	否
    /**
     * The distribution flag is the string "0" or "1", not a boolean, so compare it as text, for
     * example "1".equals(distributionTag).
     */
    private String distributionTag;//   仅退款 - 是否分销 - 0：不分销 1：分销     string	否
    private String tradeTypeDesc;//   仅退款 - 交易类型描述     string	否
    /**
     * Row view type for the list adapter; it starts at 0 and changes only through setItemType.
     */
    private int itemType = 0;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getReverseOrderId() {
        return reverseOrderId;
    }

    public void setReverseOrderId(String reverseOrderId) {
        this.reverseOrderId = reverseOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReverseOrderNo() {
        return reverseOrderNo;
    }

    public void setReverseOrderNo(String reverseOrderNo) {
        this.reverseOrderNo = reverseOrderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public AfterSaleRefundAmountBean getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(AfterSaleRefundAmountBean skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getReverseStatus() {
        return reverseStatus;
    }

    public void setReverseStatus(String reverseStatus) {
        this.reverseStatus = reverseStatus;
    }

    public String getReverseType() {
        return reverseType;
    }

    public void setReverseType(String reverseType) {
        this.reverseType = reverseType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getReverseTypeDesc() {
        return reverseTypeDesc;
    }

    public void setReverseTypeDesc(String reverseTypeDesc) {
        this.reverseTypeDesc = reverseTypeDesc;
    }

    public String getGoodsTypeDesc() {
        return goodsTypeDesc;
    }

    public void setGoodsTypeDesc(String goodsTypeDesc) {
        this.goodsTypeDesc = goodsTypeDesc;
    }

    public String getReverseStatusDesc() {
        return reverseStatusDesc;
    }

    public void setReverseStatusDesc(String reverseStatusDesc) {
        this.reverseStatusDesc = reverseStatusDesc;
    }

    public String getReverseReasonType() {
        return reverseReasonType;
    }

    public void setReverseReasonType(String reverseReasonType) {
        this.reverseReasonType = reverseReasonType;
    }

    public String getReverseReasonTypeDesc() {
        return reverseReasonTypeDesc;
    }

    public void setReverseReasonTypeDesc(String reverseReasonTypeDesc) {
        this.reverseReasonTypeDesc = reverseReasonTypeDesc;
    }

    public AfterSaleRefundAmountBean getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(AfterSaleRefundAmountBean refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsCode() {
        return logisticsCode;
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

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    /**
     * sellerName, distributionTag and tradeTypeDesc have getters but no setters in this class, so
     * code here can read them but cannot assign them.
     */
    public String getSellerName() {
        return sellerName;
    }

    public String getDistributionTag() {
        return distributionTag;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    /**
     * Returns the stored itemType without deriving it from the record's status or type, so rows
     * differ in layout only if the caller set different values.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
