/*
 * Login model: it fetches an access key, logs in, sends a phone code, loads user info and loads
 * the registration agreement. Every call except the access-key fetch goes through NetSubscription;
 * that one builds an RHttp request directly and sends no params.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

/**
 * <pre>
 *     desc   : 获取登录的 model 层
 * </pre>
 */
public class LoginMvvmModel {

    public void getLoginAccessKey(LifecycleOwner lifecycle, String url, final HttpCallback<Response> httpCallback){
        // Built directly: no baseUrl, parameters or headers are set here, only the method, path
        // and lifecycle.
        RHttp.Builder builder = new RHttp.Builder();
        builder.setMethod(RHttp.Method.GET)
                .apiUrl(url)
                .lifecycle(lifecycle)
                .build()
                .execute(httpCallback);
    }


    public void requestLogin(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<LoginInfoBean>> modelCallback){
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.POST,url);
    }

    //获取手机验证码
    public void requestGetVerificationCode(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response> modelCallback){
        // Same POST shape as requestLogin; only the url and result type differ.
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.POST,url);
    }

    //请求用户详情
    public void requestUserInfo(LifecycleOwner lifecycleOwner, HttpCallback<Response<UserInfoBean>> modelCallback){
        // Fixed relative path with no request params.
        NetSubscription.subscription(lifecycleOwner,modelCallback, RHttp.Method.GET,"mall/bbmall-buyer-application/userInfo/app/queryUserInfo");
    }

    //注册协议
    public void registerAgreement(LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<List<RegisterAgreementBean>>> modelCallback){
        // Passes an extra false flag, unlike the other calls here; requestGoodsGuarantee uses the
        // same overload.
        NetSubscription.subscription(lifecycleOwner,modelCallback, RHttp.Method.GET,url,false);
    }
}
