/*
 * Carries two string settings for automatic confirmation through plain accessors; both stay null
 * until set and neither is parsed here.
 */
package com.library.ui.bean.logistics;

import java.io.Serializable;

/**
 * It is Serializable, so it can be written out as part of ShippingOrdersBean, whose serialization
 * walks the bizFeatures field.
 */
public class BizFeaturesBean implements Serializable {
    private String autoConfirmType;
    private String plusSecond2AutoConfirm;

    public String getAutoConfirmType() {
        return autoConfirmType;
    }

    public void setAutoConfirmType(String autoConfirmType) {
        this.autoConfirmType = autoConfirmType;
    }

    public String getPlusSecond2AutoConfirm() {
        return plusSecond2AutoConfirm;
    }

    public void setPlusSecond2AutoConfirm(String plusSecond2AutoConfirm) {
        this.plusSecond2AutoConfirm = plusSecond2AutoConfirm;
    }
}
