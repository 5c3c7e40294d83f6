/*
 * Goods list model with one POST that forwards the params, lifecycle owner and callback to
 * NetSubscription.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * <pre>
 *     desc   : 商品列表 Model
 * </pre>
 */
public class GoodsListModel {

    /**
     * The url is a parameter, so this one call can serve any list endpoint that returns a
     * GoodsListManagerBean.
     */
    public void requestGoodsList(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<GoodsListManagerBean>> modelCallback){
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.POST,url);
    }
}
