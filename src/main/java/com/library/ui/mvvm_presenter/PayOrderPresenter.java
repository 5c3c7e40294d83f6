/*
 * Drives the payment steps for an order: it loads the available pay channels, creates a payment
 * and loads the order's details, with a standard and a new-retail (SQ) form for channels and
 * payment creation. Each method gets a PayOrderModel from ModelFactory and hands it the caller's
 * TreeMap of parameters, the view's lifecycle owner and a fixed service path. Each method also
 * supplies a callback that unwraps getData() and passes it to PayOrderUiView. Success and error
 * handlers act only while the presenter is attached, and onCancel does nothing. getView() is read
 * when each request starts, so a view must be attached at that point.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.PayOrderManagerBean;
import com.library.ui.mvvm_model.PayOrderModel;
import com.library.ui.mvvm_view.PayOrderUiView;

import java.util.TreeMap;

/**
 * 描述：订单支付
 */
public class PayOrderPresenter extends MVVMPresenter<PayOrderUiView> {

    /**
     * 查询支付渠道
     *
     * @param requestParams
     */
    public void requestPayList(TreeMap<String, Object> requestParams) {
        // Both channel-list methods deliver a PayOrderManagerBean, but through separate view
        // callbacks, so the view can tell which checkout answered.
        ModelFactory.getModel(PayOrderModel.class)
                .queryPayList(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/pay/app/checkStand",
                        new HttpCallback<Response<PayOrderManagerBean>>() {
                            @Override
                            public void onSuccess(Response<PayOrderManagerBean> response) {
                                // Only the payload is forwarded; the Response envelope itself
                                // never reaches the view on success.
                                if (isAttached()) {
                                    getView().onPayListSuccess(response.getData());
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onPayListError(code, msg);
                                }
                            }

                            // Cancellation is not reported, so the view gets neither callback if
                            // the request is cancelled.
                            @Override
                            public void onCancel() {

                            }
                        });

    }

    /**
     * 查询支付渠道新零售
     *
     * @param requestParams
     */
    public void requestPayListSQ(TreeMap<String, Object> requestParams) {
        // This variant parses its reply as BaseData rather than Response. The callback's type has
        // to match what queryPayListSQ accepts, so the two must change together.
        ModelFactory.getModel(PayOrderModel.class)
                .queryPayListSQ(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/pay/newretail/checkStand",
                        new HttpCallback<BaseData<PayOrderManagerBean>>() {
                            @Override
                            public void onSuccess(BaseData<PayOrderManagerBean> response) {
                                if (isAttached()) {
                                    getView().onPayListSQSuccess(response.getData());
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onPayListSQError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

    }

    /**
     * 创建订单支付
     *
     * @param requestParams
     */
    public void requestCreatePayInfo(TreeMap<String, Object> requestParams) {
        // requestParams are sent as given. On success the view receives only the CreatePayInfoBean
        // from response.getData().
        ModelFactory.getModel(PayOrderModel.class)
                .queryCreatePayInfo(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/pay/app/pay",
                        new HttpCallback<Response<CreatePayInfoBean>>() {
                            @Override
                            public void onSuccess(Response<CreatePayInfoBean> response) {
                                if (isAttached()) {
                                    getView().onCreatePayInfoSuccess(response.getData());
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onCreatePayInfoError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

    }

    /**
     * 创建订单支付新零售
     *
     * @param requestParams
     */
    public void requestCreatePayInfoSQ(TreeMap<String, Object> requestParams) {
        // Uses the new-retail pay path but parses the same Response<CreatePayInfoBean> shape as
        // the standard payment request.
        ModelFactory.getModel(PayOrderModel.class)
                .queryCreatePayInfoSQ(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/pay/newretail/pay",
                        new HttpCallback<Response<CreatePayInfoBean>>() {
                            @Override
                            public void onSuccess(Response<CreatePayInfoBean> response) {
                                if (isAttached()) {
                                    // Uses the same onCreatePayInfoSuccess and
                                    // onCreatePayInfoError as the standard variant, so the
                                    // callback alone does not tell the view which endpoint
                                    // answered; the view has to track that itself if it matters.
                                    getView().onCreatePayInfoSuccess(response.getData());
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onCreatePayInfoError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

    }

    /**
     * 请求订单详情
     *
     * @param requestParams
     */
    public void requestOrderDetailsInfo(TreeMap<String, Object> requestParams) {
        // Order details are fetched through PayOrderModel rather than OrderModel, with the
        // caller's parameters passed unchanged.
        ModelFactory.getModel(PayOrderModel.class)
                .requestOrderDetails(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/buyerOrder/app/getDetailById",
                        new HttpCallback<Response<OrderDetailsInfoBean>>() {
                            @Override
                            public void onSuccess(Response<OrderDetailsInfoBean> response) {
                                if (isAttached()) {
                                    // The view receives the unwrapped OrderDetailsInfoBean; errors
                                    // go to onOrderDetailsError with the code and message
                                    // unchanged.
                                    getView().onOrderDetailsSuccess(response.getData());
                                }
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
}
