/*
 * Sends requests to list, close and confirm orders, to check whether returns are allowed, and to
 * run a merchant check on an order, then routes replies back to OrderView. Each method gets an
 * OrderModel from ModelFactory and passes it the caller's parameters, the view's lifecycle owner,
 * a fixed service path and an anonymous HttpCallback. Every success and error handler first checks
 * isAttached, so a reply that arrives after the view has detached is dropped. Each method calls
 * getView() before the request starts, so a view must be attached when any of them is invoked.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.OrderListManagerBean;
import com.library.ui.mvvm_model.OrderModel;
import com.library.ui.mvvm_view.OrderView;

import java.util.TreeMap;

/**
 * 描述：订单请求
 */
public class OrderPresenter extends MVVMPresenter<OrderView> {


    /**
     * Loads a page of orders. requestParams is passed to the model unchanged, and on success the
     * view gets only the OrderListManagerBean unwrapped by response.getData(), not the Response
     * envelope.
     */
    public void requestOrderList(TreeMap<String, Object> requestParams) {
        // The method only builds the request and its callback and then returns; the outcome
        // reaches the view later through the callback.
        ModelFactory.getModel(OrderModel.class)
                .requestOrderList(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/buyerOrder/app/page",
                        new HttpCallback<Response<OrderListManagerBean>>() {
                            @Override
                            public void onSuccess(Response<OrderListManagerBean> response) {
                                // The reply comes back after the call has returned, so the view
                                // may be gone by then; this guard keeps getView() from being used
                                // on a screen that has detached.
                                if (isAttached()) {
                                    getView().onOrderListSuccess(response.getData());
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onOrderListError(code, msg);
                                }
                            }

                            // Nothing happens on cancel, so a view waiting on this request gets
                            // neither a success nor an error callback.
                            @Override
                            public void onCancel() {

                            }
                        });

    }

    /**
     * 订单关闭
     *
     * @param requestParams
     */
    public void requestCloseOrder(TreeMap<String, Object> requestParams) {
        // Unlike the order list, closing and confirming pass the whole raw Response to the view,
        // so any status or message in it has to be read there.
        ModelFactory.getModel(OrderModel.class)
                .requestCloseOrder(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/buyerOrder/app/closeOrder",
                        new HttpCallback<Response>() {
                            @Override
                            public void onSuccess(Response response) {
                                if (isAttached()) {
                                    getView().onCloseOrderSuccess(response);
                                }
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

    /**
     * 订单确认
     *
     * @param requestParams
     */
    public void requestConfirmOrder(TreeMap<String, Object> requestParams) {
        // Follows the same flow as closing: requestParams go through as given, and the outcome is
        // reported through the confirm callbacks on the view.
        ModelFactory.getModel(OrderModel.class)
                .requestConfirmOrder(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/buyerOrder/appConfirmOrder",
                        new HttpCallback<Response>() {
                            @Override
                            public void onSuccess(Response response) {
                                if (isAttached()) {
                                    getView().onConfirmOrderSuccess(response);
                                }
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
     * 退单申请判断
     */
    public void requestReverseSwitch() {
        // Takes no request parameters; only the lifecycle owner and the path are sent. On success
        // the raw Response is handed to onReverseSwitchSuccess.
        ModelFactory.getModel(OrderModel.class)
                .requestReverseSwitch(getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/reverseOrderCmd/getReverseSwitch",
                        new HttpCallback<Response>() {
                            @Override
                            public void onSuccess(Response response) {
                                if (!isAttached()) {
                                    return;
                                }
                                getView().onReverseSwitchSuccess(response);
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {

                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

    }

    /**
     * The bean is not sent to the server. The callback captures it and hands it back together with
     * the Boolean response, so the view knows which order row the check was for.
     */
    public void orderCheck(CommonOrderItemBottomBean bean) {
        ModelFactory.getModel(OrderModel.class)
                .orderCheck(
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/merchantAccount/orderCheck",
                        new HttpCallback<Response<Boolean>>() {
                            @Override
                            public void onSuccess(Response<Boolean> response) {
                                if (isAttached()) {
                                    // The whole Response<Boolean> is passed on, not just
                                    // getData(), so the view reads the Boolean itself.
                                    getView().orderCheckSuccess(response, bean);
                                }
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
}
