/*
 * Holds a buyer id and the counts of orders waiting for payment, shipment and receipt, all with
 * getters and setters.
 */
package com.library.ui.bean;

public class OrderStatusNumBean {
    private String buyerId;
    /**
     * Counts are strings, so callers must parse them before doing arithmetic. An unset count is
     * null rather than 0.
     */
    private String waitPayCount;
    private String waitPostCount;
    private String waitReceivedCount;

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(String waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public String getWaitPostCount() {
        return waitPostCount;
    }

    public void setWaitPostCount(String waitPostCount) {
        this.waitPostCount = waitPostCount;
    }

    public String getWaitReceivedCount() {
        return waitReceivedCount;
    }

    public void setWaitReceivedCount(String waitReceivedCount) {
        this.waitReceivedCount = waitReceivedCount;
    }
}
