/*
 * Holds payment settings as plain strings with direct accessors: email and phone, their
 * verification flags, whether a pay password exists, the password value and a pay sequence list.
 */
package com.library.ui.bean.pay;

import java.io.Serializable;

/**
 * All fields are Strings, so Java serialization of this class needs nothing more.
 */
public class PaySettingBean implements Serializable {

    private String email;
    /**
     * The verification flags are strings, so callers compare text rather than booleans, and
     * nothing here restricts their values.
     */
    private String emailVerified;
    private String hasPayPassword;
    private String payPassword;
    /**
     * paySequenceList is one string, not a list; splitting it into items, if needed, is left to
     * callers.
     */
    private String paySequenceList;
    private String phone;
    private String phoneVerified;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getHasPayPassword() {
        return hasPayPassword;
    }

    public void setHasPayPassword(String hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPaySequenceList() {
        return paySequenceList;
    }

    public void setPaySequenceList(String paySequenceList) {
        this.paySequenceList = paySequenceList;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(String phoneVerified) {
        this.phoneVerified = phoneVerified;
    }
}
