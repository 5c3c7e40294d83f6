/*
 * Model for cross-border purchase tax-declarer details. A GET fetches the user's UserTaxOrderBean
 * data and a POST submits the order. Each is a single NetSubscription call using the caller's url.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * <pre>
 *     desc   : 填写 跨境购-报税人/报税证件 信息 Model
 * </pre>
 */
public class CustomsInformationModel {

    /**
     * The url comes from the caller, so the endpoint path is decided outside this class.
     */
    public void queryIdCardNo(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<UserTaxOrderBean>> modelCallback){
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.GET,url);
    }

    /**
     * 提交订单
     * @param requestParams 请求参数
     * @param lifecycleOwner 生命周期绑定
     * @param url 接口地址
     * @param modelCallback 回调
     */
    public void requestSubmitOrder(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<SubmitOrderSuccessBean>> modelCallback){
        // POST with SubmitOrderSuccessBean as the expected payload type; like the query above, it
        // adds nothing beyond forwarding.
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.POST,url);
    }

}
