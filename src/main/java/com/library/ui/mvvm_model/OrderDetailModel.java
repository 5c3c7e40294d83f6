/*
 * Gathers the order-detail screen's network calls, each forwarding to NetSubscription.subscription
 * with a fixed HTTP method and reply type. The class holds no state, so calls are independent and
 * their order is up to the caller. Several callbacks take the raw Response type, meaning no typed
 * payload is declared for those replies.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class OrderDetailModel {

    /**
     * 获取订单数据
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void requestOrderDetails(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<OrderDetailsInfoBean>> modelCallback) {
        // GET with the caller's map; PayOrderModel.requestOrderDetails makes the same call with
        // the same reply type.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }


    /**
     * 订单关闭
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void requestCloseOrder(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        // POST whose callback takes raw Response, so the caller gets the wrapper without a
        // declared payload type.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    /**
     * 确认收货
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void requestConfirmOrder(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        // Same call shape as requestCloseOrder; only the tag and map the caller passes tell the
        // two apart.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }

    public void requestReverseSwitch(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        // GET with no parameter map; identical calls exist in OrderListModel and OrderModel.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }


    public void queryCheckPayStatus(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        // POST with the caller's map and a raw Response reply.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void orderCheck(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<Boolean>> modelCallback) {
        // GET with no map; the reply carries a Boolean inside Response, the same as orderCheck in
        // OrderListModel and OrderModel.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }
}
