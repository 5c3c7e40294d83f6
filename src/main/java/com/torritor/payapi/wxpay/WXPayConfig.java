/*
 * Carries one WeChat payment request: the Activity plus the order fields, which WXPay reads
 * through the getters. Once built, a config has no setters, so its fields cannot change. The
 * Builder collects the values and build copies them into a new instance.
 */
package com.torritor.payapi.wxpay;

import android.app.Activity;

/**
 * Holds the Activity and the signed prepay order for one WeChat pay request; instances come only
 * from Builder. The fields are the PayReq fields the server signed.
 */
public class WXPayConfig {
    /**
     * Kept as a reference to the Activity given to Builder.with, for as long as the config lives.
     */
    private Activity context;
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * No caller sets it, so WXPay falls back to Sign=WXPay.
     */
    private String packageValue;
    private String nonceStr;
    /**
     * Held as text exactly as it was set; nothing here parses or checks it.
     */
    private String timeStamp;
    private String sign;

    private WXPayConfig() {
    }

    public Activity getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Every setter returns this for chaining. No field is required, so build leaves any unset
     * field null.
     */
    public static class Builder {
        private Activity context;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public Builder with(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * Copies the current values into a fresh config. A Builder can build several configs, and
         * a later setter call affects only the configs built after it.
         */
        public WXPayConfig build() {
            WXPayConfig config = new WXPayConfig();
            config.context = context;
            config.appId = appId;
            config.partnerId = partnerId;
            config.prepayId = prepayId;
            config.nonceStr = nonceStr;
            config.timeStamp = timeStamp;
            config.sign = sign;
            return config;
        }
    }
}
