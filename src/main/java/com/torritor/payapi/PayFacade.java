package com.torritor.payapi;

import com.torritor.payapi.alipay.AliPay;
import com.torritor.payapi.alipay.AliPayConfig;
import com.torritor.payapi.wxpay.WXPay;
import com.torritor.payapi.wxpay.WXPayConfig;

/**
 * 聚合支付: one entry for the pay channels. Each pay call checks the channel's environment first and
 * places the order only when it is ready; the result goes to the listener given here.
 */
public class PayFacade {

    private final PayResultListener listener;

    /**
     * The shared WXPay taken by the last WeChat payment, so clear can reset it.
     */
    private WXPay wxPay;

    public PayFacade(PayResultListener listener) {
        this.listener = listener;
    }

    /**
     * 支付宝支付. A new AliPay per call; setConfig runs here, so call this on the main thread.
     */
    public void pay(AliPayConfig config) {
        final AliPay aliPay = new AliPay(listener).setConfig(config);
        aliPay.checkPayState(new PayStateListener() {
            @Override
            public void checkState(boolean isReady) {
                if (isReady) {
                    aliPay.payOrder();
                }
            }
        });
    }

    /**
     * 微信支付. WXPay is shared, so the listener it keeps is the one of the first facade since the
     * last clear.
     */
    public void pay(WXPayConfig config) {
        final WXPay pay = WXPay.getInstance(listener).setConfig(config);
        wxPay = pay;
        pay.checkPayState(new PayStateListener() {
            @Override
            public void checkState(boolean isReady) {
                if (isReady) {
                    pay.payOrder();
                }
            }
        });
    }

    /**
     * Drops the shared WXPay so the next WeChat payment builds one with its own listener.
     */
    public void clear() {
        if (wxPay != null) {
            wxPay.clearWX();
            wxPay = null;
        }
    }
}
