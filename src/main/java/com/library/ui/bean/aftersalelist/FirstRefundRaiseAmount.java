/*
 * Holds a money amount as currency code, cents and display string, like AfterSaleRefundAmountBean,
 * but its getters are plain and return null when a value was never set.
 */
package com.library.ui.bean.aftersalelist;

import java.io.Serializable;

public class FirstRefundRaiseAmount implements Serializable {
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
