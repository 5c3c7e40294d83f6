/*
 * Immutable settings for a UnionPay payment (an activity, a trade code and a server mode), created
 * only through the nested Builder.
 */
package com.torritor.payapi.unionpay;

import android.app.Activity;

/**
 * 银联支付
 */
public class UnionBankPayConfig {
    private Activity context;
    private String tradeCode;
    private String serverModel;

    private UnionBankPayConfig() {
    }

    public Activity getContext() {
        return context;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public String getServerModel() {
        return serverModel;
    }

    public static class Builder {
        private Activity context;
        private String tradeCode;
        /**
         * Defaults to "00", so calling build() without setServerModel yields the production mode
         * described below.
         */
        private String serverModel = "00";

        public Builder with(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
            return this;
        }

        /**
         * 00 - 表示银联正式环境
         * 01 - 表示银联测试环境
         */
        public Builder setServerModel(String serverModel) {
            this.serverModel = serverModel;
            return this;
        }

        /**
         * Copies the builder's values as they stand. Fields never set come out null, except
         * serverModel, and the builder can be reused to build further configs.
         */
        public UnionBankPayConfig build() {
            UnionBankPayConfig config = new UnionBankPayConfig();
            config.context = context;
            config.tradeCode = tradeCode;
            config.serverModel = serverModel;
            return config;
        }
    }


}
