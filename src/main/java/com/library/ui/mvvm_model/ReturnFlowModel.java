/*
 * Holds two stateless calls through NetSubscription: a GET with no parameter map that returns a
 * list of ShoppingCompanyListBean, and a POST carrying the caller's map.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.returnflow.ShoppingCompanyListBean;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

public class ReturnFlowModel {

    public void queryAfterShipping(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<List<ShoppingCompanyListBean>>> modelCallback) {
        // GET without a map; the reply is a List inside Response.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }

    public void queryAddExpressBill(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        // POST with the caller's map; the callback takes raw Response with no declared payload.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }
}
