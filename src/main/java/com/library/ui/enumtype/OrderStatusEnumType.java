/*
 * Lists order states, each pairing a Chinese display title with a four-digit status code string,
 * from "1001" for awaiting payment to "9001" for a closed trade.
 */
package com.library.ui.enumtype;

/**
 * <h3>Description:订单状态 </h3>
 * <p>
 */
public enum OrderStatusEnumType {
    OrderStatusEnumTypeWaitingPay("待付款", "1001"), OrderStatusEnumTypeWaitingSengGoods("待发货", "2001"), OrderStatusEnumTypeReceiverGoods("待收货", "3001"), OrderStatusEnumTypeGotGoods("已收货", "8001"), OrderStatusEnumTypeClose("交易关闭", "9001");

    /**
     * Stores the title and code in fields that the getters and setters below expose.
     */
    OrderStatusEnumType(String orderStatus, String orderStatusCode) {
        title = orderStatus;
        this.orderStatusCode = orderStatusCode;
    }

    private String title;
    private String orderStatusCode;

    public String getTitle() {
        return title;
    }

    /**
     * Enum constants are process-wide singletons, so a setter changes the value for every user of
     * that constant.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }
}
