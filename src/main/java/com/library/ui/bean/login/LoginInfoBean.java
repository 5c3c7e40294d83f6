/*
 * Holds the access token, domain, expiry time and source URL of one login as strings with getters
 * only, so a fresh instance returns null from each.
 */
package com.library.ui.bean.login;

/**
 * Login result, copied into a new UserBean.
 */
public class LoginInfoBean {
    private String accessToken;
    private String domain;
    private String expiredTime;
    private String sourceUrl;

    public String getAccessToken() {
        return accessToken;
    }

    public String getDomain() {
        return domain;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
