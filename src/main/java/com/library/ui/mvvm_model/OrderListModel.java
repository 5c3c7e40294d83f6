/*
 * Holds two stateless calls, each a GET through NetSubscription without a parameter map, that
 * match the same-named methods in OrderDetailModel and OrderModel.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

public class OrderListModel {


    public void requestReverseSwitch(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }


    public void orderCheck(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<Boolean>> modelCallback) {
        // The reply is typed Response<Boolean>, while requestReverseSwitch's callback takes raw
        // Response.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }

}
