package com.library.ui.bean.confirmorder;

/**
 * Reply of an asynchronous settle or submit request.
 */
public class BuyerOrderAsync {
    /**
     * Token of the queued settle/submit task, polled afterwards.
     */
    private String accessToken;
    private long expTime;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpTime() {
        return expTime;
    }
}
