/*
 * Carries the payer name and identity card number as two independent strings with plain accessors;
 * neither value is checked or formatted here.
 */
package com.library.ui.bean.confirmorder.tax;

public class UserTaxOrderBean {
    /**
     * 姓名
     */
    private String payerName;
    /**
     * 身份证号
     */
    private String payerIdCard;

    public String getPayerIdCard() {
        return payerIdCard;
    }

    public void setPayerIdCard(String payerIdCard) {
        this.payerIdCard = payerIdCard;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }
}
