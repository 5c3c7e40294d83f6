/*
 * Immutable settings for a balance payment (an activity, a password, a balance and an order
 * number), created only through the nested Builder because the constructor is private.
 */
package com.torritor.payapi.yepay;

import android.app.Activity;

public class YEPayConfig {
    private Activity context;
    private String password;
    /**
     * The balance is stored as a string exactly as supplied; nothing here parses or checks it.
     */
    private String user_balance;

    public String getPassword() {
        return password;
    }

    public String getUser_balance() {
        return user_balance;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    private String order_sn;


    public Activity getContext() {
        return context;
    }

    private YEPayConfig() {

    }

    public static class Builder {
        private Activity context;
        private String password;
        private String user_balance;
        private String order_sn;

        public Builder with(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setUser_balance(String user_balance) {
            this.user_balance = user_balance;
            return this;
        }

        public Builder setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
            return this;
        }


        /**
         * Copies all four builder fields as they stand. Any setter not called leaves its field
         * null, and no value is validated or required.
         */
        public YEPayConfig build() {
            YEPayConfig config = new YEPayConfig();
            config.context = context;
            config.order_sn=order_sn;
            config.password=password;
            config.user_balance=user_balance;
            return config;
        }
    }

}
