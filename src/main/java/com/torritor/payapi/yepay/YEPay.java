/*
 * Balance payment entry that holds a result listener and a config. payOrder only copies the
 * config's activity into a field, so setConfig must be called first; checkPayState has an empty
 * body.
 */
package com.torritor.payapi.yepay;

import android.app.Activity;

import com.torritor.payapi.PayFunction;
import com.torritor.payapi.PayResultListener;
import com.torritor.payapi.PayStateListener;

/**
 * 余额支付
 */
public class YEPay implements PayFunction {
    private Activity context;
    private PayResultListener listener;
    private YEPayConfig config;

    public YEPay(PayResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void payOrder() {
        context=config.getContext();

    }

    @Override
    public void checkPayState(PayStateListener listener) {

    }

    public YEPay setConfig(YEPayConfig config) {
        this.config = config;
        return this;
    }
}
