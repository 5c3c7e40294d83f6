package com.library.ui.bean;

/**
 * User profile from the user info request; also cached as JSON under "USER_INFO".
 */
public class UserInfoBean {
    /**
     * Verify status 1 to 4. Kept as Object: Gson gives a Double for a number and null when absent.
     */
    public Object buyerVerifyStatusCode;
    public boolean newretailStatus;
    private String userId;
    private String userName;
    private String userRealName;
    private String phone;
    private String email;
    private String avatarUrl;
    /**
     * 1 company, 2 person.
     */
    private String registerType;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRegisterType() {
        return registerType;
    }
}
