/*
 * Declares the result methods for confirming an order: loading the confirmation, coupons, buyer
 * addresses and specific logistics companies, and submitting the order. Confirmation and
 * submission each have a direct path and an asynchronous path. The asynchronous error methods also
 * receive a task id and a period.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.CouponMultBean;
import com.library.ui.bean.SpecificLogisticsCompanyBean;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmMangerBean;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;

import java.util.List;

public interface OrderConfirmUiView extends ICommonView {

    void onConfirmOrderSuccess(OrderConfirmMangerBean orderConfirmMangerBean);

    void onConfirmOrderError(Object o, String msg);

    /**
     * buyerOrderAsync and submitOrderAsync both take a BuyerOrderAsync and have no Success suffix,
     * unlike the other result methods.
     */
    void buyerOrderAsync(BuyerOrderAsync buyerOrderAsync);

    void buyerOrderAsyncError(Object o, String msg);

    void orderOrderConfirmAsyncSuccess(OrderConfirmMangerBean orderConfirmMangerBean);

    void orderOrderConfirmAsyncError(Object o, String msg,String taskId, long period);

    void onCouponMultSuccess(CouponMultBean couponMultBean);

    /**
     * Coupon failure carries only a message, with no error object.
     */
    void onCouponMultFailed(String msg);

    void onBuyerOrderAddressSuccess(OrderConfirmAddressBean orderConfirmAddressBean);

    void onBuyerOrderAddressError(Object o, String msg);

    void onSubmitOrderSuccess(SubmitOrderSuccessBean entity);

    void onSubmitOrderError(Object o, String msg);

    void onSubmitOrderAsyncSuccess(SubmitOrderSuccessBean entity);

    void onSubmitOrderAsyncError(Object o, String msg,String taskId, long period);

    /**
     * Receives the whole typed response rather than an unwrapped list, together with a freight
     * template id and name.
     */
    void querySpecificLogisticsCompanySuccess(Response<List<SpecificLogisticsCompanyBean>> entity,String freightIdTemplate,String freightNameTemplate);

    void querySpecificLogisticsCompanyError(Object o, String msg);

    void submitOrderAsync(BuyerOrderAsync buyerOrderAsync);

    @Override
    default void showToast(String msg) {}
}
