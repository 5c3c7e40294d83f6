/*
 * Backs the order detail screen with six one-shot requests through OrderDetailModel: loading the
 * detail, closing the order, confirming it, reading the reverse switch, checking payment status
 * and checking the merchant account. Each method reads the view's lifecycle owner when it is
 * called and forwards results to OrderDetailsUiView only while the view is attached. Only the
 * detail request unwraps getData(). The others hand the raw Response to the view, leaving the
 * success flag for it to read.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.mvvm_model.OrderDetailModel;
import com.library.ui.mvvm_view.OrderDetailsUiView;

import java.util.TreeMap;

public class OrderDetailPresenter extends MVVMPresenter<OrderDetailsUiView> {

    /**
     * Passes requestParams unchanged to the detail endpoint. getData() goes to
     * onOrderDetailsSuccess without a flag check, so the view can receive null.
     */
    public void requestOrderDetailsInfo(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(OrderDetailModel.class)
                .requestOrderDetails(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/getDetailById", new HttpCallback<Response<OrderDetailsInfoBean>>() {
                    @Override
                    public void onSuccess(Response<OrderDetailsInfoBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onOrderDetailsSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onOrderDetailsError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void requestCloseOrder(TreeMap<String, Object> requestParams) {
        //-------------------- 关闭订单 --------------------//
        ModelFactory.getModel(OrderDetailModel.class)
                .requestCloseOrder(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/closeOrder", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onCloseOrderSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onCloseOrderError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void requestConfirmOrder(TreeMap<String, Object> requestParams) {
        //-------------------- 确认收货 --------------------//
        ModelFactory.getModel(OrderDetailModel.class)
                .requestConfirmOrder(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/appConfirmOrder", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onConfirmOrderSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onConfirmOrderError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Takes no request parameters. A successful response goes to onReverseSwitchSuccess, and the
     * error callback makes no view call.
     */
    public void requestReverseSwitch() {
        ModelFactory.getModel(OrderDetailModel.class)
                .requestReverseSwitch(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/reverseOrderCmd/getReverseSwitch", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onReverseSwitchSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        isAttached();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 查询订单是否支付成功
     */
    public void requestCheckPayStatus(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(OrderDetailModel.class)
                .queryCheckPayStatus(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/pay/app/checkOrderIsPaySuccess", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onCheckPaySuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onCheckPayError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * The bean is captured as a final variable so the success callback can hand it back together
     * with the Boolean response. It is not sent to the server.
     */
    public void orderCheck(final OrderDetailsInfoBean bean) {
        ModelFactory.getModel(OrderDetailModel.class)
                .orderCheck(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/merchantAccount/orderCheck", new HttpCallback<Response<Boolean>>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().orderCheckSuccess(response,bean);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // Failures are routed to onConfirmOrderError, the same handler that
                        // requestConfirmOrder uses.
                        if (isAttached()) {
                            getView().onConfirmOrderError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


}
