/*
 * Wraps a single registration request that forwards the caller's map, lifecycle owner, tag and
 * callback to NetSubscription as a POST.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class RegisterModel {

    /**
     * 注册请求
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void requestRegister(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        // The callback takes raw Response, so no payload type is declared for the reply.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }
}
