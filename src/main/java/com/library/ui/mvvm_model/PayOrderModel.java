/*
 * Groups payment-related calls, each handing the caller's arguments to
 * NetSubscription.subscription with a fixed method and reply type. The SQ variants keep the same
 * arguments as their counterparts; queryPayListSQ differs only in expecting the BaseData wrapper,
 * while queryCreatePayInfoSQ matches queryCreatePayInfo entirely. No state is kept, so the caller
 * controls ordering.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.PayOrderManagerBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class PayOrderModel {

    /**
     * 获取待支付支付订单列表
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void queryPayList(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<PayOrderManagerBean>> modelCallback) {
        // POST; the reply is typed Response<PayOrderManagerBean>.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }




    /**
     * 获取待支付支付订单列表
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void queryPayListSQ(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<BaseData<PayOrderManagerBean>> modelCallback) {
        // Same request as queryPayList, but the reply is typed BaseData<PayOrderManagerBean>, so
        // the two need different callbacks.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }

    public void queryPaySetting(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<PaySettingBean>> modelCallback) {
        // POST without a parameter map; the reply is typed Response<PaySettingBean>.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }




    /**
     * 生成支付订单
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void queryCreatePayInfo(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<CreatePayInfoBean>> modelCallback) {
        // POST with the caller's map; the reply is typed Response<CreatePayInfoBean>.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void queryCreatePayInfoSQ(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<CreatePayInfoBean>> modelCallback) {
        // Identical to queryCreatePayInfo, including the reply type; only the caller's tag
        // separates them.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void requestOrderDetails(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<OrderDetailsInfoBean>> modelCallback) {
        // Same GET and reply type as OrderDetailModel.requestOrderDetails.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }
}
