/*
 * Bundles order-list calls as stateless delegations to NetSubscription.subscription, each fixing
 * only the HTTP method and reply type. requestCloseOrder, requestConfirmOrder,
 * requestReverseSwitch and orderCheck repeat the same calls found in OrderDetailModel, so either
 * model can serve them. With no fields, calls may be made in any order.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.orderlist.OrderListManagerBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class OrderModel {

    /**
     * 获取订单列表
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void requestOrderList(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<OrderListManagerBean>> modelCallback) {
        // POST with the caller's map; the reply is typed Response<OrderListManagerBean>.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    /**
     * 关闭订单
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void requestCloseOrder(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        // POST with a raw Response callback, so no payload type is declared.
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
        // Identical in shape to requestCloseOrder; the caller's tag and map decide which request
        // is made.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void requestReverseSwitch(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        // GET through the overload without a parameter map.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }


    public void orderCheck(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<Boolean>> modelCallback) {
        // GET without a map; the reply carries a Boolean inside Response.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }

}
