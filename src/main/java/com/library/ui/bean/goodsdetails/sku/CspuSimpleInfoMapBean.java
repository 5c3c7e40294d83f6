/*
 * Getter-only cspu id, title and main image, the value type of GoodsDetailsBaseInfoBean's
 * cspuSimpleInfoMap.
 */
package com.library.ui.bean.goodsdetails.sku;

public class CspuSimpleInfoMapBean{
    private String cspuId;
    private String cspuTitle;
    private String mainImage;

    public String getCspuId() {
        return cspuId;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getCspuTitle() {
        return cspuTitle;
    }
}
