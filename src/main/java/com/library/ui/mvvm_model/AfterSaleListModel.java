/*
 * Model for the after-sale list screen. Both calls forward the params, lifecycle owner and
 * callback to NetSubscription, and differ only in HTTP method and result type.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.aftersalelist.AfterSaleManagerBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class AfterSaleListModel {

    /**
     * POST; the callback receives a Response holding an AfterSaleManagerBean.
     */
    public void queryAfterSaleList(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<AfterSaleManagerBean>> modelCallback){
        NetSubscription.subscription(requestParams, lifecycleOwner, modelCallback, RHttp.Method.POST, url);
    }

    /**
     * GET; the untyped Response carries no specific bean.
     */
    public void queryRevokeAfterSaleOrder(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response> modelCallback){
        NetSubscription.subscription(requestParams, lifecycleOwner, modelCallback, RHttp.Method.GET, url);
    }

}
