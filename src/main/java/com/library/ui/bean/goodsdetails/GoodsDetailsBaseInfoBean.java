/*
 * Holds the base information of one goods detail page: text fields, brand, image and
 * sale-attribute lists, property infos, a string-keyed map of cspu entries and a category object.
 * Most fields have getter and setter pairs. brandId, message, appPurchaseNotes and
 * cspuSimpleInfoMap have getters only, so this class gives no way to change them once the object
 * exists. The chat fields form their own group and are set one by one, apart from the detail
 * fields.
 */
package com.library.ui.bean.goodsdetails;

import com.library.ui.bean.goodsdetails.sku.CspuSimpleInfoMapBean;
import com.library.ui.bean.goodsdetails.sku.SkuPropertyInfosBean;

import java.util.List;
import java.util.Map;

public class GoodsDetailsBaseInfoBean {
    private String itemDesc;//商品描述
    private String title;
    private String hotScore;
    private String brandName;
    /**
     * List getters return the stored reference itself, so a caller that edits a returned list
     * changes what this bean holds.
     */
    private List<GoodsDetailsSalAttrKeysBean> salAttrKeys;
    private List<GoodsDetailsImages> images;
    private String brandId;
    private String brandImg;
    private String appPurchaseNotes;//购买须知
    private String message;
    private List<SkuPropertyInfosBean> propertyInfos;
    /**
     * Map.get returns null for a key with no entry, so readers must handle a missing cspu entry as
     * well as a null map.
     */
    private Map<String, CspuSimpleInfoMapBean> cspuSimpleInfoMap;
    private String spuId;
    private String spuCode;
    /**
     * Stays null until assigned, so check it before reaching into the category data.
     */
    private GoodsDetailsQueryItemCategoryDTOBean queryItemCategoryDTO;

    //chat info
    private String chatSpuId;
    /**
     * These chat strings are not derived from spuId, title or any price field here; each one must
     * be set on its own.
     */
    private String chatCSpuId;
    private String chatPrice;
    private String chatTitle;


    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHotScore() {
        return hotScore;
    }

    public void setHotScore(String hotScore) {
        this.hotScore = hotScore;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<GoodsDetailsSalAttrKeysBean> getSalAttrKeys() {
        return salAttrKeys;
    }

    public void setSalAttrKeys(List<GoodsDetailsSalAttrKeysBean> salAttrKeys) {
        this.salAttrKeys = salAttrKeys;
    }

    public List<GoodsDetailsImages> getImages() {
        return images;
    }

    public void setImages(List<GoodsDetailsImages> images) {
        this.images = images;
    }



    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public List<SkuPropertyInfosBean> getPropertyInfos() {
        return propertyInfos;
    }

    public void setPropertyInfos(List<SkuPropertyInfosBean> propertyInfos) {
        this.propertyInfos = propertyInfos;
    }

    public GoodsDetailsQueryItemCategoryDTOBean getQueryItemCategoryDTO() {
        return queryItemCategoryDTO;
    }

    public void setQueryItemCategoryDTO(GoodsDetailsQueryItemCategoryDTOBean queryItemCategoryDTO) {
        this.queryItemCategoryDTO = queryItemCategoryDTO;
    }

    public String getBrandImg() {
        return brandImg;
    }

    public void setBrandImg(String brandImg) {
        this.brandImg = brandImg;
    }

    /**
     * There is no matching setter, so the map holds only what was placed in the field when the
     * object was filled, and it is null if nothing was placed there.
     */
    public Map<String, CspuSimpleInfoMapBean> getCspuSimpleInfoMap() {
        return cspuSimpleInfoMap;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getMessage() {
        return message;
    }

    public String getAppPurchaseNotes() {
        return appPurchaseNotes;
    }

    public String getChatSpuId() {
        return chatSpuId;
    }

    public void setChatSpuId(String chatSpuId) {
        this.chatSpuId = chatSpuId;
    }

    public String getChatCSpuId() {
        return chatCSpuId;
    }

    public void setChatCSpuId(String chatCSpuId) {
        this.chatCSpuId = chatCSpuId;
    }

    public String getChatPrice() {
        return chatPrice;
    }

    public void setChatPrice(String chatPrice) {
        this.chatPrice = chatPrice;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }
}
