/*
 * Holds what is shown for one sku entry: identifiers, a price list and minimum price, stock and
 * sales counts, shop, tax, deal and payment text, weight and freight, origin, promotion times,
 * property infos, an extension DTO, display prices and several flags. Nearly every value is a
 * string, so callers parse numbers and times themselves. Three getters apply defaults:
 * getInventory and getPromotionEndTime store "0" in place of an empty value, and
 * getSupportBargaining reports false for a null flag. Many later fields have getters only, while
 * skuStatus and expTime are public fields read and written directly.
 */
package com.library.ui.bean.goodsdetails.sku;

import android.text.TextUtils;

import java.util.List;

public class ItemShowInfoListBean {
    private String itemId;
    private String skuId;
    private String skuCode;
    private String internationalCode;
    /**
     * skuPrice holds the per-sku price list while minSkuPrice and skuPriceDesc hold ready strings;
     * nothing here recomputes minSkuPrice from the list, so the two can disagree if only one is
     * changed.
     */
    private List<SkuPriceBean> skuPrice;
    private String minSkuPrice;
    private String skuPriceDesc;
    /**
     * Stock and sales counts are strings; see getInventory for the empty-value default.
     */
    private String inventory;
    private String salesVolume;
    private String deliveryTimeDesc;//送货时间描述
    private String shopId;
    private String shopName;
    /**
     * The tax flag is text rather than boolean, so callers compare its string value; null means
     * unset.
     */
    private String isTaxIncluded; //是否含税
    private String dealType;
    private String dealTypeDesc;//交易类型描述
    private String payType;//付款方式
    private String grossWeight;//毛重
    private String freight;// 运费
    private String templateId;
    private String fromName;
    private String fromId;
    private String fromCityName;
    private String goodsCode;
    private String imageUrl;
    private String skuTitle;
    private String originalPrice;
    private String hasPromotion;
    private String promotionStartTime;
    private String promotionEndTime;
    private String promotionTag;
    private String serviceCurrentTime;
    private Boolean isSupportBargaining;
    private List<SkuPropertyInfosBean> skuPropertyInfos;
    private SkuExtendInfoDTO skuExtendInfoDTO;
    private String deliveryWorkdayDesc;
    /**
     * A second price source, a DisplayPriceDTO wrapping its own SkuPriceBean list, kept apart from
     * skuPrice above; neither is derived from the other here.
     */
    private DisplayPriceDTO displayPrice;
    private String warehouseCode;
    private String buyerLimitCount;
    private String freightTemplateType;
    private String batchType;
    private String skuGoodsType;
    private String skuGoodsTypeDesc;
    private String skuTaxRate;
    private String goodsId;
    private String sellerShopType;
    private String sellerVerifyDuplicateId;
    /**
     * These two Boolean flags are returned as stored, unlike isSupportBargaining, so their getters
     * can yield null, and unboxing that result straight into a boolean throws
     * NullPointerException.
     */
    private Boolean independentQuotation;
    private Boolean canUseCouponInPromotion;
    private String CityName;
    private String promotionId;

    public String getCityName() {
        return CityName;
    }

    /**
     * CityName starts with a capital letter, so the parameter cityName does not shadow it and the
     * assignment needs no this.; it is a separate field from fromCityName.
     */
    public void setCityName(String cityName) {
        CityName = cityName;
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

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getInternationalCode() {
        return internationalCode;
    }

    public void setInternationalCode(String internationalCode) {
        this.internationalCode = internationalCode;
    }

    public List<SkuPriceBean> getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(List<SkuPriceBean> skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getMinSkuPrice() {
        return minSkuPrice;
    }

    public void setMinSkuPrice(String minSkuPrice) {
        this.minSkuPrice = minSkuPrice;
    }

    public String getSkuPriceDesc() {
        return skuPriceDesc;
    }

    public void setSkuPriceDesc(String skuPriceDesc) {
        this.skuPriceDesc = skuPriceDesc;
    }

    public String getInventory() {
        // TextUtils.isEmpty covers both null and ""; either becomes "0" and is written back, so an
        // unset stock reads "0" and parses as 0 instead of failing on null.
        if (TextUtils.isEmpty(inventory)) {
            inventory = "0";
        }
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getDeliveryTimeDesc() {
        return deliveryTimeDesc;
    }

    public void setDeliveryTimeDesc(String deliveryTimeDesc) {
        this.deliveryTimeDesc = deliveryTimeDesc;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getIsTaxIncluded() {
        return isTaxIncluded;
    }

    public void setIsTaxIncluded(String isTaxIncluded) {
        this.isTaxIncluded = isTaxIncluded;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDealTypeDesc() {
        return dealTypeDesc;
    }

    public void setDealTypeDesc(String dealTypeDesc) {
        this.dealTypeDesc = dealTypeDesc;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public List<SkuPropertyInfosBean> getSkuPropertyInfos() {
        return skuPropertyInfos;
    }

    public void setSkuPropertyInfos(List<SkuPropertyInfosBean> skuPropertyInfos) {
        this.skuPropertyInfos = skuPropertyInfos;
    }

    public SkuExtendInfoDTO getSkuExtendInfoDTO() {
        return skuExtendInfoDTO;
    }

    public String getDeliveryWorkdayDesc() {
        return deliveryWorkdayDesc;
    }

    public DisplayPriceDTO getDisplayPrice() {
        return displayPrice;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public String getSkuTaxRate() {
        return skuTaxRate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getHasPromotion() {
        return hasPromotion;
    }

    public String getPromotionEndTime() {
        // Same default as getInventory: a null or empty end time is stored as "0", so once parsed
        // and compared with serviceCurrentTime it is 0, earlier than any positive time.
        // getPromotionStartTime has no such default and can still return null.
        if (TextUtils.isEmpty(promotionEndTime)) {
            promotionEndTime = "0";
        }
        return promotionEndTime;
    }

    public String getPromotionStartTime() {
        return promotionStartTime;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public String getServiceCurrentTime() {
        return serviceCurrentTime;
    }

    public String getBuyerLimitCount() {
        return buyerLimitCount;
    }

    public String getFreightTemplateType() {
        return freightTemplateType;
    }

    public String getBatchType() {
        return batchType;
    }

    public String getSkuGoodsType() {
        return skuGoodsType;
    }

    public String getSkuGoodsTypeDesc() {
        return skuGoodsTypeDesc;
    }

    public Boolean getCanUseCouponInPromotion() {
        return canUseCouponInPromotion;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public Boolean getIndependentQuotation() {
        return independentQuotation;
    }

    public String getSellerShopType() {
        return sellerShopType;
    }

    public String getSellerVerifyDuplicateId() {
        return sellerVerifyDuplicateId;
    }

    public Boolean getSupportBargaining() {
        // The conditional unboxes to boolean and boxes again, so this returns Boolean.FALSE for a
        // null flag and never returns null, unlike getIndependentQuotation and
        // getCanUseCouponInPromotion.
        return isSupportBargaining==null?false:isSupportBargaining;
    }

    /**
     * skuStatus and expTime are public with no accessors, so callers read and write them directly;
     * skuStatus is 0 and expTime is null until assigned.
     */
    public int skuStatus;
    public String expTime;
}
