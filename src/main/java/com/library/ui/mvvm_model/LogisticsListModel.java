/*
 * Wraps the logistics list request in one stateless call: queryLogisticsList hands the caller's
 * query map, lifecycle owner, tag and callback to NetSubscription as a GET, and the reply reaches
 * the caller only through the callback typed Response<LogisticsManagerBean>.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class LogisticsListModel {

    /**
     * 获取订单物流列表
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void queryLogisticsList(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<LogisticsManagerBean>> modelCallback) {
        // Returns nothing; any result or failure must come back through modelCallback, and the tag
        // is passed on unchanged.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }
}
