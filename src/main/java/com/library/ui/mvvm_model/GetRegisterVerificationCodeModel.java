/*
 * Registration verification model: it fetches an image captcha, validates it and requests the
 * phone code. Each is a single NetSubscription call using the caller's url.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * <pre>
 *     desc   : 获取注册手机验证码 Model 层
 * </pre>
 */
public class GetRegisterVerificationCodeModel {

    /**
     * POST; it returns a bare Response with no typed payload.
     */
    public void requestGetVerificationCode(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response> modelCallback){
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.POST,url);
    }

    /**
     * Uses the overload without params, so nothing beyond the url is supplied for this GET.
     */
    public void requestAuthCodeImg(LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<AuthCodeImgBean>> modelCallback){
        NetSubscription.subscription(lifecycleOwner,modelCallback, RHttp.Method.GET,url);
    }

    /**
     * POSTs requestParams to check an image captcha; the result type is AuthCodeImgValidBean.
     */
    public void requestValidAuthImgCode(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<AuthCodeImgValidBean>> authCodeImgBeanHttpCallback){
        NetSubscription.subscription(requestParams,lifecycleOwner,authCodeImgBeanHttpCallback, RHttp.Method.POST,url);
    }

}
