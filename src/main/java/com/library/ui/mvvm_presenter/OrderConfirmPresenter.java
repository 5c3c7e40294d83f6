/*
 * Drives the order confirmation screen. Each public method gets an OrderConfirmModel from
 * ModelFactory, sends one request to a fixed endpoint path bound to the view's lifecycle owner,
 * and routes the callback to one success or error method on OrderConfirmUiView. Before the view
 * sees a settle response, both settle paths sort the orders by seller id and attach each seller's
 * coupon to its order. There are two flows: a direct one (settle, submit) and an asynchronous one,
 * where a start call is followed by a separate result query that hands an access token and a
 * maxMillisInFuture value back to the view on error. The presenter keeps no fields, and a view
 * must be attached whenever a request method is called, because getLifecycleOwner() is read at
 * that moment.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponMultBean;
import com.library.ui.bean.SpecificLogisticsCompanyBean;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmListBean;
import com.library.ui.bean.confirmorder.OrderConfirmMangerBean;
import com.library.ui.bean.confirmorder.SellerCouponApply;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.mvvm_model.OrderConfirmModel;
import com.library.ui.mvvm_view.OrderConfirmUiView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class OrderConfirmPresenter extends MVVMPresenter<OrderConfirmUiView> {

    /**
     * Sends requestParams unchanged to the direct settle endpoint and maps the decoded BaseData
     * onto onConfirmOrderSuccess or onConfirmOrderError.
     */
    public void requestConfirmOrder(TreeMap<String, Object> requestParams) {
        //-------------------- 订单信息 --------------------//
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestOrderData(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/platformOrderSettle", new HttpCallback<BaseData<OrderConfirmMangerBean>>() {
                    @Override
                    public void onSuccess(BaseData<OrderConfirmMangerBean> object) {
                        // Callbacks arrive after the network round trip, when the view may already
                        // have detached; returning here keeps the code from calling into a view
                        // that is gone.
                        if (!isAttached()) {
                            return;
                        }
                        // A false success flag counts as a business failure: the server's own code
                        // and message go straight to the error callback and the data is not
                        // touched.
                        if (object.getSuccess()) {
                            OrderConfirmMangerBean data = object.getData();
                            // Coupon matching runs only when at least one seller coupon exists;
                            // otherwise the orders keep the server's order and no orderCoupon is
                            // set. The data still reaches the view below either way, even when it
                            // is null.
                            if (data != null
                                    && data.couponApplyInfo != null
                                    && data.couponApplyInfo.getSellerCouponApply() != null
                                    && data.couponApplyInfo.getSellerCouponApply().size() > 0) {
                                List<SellerCouponApply> sellerCouponApply = data.couponApplyInfo.getSellerCouponApply();
                                if(data.getOrderList() != null && data.getOrderList().size()>0){
                                    List<OrderConfirmListBean> orderList = data.getOrderList();
                                    // The sort changes the list inside data in place, so the view
                                    // gets orders in ascending sellerId order. Long.compare avoids
                                    // the overflow that a comparator based on subtraction could
                                    // hit with large ids.
                                    Collections.sort(orderList, new Comparator<OrderConfirmListBean>() {
                                        @Override
                                        public int compare(OrderConfirmListBean o1, OrderConfirmListBean o2) {
                                            return Long.compare(o1.sellerId, o2.sellerId);
                                        }
                                    });
                                    // attach each seller's coupon to its order
                                    for (int i = 0; i < orderList.size(); i++) {
                                        OrderConfirmListBean orderListBean = orderList.get(i);
                                        // Each order is checked against each coupon, so 3 orders
                                        // and 4 coupons make 12 comparisons. If two coupons share
                                        // a scope id, the later one in the list overwrites the
                                        // earlier. An order with no match keeps whatever
                                        // orderCoupon it already had.
                                        for (int j = 0; j < sellerCouponApply.size(); j++) {
                                            SellerCouponApply couponApply = sellerCouponApply.get(j);
                                            // String concatenation turns both sides into text, so
                                            // a sellerId of 42 matches any scope id whose text
                                            // form is "42", whatever its declared type. A null
                                            // scope id becomes "null" and never matches.
                                            if((""+orderListBean.sellerId).equals(""+couponApply.getScopeId())){
                                                orderListBean.orderCoupon = couponApply;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached for every successful response, including those with null
                            // data, no orders or no coupons.
                            getView().onConfirmOrderSuccess(data);
                        } else {
                            getView().onConfirmOrderError(object.getCode(), object.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // Transport-level failures carry the HTTP layer's code and message, not a
                        // server business code.
                        if (isAttached()) {
                            getView().onConfirmOrderError(code, msg);
                        }
                    }

                    // A cancelled request reaches neither callback, so the view gets no success or
                    // error for it.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Fetches the buyer's delivery address for the confirm screen. The result is passed on without
     * change, and the flag decides which callback fires.
     */
    public void requestBuyerOrderAddress(TreeMap<String, Object> requestParams) {
        //-------------------- 地址信息 --------------------//
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestBuyerOrderAddress(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/queryBuyerOrderAddressInfo", new HttpCallback<BaseData<OrderConfirmAddressBean>>() {
                    @Override
                    public void onSuccess(BaseData<OrderConfirmAddressBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        if (response.getSuccess()) {
                            getView().onBuyerOrderAddressSuccess(response.getData());
                        } else {
                            getView().onBuyerOrderAddressError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onBuyerOrderAddressError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Direct submit. The success flag is not consulted here: whatever getData() returns, possibly
     * null, goes to onSubmitOrderSuccess. Only transport failures reach onSubmitOrderError.
     */
    public void requestSubmitOrder(TreeMap<String, Object> requestParams) {
        //-------------------- 提交订单 --------------------//
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestSubmitOrder(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/submit", new HttpCallback<Response<SubmitOrderSuccessBean>>() {
                    @Override
                    public void onSuccess(Response<SubmitOrderSuccessBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onSubmitOrderSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onSubmitOrderError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Loads the coupon lists. This decodes to BaseData like the settle call, but the result is
     * judged by its content, not by its success flag.
     */
    public void requestCouponMultList(TreeMap<String, Object> requestParams) {
        //-------------------- 优惠卷 --------------------//
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestMultCouponList(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerCoupon/app/SortListBySku", new HttpCallback<BaseData<CouponMultBean>>() {
                    @Override
                    public void onSuccess(BaseData<CouponMultBean> object) {
                        if (!isAttached()) {
                            return;
                        }
                        CouponMultBean data = object.getData();
                        // Only total absence counts as failure: data is missing, or both lists are
                        // null. For example, an empty usableList with a null unusableList still
                        // calls onCouponMultSuccess.
                        if (data == null || (data.unusableList == null && data.usableList == null)) {
                            // A fixed local message is used here because there is no server error
                            // text to pass on.
                            getView().onCouponMultFailed("获取优惠券列表失败");
                        } else {
                            getView().onCouponMultSuccess(object.getData());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // Only the message reaches the view; the error code is dropped for this
                        // request.
                        if (isAttached()) {
                            getView().onCouponMultFailed(msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Starts the asynchronous settle. The view receives the BuyerOrderAsync payload from a
     * successful reply, or the server's code and message otherwise.
     */
    public void buyerOrderAsync(TreeMap<String, Object> requestParams) {
        //-------------------- 创建订单 --------------------//
        ModelFactory.getModel(OrderConfirmModel.class)
                .buyerOrderAsync(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/app/platformOrderSettle", new HttpCallback<BaseData<BuyerOrderAsync>>() {
                    @Override
                    public void onSuccess(BaseData<BuyerOrderAsync> object) {
                        if (!isAttached()) {
                            return;
                        }
                        if (object.getSuccess()) {
                            BuyerOrderAsync data = object.getData();
                            getView().buyerOrderAsync(data);
                        } else {
                            getView().buyerOrderAsyncError(object.getCode(), object.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().buyerOrderAsyncError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Queries the result of the asynchronous settle. It reuses the model's requestOrderData with a
     * different path, so the reply decodes to the same OrderConfirmMangerBean as the direct
     * settle. accessToken and maxMillisInFuture are not sent; they only travel back to the view on
     * error.
     */
    public void requestOrderOrderConfirmAsync(TreeMap<String, Object> requestParams, String accessToken, long maxMillisInFuture) {
        //-------------------- 查询结算结果 --------------------//
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestOrderData(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/queryResultByPlatformOrderSettle", new HttpCallback<BaseData<OrderConfirmMangerBean>>() {
                    @Override
                    public void onSuccess(BaseData<OrderConfirmMangerBean> object) {
                        if (!isAttached()) {
                            return;
                        }
                        if (object.getSuccess()) {
                            OrderConfirmMangerBean data = object.getData();
                            // A successful reply with null data gives the error callback the
                            // caller's accessToken. A false flag or a transport error gives null
                            // instead, so the token argument tells the view which case occurred.
                            if (data != null) {
                                if(data.getOrderList() != null && data.getOrderList().size()>0){
                                    List<OrderConfirmListBean> orderList = data.getOrderList();
                                    // Unlike the direct settle, this path sorts whenever there are
                                    // orders, even when there are no seller coupons to attach.
                                    Collections.sort(orderList, new Comparator<OrderConfirmListBean>() {
                                        @Override
                                        public int compare(OrderConfirmListBean o1, OrderConfirmListBean o2) {
                                            return Long.compare(o1.sellerId, o2.sellerId);
                                        }
                                    });
                                    // Same per-order coupon matching as the direct settle: string
                                    // comparison of seller id and scope id, with the last matching
                                    // coupon winning.
                                    if (data.couponApplyInfo != null
                                            && data.couponApplyInfo.getSellerCouponApply() != null
                                            && data.couponApplyInfo.getSellerCouponApply().size() > 0) {
                                        List<SellerCouponApply> sellerCouponApply = data.couponApplyInfo.getSellerCouponApply();
                                        for (int i = 0; i < orderList.size(); i++) {
                                            OrderConfirmListBean orderListBean = orderList.get(i);
                                            for (int j = 0; j < sellerCouponApply.size(); j++) {
                                                SellerCouponApply couponApply = sellerCouponApply.get(j);
                                                if((""+orderListBean.sellerId).equals(""+couponApply.getScopeId())){
                                                    orderListBean.orderCoupon = couponApply;
                                                }
                                            }
                                        }
                                    }
                                }
                                getView().orderOrderConfirmAsyncSuccess(data);
                            } else {
                                getView().orderOrderConfirmAsyncError(object.getCode(), object.getMsg(), accessToken, maxMillisInFuture);
                            }
                        } else {
                            getView().orderOrderConfirmAsyncError(object.getCode(), object.getMsg(), null, maxMillisInFuture);
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().orderOrderConfirmAsyncError(code, msg, null, maxMillisInFuture);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Starts the asynchronous submit. The payload goes to submitOrderAsync without a flag check.
     * Failures share onSubmitOrderError with the direct submit, so both flows use one error
     * handler in the view.
     */
    public void requestSubmitOrderAsync(TreeMap<String, Object> requestParams) {
        //-------------------- 提交订单 --------------------//
        ModelFactory.getModel(OrderConfirmModel.class)
                .submitOrderAsync(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/app/submit", new HttpCallback<BaseData<BuyerOrderAsync>>() {
                    @Override
                    public void onSuccess(BaseData<BuyerOrderAsync> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().submitOrderAsync(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onSubmitOrderError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Queries the result of the asynchronous submit through the model's requestSubmitOrder, so it
     * decodes to the same Response<SubmitOrderSuccessBean> as the direct submit.
     */
    public void queryResultBySubmitAsync(TreeMap<String, Object> requestParams, String accessToken, long maxMillisInFuture) {
        //-------------------- 查询提交结果 --------------------//
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestSubmitOrder(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/queryResultBySubmit", new HttpCallback<Response<SubmitOrderSuccessBean>>() {
                    @Override
                    public void onSuccess(Response<SubmitOrderSuccessBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // Response exposes its flag as isSuccess(), while BaseData uses
                        // getSuccess(); the two wrapper types are not interchangeable.
                        if (response.isSuccess()) {
                            SubmitOrderSuccessBean data = response.getData();
                            // Same token rule as the settle query: null data with a successful
                            // flag returns accessToken, while every other failure returns null.
                            // Every error path here passes maxMillisInFuture back.
                            if (data != null) {
                                getView().onSubmitOrderAsyncSuccess(response.getData());
                            } else {
                                getView().onSubmitOrderAsyncError(response.getCode(), response.getMsg(), accessToken, maxMillisInFuture);
                            }
                        } else {
                            getView().onSubmitOrderAsyncError(response.getCode(), response.getMsg(), null, maxMillisInFuture);
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onSubmitOrderAsyncError(code, msg, null, maxMillisInFuture);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The model call gets only the lifecycle owner and path. logisticsCompanyCode and
     * virtualOrderNo are not sent; they are captured for the success callback.
     */
    public void querySpecificLogisticsCompany(final String logisticsCompanyCode,final String virtualOrderNo) {
        //获取物流名称
        ModelFactory.getModel(OrderConfirmModel.class)
                .querySpecificLogisticsCompany(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/courier/querySpecificLogisticsCompany", new HttpCallback<Response<List<SpecificLogisticsCompanyBean>>>() {
                    @Override
                    public void onSuccess(Response<List<SpecificLogisticsCompanyBean>> listResponse) {
                        if (!isAttached()) {
                            return;
                        }
                      // The whole Response is handed over without being unwrapped, together with
                      // the captured code and order number, which tie the list to the call that
                      // requested it.
                      getView().querySpecificLogisticsCompanySuccess(listResponse,logisticsCompanyCode,virtualOrderNo);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().querySpecificLogisticsCompanyError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
