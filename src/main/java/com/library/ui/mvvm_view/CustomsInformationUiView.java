/*
 * Declares the result methods for the customs information screen: fetching an ID card number, and
 * submitting an order either directly or through an asynchronous path that has its own methods.
 */
package com.library.ui.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;

public interface CustomsInformationUiView extends ICommonView {

    void onGetIdCardNoSuccess(UserTaxOrderBean userTaxOrderBean);
    void onGetIdCardNoError(Object o, String msg);

    void submitOrderAsync(BuyerOrderAsync buyerOrderAsync);

    void onSubmitOrderAsyncSuccess(SubmitOrderSuccessBean entity);
    /**
     * Unlike the other error methods, this one also receives a task id and a period alongside the
     * message.
     */
    void onSubmitOrderAsyncError(Object o, String msg, String taskId, long period);

    void onSubmitOrderSuccess(SubmitOrderSuccessBean submitOrderSuccessBean);
    void onSubmitOrderError(Object o, String msg);

    @Override
    default void showToast(String msg) {}
}
