/*
 * Declares the result methods for paying an order: loading the pay list in two variants, creating
 * pay info and reloading order details, each a success and error pair.
 */
package com.library.ui.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.PayOrderManagerBean;

public interface PayOrderUiView extends ICommonView {

    void onPayListSuccess(PayOrderManagerBean payOrderManagerBean);

    void onPayListError(Object o, String msg);

    void onCreatePayInfoSuccess(CreatePayInfoBean entity);

    void onCreatePayInfoError(Object o, String msg);

    void onOrderDetailsSuccess(OrderDetailsInfoBean entity);

    void onOrderDetailsError(Object o, String msg);

    /**
     * The SQ variant delivers the same PayOrderManagerBean type as onPayListSuccess.
     */
    void onPayListSQSuccess(PayOrderManagerBean payOrderManagerBean);

    void onPayListSQError(Object o, String msg);

    @Override
    default void showToast(String msg) {}
}
