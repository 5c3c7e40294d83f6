/*
 * Declares the result methods for an order details screen: loading details, closing and confirming
 * the order, checking payment, an order check and a reverse switch.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;

public interface OrderDetailsUiView extends ICommonView {

    void onOrderDetailsSuccess(OrderDetailsInfoBean bean);

    void onOrderDetailsError(Object o, String msg);

    void onCloseOrderSuccess(Response response);

    void onCloseOrderError(Object o, String msg);

    void onConfirmOrderSuccess(Response response);

    void onConfirmOrderError(Object o, String msg);

    void onCheckPaySuccess(Response response);

    void onCheckPayError(Object o, String msg);

    /**
     * Gets the Boolean response together with the details bean; neither this nor
     * onReverseSwitchSuccess has an error partner.
     */
    void orderCheckSuccess(Response<Boolean> response,OrderDetailsInfoBean orderDetailsInfoBean);

    void onReverseSwitchSuccess(Response response);

    @Override
    default void showToast(String msg) {}
}
