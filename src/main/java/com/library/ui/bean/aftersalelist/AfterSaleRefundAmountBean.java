/*
 * Carries one money amount as currency code, integer cents and display string, for example CNY,
 * "21800" and "218.00". Both amount getters turn a missing value into "0".
 */
package com.library.ui.bean.aftersalelist;

import android.text.TextUtils;

import java.io.Serializable;

public class AfterSaleRefundAmountBean implements Serializable {

    private String currencyCode;//   货币code     string	是	CNY
    private String cent;//   货币数量 - 分     string	是	21800
    private String origin;//   货币数量 - 显示     string	是	218.00

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCent() {
        // TextUtils.isEmpty is true for both null and "". The "0" is written back into the field,
        // so later reads and serialization also see "0".
        if(TextUtils.isEmpty(cent)){
            cent = "0";
        }
        return cent;
    }

    public void setCent(String cent) {
        this.cent = cent;
    }

    public String getOrigin() {
        if(TextUtils.isEmpty(origin)){
            origin = "0";
        }
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
