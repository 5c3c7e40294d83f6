/*
 * Callback that receives whether a payment channel can currently be used.
 */
package com.torritor.payapi;

/**
 * 检查支付环境
 */
public interface PayStateListener {
    void checkState(boolean isReady);
}
