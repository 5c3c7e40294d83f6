/*
 * Immutable holder of the activity and order string that AliPay reads, created only through the
 * nested Builder because the constructor is private.
 */
package com.torritor.payapi.alipay;

import android.app.Activity;

import java.io.UnsupportedEncodingException;

public class AliPayConfig {
    private Activity context;

    private String orderInfo;

    private AliPayConfig() {

    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public Activity getContext() {
        return context;
    }


    /**
     * utf-8 转换
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            // Encoding to UTF-8 bytes and decoding them back yields an equal string. A null input
            // throws NullPointerException, which this catch does not handle, and null is returned
            // only when the encoding exception is caught.
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static class Builder {

        private Activity context;

        private String orderInfo;

        public Builder with(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setOrderInfo(String orderInfo) {
            this.orderInfo = toUtf8(orderInfo);
            return this;
        }

        public AliPayConfig build() {
            AliPayConfig config = new AliPayConfig();
            config.context = context;
            config.orderInfo = orderInfo;
            return config;
        }
    }


}
