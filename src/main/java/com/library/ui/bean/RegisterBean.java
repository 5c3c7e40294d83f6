/*
 * Carries the five registration values as one Serializable object, so the whole set goes into a
 * Bundle as a single entry. Account, type and code have getters; authCode and authCodeKey have
 * setters only, so they leave the object only through its serialized form.
 */
package com.library.ui.bean;

import java.io.Serializable;

/**
 * Registration input carried from the account step to the password step in a Bundle.
 */
public class RegisterBean implements Serializable {
    private String account;
    private String accountType;
    private String code;
    private String authCode;
    private String authCodeKey;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthCodeKey(String authCodeKey) {
        this.authCodeKey = authCodeKey;
    }
}
