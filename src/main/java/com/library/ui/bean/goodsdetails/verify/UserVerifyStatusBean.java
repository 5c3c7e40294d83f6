/*
 * Mutable verification record with domicile and isVerify strings plus a customerType int that has
 * only a getter.
 */
package com.library.ui.bean.goodsdetails.verify;

public class UserVerifyStatusBean {

    private String domicile;
    /**
     * isVerify holds text rather than a boolean, so checks must compare strings and handle null.
     */
    private String isVerify;
    private int customerType;

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public int getCustomerType() {
        return customerType;
    }
}
