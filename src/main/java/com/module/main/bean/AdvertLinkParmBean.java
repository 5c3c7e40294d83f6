package com.module.main.bean;

/**
 * The linkParam JSON of a splash advert. Which fields are filled depends on the advert's pageType:
 * id for featured pages and articles, category or brand for the searches, bbmallPage for
 * linkType 3.
 */
public class AdvertLinkParmBean {

    private String id;
    private String bbmallPage;
    private String categoryId;
    private String categoryName;
    private String brandId;
    private String brandName;

    public String getId() {
        return id;
    }

    public String getBbmallPage() {
        return bbmallPage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
