/*
 * Holds an advert's page and link fields as strings, turning the two numeric ones into ints when
 * read.
 */
package com.module.main.bean;

import android.text.TextUtils;

public class AdvertDataBean {

    private String pageType;
    private String pageName;
    private String linkType;
    private String linkParam;
    private String linkUrl;

    public int getPageType() {
        // A null or empty pageType reads as -1; other text is parsed as decimal, so non-numeric
        // text throws NumberFormatException.
        return TextUtils.isEmpty(pageType)?-1:Integer.parseInt(pageType);
    }

    public String getPageName() {
        return pageName;
    }

    public int getLinkType() {
        // A missing linkType reads as 0, not -1 as pageType does.
        return TextUtils.isEmpty(linkType)?0:Integer.parseInt(linkType);
    }

    public String getLinkParam() {
        return linkParam;
    }

    public String getLinkUrl() {
        return linkUrl;
    }


}
