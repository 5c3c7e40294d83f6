/*
 * Holds the sku-level detail of a goods page: titles, description, promotion times and flags,
 * ItemShowInfoListBean entries, images, property infos, a price display object and
 * CombinedMiningResDTO data. Times and prices are strings, so callers parse them before comparing.
 * Two getters fill in missing values: getHotScore writes "0" back into the field when it is empty,
 * and getSupportBargaining turns a null flag into false.
 */
package com.library.ui.bean.goodsdetails.sku;

import android.text.TextUtils;

import com.library.ui.bean.goodsdetails.GoodsDetailsImages;

import java.util.List;

public class GoodsDetailsSkuInfoBean {
    private String cspuId;
    private String title;
    private String subTitle;
    private String itemDesc;//商品描述
    private String originalPrice;
    private String hasPromotion;
    private String promotionTag;
    /**
     * Promotion and server times are strings; unlike ItemShowInfoListBean, this class returns
     * promotionEndTime as stored, so it can be null or empty.
     */
    private String promotionEndTime;
    private String promotionStartTime;
    private String serviceCurrentTime;//服务器时间
    private String buyerType;
    private List<ItemShowInfoListBean> itemShowInfoList;
    private List<GoodsDetailsImages> images;
    private PriceDisplayDTO priceDisplayDTO;
    private List<SkuPropertyInfosBean> propertyInfos;
    private String hotScore;
    private Boolean isSupportBargaining;// 是否支持议价
    /**
     * 联合包销数据
     */
    private CombinedMiningResDTO combinedMiningResDTO;

    /**
     * These two fields sit beside same-named fields inside combinedMiningResDTO; the two copies
     * are read through separate getters and are not kept in step here.
     */
    private String combinedMiningAgreementId;

    private String insuranceAmountIllustrateImgUrl;

    public String getHotScore() {
        // TextUtils.isEmpty treats null and "" alike, so both become "0"; the value is stored
        // back, so later reads skip this branch and a numeric parse sees 0 instead of failing on
        // null.
        if (TextUtils.isEmpty(hotScore)) {
            hotScore = "0";
        }
        return hotScore;
    }

    public void setHotScore(String hotScore) {
        this.hotScore = hotScore;
    }

    public List<ItemShowInfoListBean> getItemShowInfoList() {
        return itemShowInfoList;
    }

    public void setItemShowInfoList(List<ItemShowInfoListBean> itemShowInfoList) {
        this.itemShowInfoList = itemShowInfoList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<SkuPropertyInfosBean> getPropertyInfos() {
        return propertyInfos;
    }

    public void setPropertyInfos(List<SkuPropertyInfosBean> propertyInfos) {
        this.propertyInfos = propertyInfos;
    }

    public List<GoodsDetailsImages> getImages() {
        return images;
    }

    public void setImages(List<GoodsDetailsImages> images) {
        this.images = images;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getCspuId() {
        return cspuId;
    }

    public void setCspuId(String cspuId) {
        this.cspuId = cspuId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getHasPromotion() {
        return hasPromotion;
    }

    public String getPromotionEndTime() {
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

    public PriceDisplayDTO getPriceDisplayDTO() {
        return priceDisplayDTO;
    }

    public String getBuyerType() {
        return buyerType;
    }

    public Boolean getSupportBargaining() {
        // The Boolean field is null when never set; this maps null to false, so the getter returns
        // true or false and never null.
        return isSupportBargaining==null?false:isSupportBargaining;
    }

    public CombinedMiningResDTO getCombinedMiningResDTO() {
        return combinedMiningResDTO;
    }

    public String getCombinedMiningAgreementId() {
        return combinedMiningAgreementId;
    }

    public String getInsuranceAmountIllustrateImgUrl() {
        return insuranceAmountIllustrateImgUrl;
    }
}
