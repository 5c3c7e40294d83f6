/*
 * Collects a buyer's inventory demand request: contact name and phone, expected price, quantity
 * wanted and a lock expiry date, each with a getter and setter.
 */
package com.library.ui.bean;

public class DemandInventoryApplyDTO {
    private String buyerContactName;
    private String buyerContactPhone;//如果用户选择已有联系人，则直接填对应用户的手机号
    /**
     * Price and expiry date are kept as strings, so their format is whatever the caller sets.
     * Nothing here parses or validates them.
     */
    private String expectPrice;
    /**
     * This is a primitive int, so it reads 0 until set rather than null.
     */
    private int expectInventoryCount;
    private String lockingExpireDate;

    public String getBuyerContactName() {
        return buyerContactName;
    }

    public void setBuyerContactName(String buyerContactName) {
        this.buyerContactName = buyerContactName;
    }

    public String getBuyerContactPhone() {
        return buyerContactPhone;
    }

    public void setBuyerContactPhone(String buyerContactPhone) {
        this.buyerContactPhone = buyerContactPhone;
    }

    public String getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(String expectPrice) {
        this.expectPrice = expectPrice;
    }

    public int getExpectInventoryCount() {
        return expectInventoryCount;
    }

    public void setExpectInventoryCount(int expectInventoryCount) {
        this.expectInventoryCount = expectInventoryCount;
    }

    public String getLockingExpireDate() {
        return lockingExpireDate;
    }

    public void setLockingExpireDate(String lockingExpireDate) {
        this.lockingExpireDate = lockingExpireDate;
    }
}
