/*
 * Mutable record for one goods list entry: ids and codes, Zh and En titles, images, tags, stock
 * and sales counts, prices, scores and promotion data, as strings or lists. Most fields have
 * getter and setter pairs; promotionTag, promotionTagList, promotionId and skuPriceDisplayDTO have
 * only getters. Numbers such as price, soldCnt and score are strings, so sorting or arithmetic
 * needs parsing by the caller.
 */
package com.library.ui.bean.goodslist;

import java.util.List;

public class GoodsListBean {

    private String spuId;
    private String spuCode;
    private String titleZh;
    private String titleEn;
    private String promotionTag;
    /**
     * originalPrice sits beside price with no link between them, so showing both requires the
     * caller to compare parsed values itself.
     */
    private String originalPrice;
    private String promotionId;
    private List<String> promotionTagList;
    private String mainImage;
    private List<String> images;
    private String leafCategoryId;
    private List<String> tags;
    /**
     * haveStock is a string rather than a boolean, so availability checks compare text and must
     * handle null.
     */
    private String haveStock;
    private String soldCnt;
    private String soldCnt1m;
    private String price;
    private String score;
    private String hotScore;
    /**
     * minimumOrderQuantity is typed Object, so readers must check its runtime type before treating
     * it as a number or string.
     */
    private Object minimumOrderQuantity;
    private String deliveryNames;
    /**
     * The three minPrice ids are independent strings; nothing here ties them together.
     */
    private String minPriceItemId;
    private String minPriceCspuId;
    private String minPriceSkuId;
    /**
     * Field names cspuId and cspuCode differ from the accessors getcSpuId and getcSpuCode, so
     * introspection reports properties cSpuId and cSpuCode while field-based mapping sees cspuId
     * and cspuCode.
     */
    private String cspuId;
    private String cspuCode;

    /**
     * Read-only nested min and max price display; it is null when absent, so callers must check
     * before reading its prices.
     */
    private SkuPriceDisplayDTO skuPriceDisplayDTO;
    /**
     * Like the other lists, setters keep the caller's list object, so later edits to it show
     * through the getter.
     */
    private List<GoodsListOrderTypeDTOListBean> orderTypeDTOList;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public void setTitleZh(String titleZh) {
        this.titleZh = titleZh;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getLeafCategoryId() {
        return leafCategoryId;
    }

    public void setLeafCategoryId(String leafCategoryId) {
        this.leafCategoryId = leafCategoryId;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getHaveStock() {
        return haveStock;
    }

    public void setHaveStock(String haveStock) {
        this.haveStock = haveStock;
    }

    public String getSoldCnt() {
        return soldCnt;
    }

    public void setSoldCnt(String soldCnt) {
        this.soldCnt = soldCnt;
    }

    public String getSoldCnt1m() {
        return soldCnt1m;
    }

    public void setSoldCnt1m(String soldCnt1m) {
        this.soldCnt1m = soldCnt1m;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHotScore() {
        return hotScore;
    }

    public void setHotScore(String hotScore) {
        this.hotScore = hotScore;
    }

    public Object getMinimumOrderQuantity() {
        return minimumOrderQuantity;
    }

    public void setMinimumOrderQuantity(Object minimumOrderQuantity) {
        this.minimumOrderQuantity = minimumOrderQuantity;
    }

    public String getDeliveryNames() {
        return deliveryNames;
    }

    public void setDeliveryNames(String deliveryNames) {
        this.deliveryNames = deliveryNames;
    }

    public String getMinPriceItemId() {
        return minPriceItemId;
    }

    public void setMinPriceItemId(String minPriceItemId) {
        this.minPriceItemId = minPriceItemId;
    }

    public String getMinPriceCspuId() {
        return minPriceCspuId;
    }

    public void setMinPriceCspuId(String minPriceCspuId) {
        this.minPriceCspuId = minPriceCspuId;
    }

    public String getMinPriceSkuId() {
        return minPriceSkuId;
    }

    public void setMinPriceSkuId(String minPriceSkuId) {
        this.minPriceSkuId = minPriceSkuId;
    }

    public List<GoodsListOrderTypeDTOListBean> getOrderTypeDTOList() {
        return orderTypeDTOList;
    }

    public void setOrderTypeDTOList(List<GoodsListOrderTypeDTOListBean> orderTypeDTOList) {
        this.orderTypeDTOList = orderTypeDTOList;
    }

    public SkuPriceDisplayDTO getSkuPriceDisplayDTO() {
        return skuPriceDisplayDTO;
    }

    public String getcSpuId() {
        return cspuId;
    }

    public void setcSpuId(String cSpuId) {
        this.cspuId = cSpuId;
    }

    public String getcSpuCode() {
        return cspuCode;
    }

    public void setcSpuCode(String cSpuCode) {
        this.cspuCode = cSpuCode;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    /**
     * promotionTag and promotionTagList are separate read-only fields; nothing here keeps the
     * single tag inside the list.
     */
    public List<String> getPromotionTagList() {
        return promotionTagList;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPromotionId() {
        return promotionId;
    }
}
