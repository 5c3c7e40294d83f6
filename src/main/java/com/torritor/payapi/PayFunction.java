package com.torritor.payapi;

/**
 * 支付
 */
public interface PayFunction {
    /**
     * 支付
     */
    void payOrder();


    /**
     * 检查支付环境
     */
    void checkPayState(PayStateListener listener);
}
