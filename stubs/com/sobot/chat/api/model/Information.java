/* Stand-in for the Sobot chat SDK (com.sobot.chat): the start parameters of a chat session. */
package com.sobot.chat.api.model;

/**
 * Plain holder of an app key and optional goods and order cards; each getter returns null until
 * its setter runs.
 */
public class Information {

    private String app_key;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getApp_key() {
        return app_key;
    }

    private ConsultingContent consultingContent;
    private OrderCardContentModel orderGoodsInfo;

    public ConsultingContent getConsultingContent() {
        return consultingContent;
    }

    public void setConsultingContent(ConsultingContent consultingContent) {
        this.consultingContent = consultingContent;
    }

    public OrderCardContentModel getOrderGoodsInfo() {
        return orderGoodsInfo;
    }

    public void setOrderGoodsInfo(OrderCardContentModel orderGoodsInfo) {
        this.orderGoodsInfo = orderGoodsInfo;
    }
}
