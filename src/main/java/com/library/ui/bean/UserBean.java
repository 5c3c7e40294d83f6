/*
 * Keeps the signed-in user as one Serializable object: the token fields come from login, the
 * profile fields are copied in afterwards. Only accessToken, userId, phone and email can be read
 * back; domain, expiredTime, sourceUrl, userName and userRealName have setters only and leave the
 * object only through serialization.
 */
package com.library.ui.bean;

import java.io.Serializable;

/**
 * Signed-in user kept by UserInfoUtils. Login fills the token part; the profile part is merged
 * in later from UserInfoBean.
 */
public class UserBean implements Serializable {
    private String accessToken;
    private String domain;
    private String expiredTime;
    private String sourceUrl;
    /**
     * userId, phone, email, userName and userRealName match the same-named UserInfoBean fields,
     * which is how the profile part is merged in.
     */
    private String userId;
    private String phone;
    private String email;
    private String userName;
    private String userRealName;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }
}
