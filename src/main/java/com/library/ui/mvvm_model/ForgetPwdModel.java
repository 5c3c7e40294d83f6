/*
 * Forgot-password model. Sending the code and resetting the password are both POSTs through
 * NetSubscription, each with an untyped Response and a caller-supplied url.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * <pre>
 *     desc   : 维护忘记密码 Model 层
 * </pre>
 */
public class ForgetPwdModel {

    /**
     * Requests the code; its result carries no typed bean.
     */
    public void requestSendCodeByForgetPwd(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response> modelCallback){
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.POST,url);
    }

    /**
     * A separate call from the code request; this class keeps no state linking the two.
     */
    public void requestResetPwd(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response> modelCallback){
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.POST,url);
    }
}
