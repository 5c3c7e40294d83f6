/*
 * Describes one shop's part of an order on the confirmation screen: seller, amounts, the SKU lines
 * in orderSkuList, delivery address, chosen logistics company and coupon. Amounts are kept as
 * strings exactly as received, and only getShippingFee and getPayableAmount replace a missing
 * value, using "0.00". Several public fields, such as sellerId, the address objects, orderCoupon
 * and orderPayType, have no accessor, so callers read or write them directly. As a MultiItemEntity
 * it reports itemType to a multi-type list adapter.
 */
package com.library.ui.bean.confirmorder;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.ui.bean.SpecificLogisticsCompanyBean;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmListBean implements MultiItemEntity, Serializable {
    
    /**
     * Virtual order number. The same-named field on OrderConfirmParamsBean is noted there as used
     * for price adjustment; here it is only stored and returned.
     */
    private String virtualOrderNo;
    private String tpOrderNo;
    /**
     * userName    true  string  用户名
     */
    private String userName;
    /**
     * shopId   true  string    店铺id
     */
    public String shopId;

    /**
     * 卖家ID
     * */
    public Long sellerId;
    /**
     * shopName    true  string  店铺名称
     */
    private String shopName;
    /**
     * companyName   true  string  公司名称
     */
    private String companyName;
    /**
     * goodsAmount   true  string  商品总金额
     */
    private String goodsAmount;
    /**
     * discountFee   true  string  优惠券优惠费用 整数 单位是分
     */
    private String discountFee;
    /**
     * taxFee   true  string  税费
     */
    private String taxFee;
    /**
     * shippingFee   true  string  运费
     */
    private String shippingFee;
    /**
     * orderAmount   true  string  订单总金额
     */
    private String orderAmount;
    /**
     * orderSkuList
     * true  array <SkuListBean> sku信息列表
     */
    public List<OrderConfirmSkuListBean> orderSkuList;
    /**
     *  fromSource true   string  来源
     *  CART / DIRECTIVE  两种来源: 购物车/立即购买
     * */
    private String fromSource;
    /**
     * 订单类型
     * 商品供应类型:
     * PRE 备货模式
     * SOURCE 保税模式
     * DIRECT 直邮模式
     * */
    private String orderType;

    /**
     * 买家备注
     */
    public String buyerRemark;

    /**
     * 税后货物金额
     */
    private String afterTaxGoodsAmount;
    /**
     * 物流公司Code
     */
    private String logisticsCompanyCode;
    /**
     * 物流公司Name
     */
    private String logisticsCompanyName;
    /**
     * 实付金额
     */
    private String payableAmount;
    /**
     * 真正的收货地址信息
     */
    public OrderConfirmAddressBean receiverInfoReqVo;
    /**
     * 收货地址信息
     */
    public OrderConfirmAddressBean receiverInfoVo;

    /**
     * View type returned by getItemType. As an int field it starts at 0, so every shop block uses
     * type 0 unless a caller sets another value, while OrderConfirmSkuListBean rows always report
     * 2.
     */
    private int itemType;

    /**
     * 详细的支持物流公司
     */
    private List<SpecificLogisticsCompanyBean> specificLogisticsCompanyList;

    /**
     * 调价后的拆单原订单跳转对应的skuList类
     * */
    public List<OrderConfirmSkuListBean> orderSettleItemSkuList;

    /**
     * 优惠券相关信息
     * */
    public SellerCouponApply orderCoupon;

    /**
     * 支付方式
     * */
    public int orderPayType;

    public String getVirtualOrderNo() {
		return virtualOrderNo;
	}

	public void setVirtualOrderNo(String virtualOrderNo) {
		this.virtualOrderNo = virtualOrderNo;
	}

	public String getTpOrderNo() {
		return tpOrderNo;
	}

	public void setTpOrderNo(String tpOrderNo) {
		this.tpOrderNo = tpOrderNo;
	}

	public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * shopId is also public, so this accessor and direct field access reach the same value.
     */
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    /**
     * Per its field note, the discount is an integer count of cents, while shippingFee and
     * payableAmount default to the decimal form "0.00". Convert units before adding or comparing
     * these amounts.
     */
    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    /**
     * A null or empty shippingFee becomes "0.00" and stays stored, so the getter never returns
     * null or "", and the object changes on first read.
     */
    public String getShippingFee() {
        if(TextUtils.isEmpty(shippingFee)){
            shippingFee = "0.00";
        }
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<OrderConfirmSkuListBean> getOrderSkuList() {
        return orderSkuList;
    }

    public void setOrderSkuList(List<OrderConfirmSkuListBean> orderSkuList) {
        this.orderSkuList = orderSkuList;
    }

    public String getFromSource() {
        return fromSource;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * buyerRemark has a setter but no getter, so readers use the public field.
     */
    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    /**
     * afterTaxGoodsAmount has only a getter, so nothing in this class assigns it.
     */
    public String getAfterTaxGoodsAmount() {
        return afterTaxGoodsAmount;
    }

    public String getLogisticsCompanyCode() {
        return logisticsCompanyCode;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public void setLogisticsCompanyCode(String logisticsCompanyCode) {
        this.logisticsCompanyCode = logisticsCompanyCode;
    }

    public void setLogisticsCompanyName(String logisticsCompanyName) {
        this.logisticsCompanyName = logisticsCompanyName;
    }

    /**
     * Uses the same defaulting as getShippingFee. For example, a payableAmount of null reads as
     * "0.00" and is saved, and a later setPayableAmount(null) is replaced again on the next read.
     */
    public String getPayableAmount() {
        if(TextUtils.isEmpty(payableAmount)){
            payableAmount = "0.00";
        }
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller affect this
     * bean.
     */
    public List<SpecificLogisticsCompanyBean> getSpecificLogisticsCompanyList() {
        return specificLogisticsCompanyList;
    }

    public void setSpecificLogisticsCompanyList(List<SpecificLogisticsCompanyBean> specificLogisticsCompanyList) {
        this.specificLogisticsCompanyList = specificLogisticsCompanyList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
