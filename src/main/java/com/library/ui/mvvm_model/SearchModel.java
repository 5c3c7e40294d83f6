/*
 * Groups search-related calls, each a stateless forward to NetSubscription.subscription that fixes
 * the HTTP method and reply type. Three of them pass the caller's map; queryDeleteHistory uses the
 * overload without one. Nothing is stored between calls, so the caller decides their order.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.search.SearchHistoryMangerBean;
import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

public class SearchModel {

    /**
     * 获取搜索历史记录
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void querySearchHistoryList(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<SearchHistoryMangerBean>> modelCallback) {
        // POST with the caller's map; the reply is typed Response<SearchHistoryMangerBean>.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }




    /**
     * 搜索提示词列表
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void queryKeyWordsComplete(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<SearchKeysWordsListBean>> modelCallback) {
        // POST; the reply is typed Response<SearchKeysWordsListBean>.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void queryKeyWordsList(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<List<SearchHotBean>>> modelCallback) {
        // Unlike the other map-carrying calls in this class, this one is sent as GET, and its
        // reply is a List<SearchHotBean> inside Response.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }


    public void queryDeleteHistory(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response> modelCallback) {
        // GET with no parameter map and a raw Response callback.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }
}
