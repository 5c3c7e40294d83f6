/*
 * Holds one buyer setting, whether asynchronous ordering is supported; it is false until set.
 */
package com.library.ui.bean;

public class BuyerConfigRes {
    private boolean asyncOrder; //是否支持异步下单

    public boolean isAsyncOrder() { return asyncOrder; }
}
