package com.torritor.payapi;

/**
 * 支付监听
 */
public interface PayResultListener {
    /**
     * 支付完成
     */
    void onPaySuccess();

    /**
     * 支付确认中
     */
    void onPayConfirming();

    /**
     * 支付失败
     */
    void onPayFailure();

}
