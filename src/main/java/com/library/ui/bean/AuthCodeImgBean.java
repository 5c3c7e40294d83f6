/*
 * Pairs a verification code image, stored as Base64 text, with its persistence key. Both fields
 * have plain getters and setters.
 */
package com.library.ui.bean;

public class AuthCodeImgBean {
    private String authCodeImgBase64;//验证码 base64图片
    private String authCodeKey;//验证码持久化key

    public String getAuthCodeImgBase64() {
        return authCodeImgBase64;
    }

    public void setAuthCodeImgBase64(String authCodeImgBase64) {
        this.authCodeImgBase64 = authCodeImgBase64;
    }

    public String getAuthCodeKey() {
        return authCodeKey;
    }

    public void setAuthCodeKey(String authCodeKey) {
        this.authCodeKey = authCodeKey;
    }
}
