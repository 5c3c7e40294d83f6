/*
 * Same three-field money holder as FirstRefundRaiseAmount (currency code, cents and display
 * string), with plain accessors and no default substituted for missing values.
 */
package com.library.ui.bean.aftersalelist;

import java.io.Serializable;

public class SecondRefundRaiseAmount implements Serializable {
    private String currencyCode;
    private String cent;
    private String origin;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCent() {
        return cent;
    }

    public void setCent(String cent) {
        this.cent = cent;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
