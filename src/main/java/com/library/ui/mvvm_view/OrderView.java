/*
 * Declares the result methods for an order list: loading the list, confirming and closing orders,
 * an order check and a reverse switch.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.OrderListManagerBean;

public interface OrderView extends ICommonView {

    /**
     * The Boolean check result comes with a CommonOrderItemBottomBean rather than an order details
     * bean.
     */
    void orderCheckSuccess(Response<Boolean> response, CommonOrderItemBottomBean bean);

    void onOrderListSuccess(OrderListManagerBean bean);

    void onOrderListError(Object o, String msg);

    void onConfirmOrderSuccess(Response response);

    void onConfirmOrderError(Object o, String msg);

    void onCloseOrderSuccess(Response response);

    void onCloseOrderError(Object o, String msg);

    void onReverseSwitchSuccess(Response response);

    @Override
    default void showToast(String msg) {}

}
