/*
 * Forwards a home-page goods list query to NetSubscription as a POST, with the caller's
 * parameters, API path, lifecycle owner and callback. The model keeps no state and returns
 * nothing, so results arrive only through the callback.
 */
package module.bbmalls.home.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.https.NetSubscription;

import java.util.Map;

/**
 * 首页
 */
public class HomePagerGoodsListModel {
    /**
     * 获取首页商品列表
     */
    public void requestHomePageGoodsList(Map<String, Object> requestParams, LifecycleOwner lifecycle, String url, HttpCallback<Response<GoodsListManagerBean>> modelCallback) {
        NetSubscription.subscription(requestParams, lifecycle, modelCallback, RHttp.Method.POST, url);
    }
}
