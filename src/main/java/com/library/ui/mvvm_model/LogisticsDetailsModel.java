/*
 * Logistics details model: one GET through NetSubscription that returns a LogisticsManagerBean for
 * the caller's url and params.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class LogisticsDetailsModel {

    /**
     * Params, lifecycle owner and callback pass through unchanged; the class holds no state.
     */
    public void requestLogisticsDetails(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<LogisticsManagerBean>> modelCallback){
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.GET,url);
    }
}
