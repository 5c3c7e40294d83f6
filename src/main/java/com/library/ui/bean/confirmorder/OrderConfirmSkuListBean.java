/*
 * Describes one SKU line in a shop's order on the confirmation screen: identifiers, quantity,
 * name, image, price, adjusted goods, discount, tax and shipping amounts, batch number and
 * distribution flag. Instances sit in OrderConfirmListBean.orderSkuList. As a MultiItemEntity it
 * always reports view type 2. Three getters do more than return the field: getTaxFee defaults to
 * "0", getCusRaisePayAmount goes through StringUtils.pricePlainString, and getSupportSkuDistribute
 * treats null as true. raiseAmount and incomeAmount are public fields without accessors.
 */
package com.library.ui.bean.confirmorder;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.common.utils.StringUtils;

import java.io.Serializable;

public class OrderConfirmSkuListBean implements MultiItemEntity, Serializable {
    
    /** 购物车上商品的Id */
    private String id;

    /** 调价id，调回使用，订单取消时提交 */
    private String virtualOrderNo;

    /**
     * itemId   true  string  商品编号
     */
    private String itemId;
    /**
     * skuId    true  string  sku编号
     */
    private String skuId;
    /**
     * quantity true  string  sku数量
     */
    private String quantity;
    /**
     * productName  true  string  商品名称
     */
    private String productName;
    /**
     * imageUrl   true  string  商品图片
     */
    private String imageUrl;
    /**
     * 卖家Id
     */
    private String sellerId;
    /**
     * 订单类型
     * 商品供应类型:
     * PRE 备货模式
     * SOURCE 保税模式
     * DIRECT 直邮模式
     */
    private String orderType;
    /**
     * saleProperty  true  string  商品售卖属性
     */
    private String saleProperty;
    /**
     * price    true  string  单价
     */
    private String price;
    /**
     * 调整后商品总金额
     * */
    private String goodsAmount;
    /**
     * discountFee 调整后 优惠券优惠费用
     * */
    private String discountFee;
    /**
     * 调整后税费
     * */
    private String taxFee;
    /**
     * 调整后运费
     * */
    private String shippingFee;

    /**
     * 当前期号文字显示
     * */
    private String orderTypeShow;

    /** 唯一标识 */
    private long index;

    /**
     * 调价后商品总金额（分）
     * */
    private String afterTaxGoodsAmount;

    /**
     * 供货商品后税价(分)
     */
    private String afterTaxPrice;

    /**
     * 批次号
     */
    private String skuBatchNo;

    /**
     * 能获得的收益
     */
    public String incomeAmount;

    /**
     * 用户本次加价总金额
     */
    private String cusRaisePayAmount;

    /**
     * 活动价折扣金额
     */
    public String raiseAmount;

    /**
     * 是否支持商品分销
     */
    private Boolean supportSkuDistribute;

    /**
     * This is the cart entry id, noted the same way as the id field of OrderConfirmParamsBean.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVirtualOrderNo() {
        return virtualOrderNo;
    }

    public void setVirtualOrderNo(String virtualOrderNo) {
        this.virtualOrderNo = virtualOrderNo;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSaleProperty() {
        return saleProperty;
    }

    public void setSaleProperty(String saleProperty) {
        this.saleProperty = saleProperty;
    }

    /**
     * Unit price string as received. afterTaxPrice, noted as cents, is a separate field, so the
     * two may use different units.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getOrderTypeShow() {
        return orderTypeShow;
    }

    public void setOrderTypeShow(String orderTypeShow) {
        this.orderTypeShow = orderTypeShow;
    }

    /**
     * A null or empty taxFee becomes "0" and is stored back, so the getter never returns null.
     * Unlike the shop-level shipping and payable defaults, it uses "0", not "0.00". No setter
     * exists for taxFee.
     */
    public String getTaxFee() {
        if(TextUtils.isEmpty(taxFee)){
            taxFee = "0";
        }
        return taxFee;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    /**
     * afterTaxGoodsAmount and afterTaxPrice have getters only and are in cents per their notes;
     * this class never assigns them.
     */
    public String getAfterTaxGoodsAmount() {
        return afterTaxGoodsAmount;
    }

    public String getAfterTaxPrice() {
        return afterTaxPrice;
    }

    public String getSkuBatchNo() {
        return skuBatchNo;
    }

    public void setSkuBatchNo(String skuBatchNo) {
        this.skuBatchNo = skuBatchNo;
    }

    /**
     * Returns the helper's rendering of the stored amount rather than the raw field. This field
     * has no setter either, so the raw value cannot be read back through this class.
     */
    public String getCusRaisePayAmount() {
        return StringUtils.pricePlainString(cusRaisePayAmount);
    }

    /**
     * Null, meaning the flag was never set, reads as true, so only an explicit false disables
     * distribution for this line.
     */
    public Boolean getSupportSkuDistribute() {
        return supportSkuDistribute == null ? true : supportSkuDistribute;
    }

    public void setSupportSkuDistribute(Boolean supportSkuDistribute) {
        this.supportSkuDistribute = supportSkuDistribute;
    }

    /**
     * Constant 2, not stored in any field, so every SKU line has the same view type.
     * OrderConfirmListBean instead reports its settable itemType, which is 0 by default.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
