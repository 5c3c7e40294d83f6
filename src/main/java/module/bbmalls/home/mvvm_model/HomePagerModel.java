/*
 * Issues the home screen's network requests, one method per endpoint, and returns nothing: each
 * reply reaches the caller only through the given HttpCallback. Every method except the
 * page-config one hands off to NetSubscription, with the HTTP method fixed here and, for most
 * methods, a path supplied by the caller. The class holds no fields, so calls share no state.
 */
package module.bbmalls.home.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.ViewPopUpListBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;
import com.library.ui.utils.UrlFormatUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import module.bbmalls.home.bean.HomeDefaultWordBean;
import module.bbmalls.home.bean.HomeFloorBean;
import module.bbmalls.home.bean.HomePagerManagerBean;

/**
 * 首页
 */
public class HomePagerModel {
    /**
     * 获取配置
     */
    public void requestHomePageInfo(LifecycleOwner lifecycle, String url, HttpCallback<Response<HomePagerManagerBean>> modelCallback) {
        // A TreeMap keeps its keys in sorted order. Here it only ever holds the single key "id",
        // whose value depends on whether UrlFormatUtil reports a release build.
        TreeMap<String, Object> map = new TreeMap<>();
        if (UrlFormatUtil.isRelease()){
            map.put("id", "6227487c396d3b001e69a440");   // 首页ID
        }else {
            // All three puts use the same key, and TreeMap.put replaces the earlier value, so only
            // the last of these IDs is sent in non-release builds.
            map.put("id", "624664e6459286001daa4ee9");   // 开发首页ID
            map.put("id", "637590513207710032e0cea8");   // 开发首页ID
            map.put("id", "6397dac2f5d0b00033bf3203");   // 首页首页ID
        }
        // Unlike the other methods, this request is built directly on RHttp.Builder and sets
        // HttpApi.BASE_URL_HOME_INDEX as its base URL, with url as the API path. The GET carries
        // the id map as its parameters.
        RHttp.Builder builder = new RHttp.Builder();
        builder.addParameter(map);
        builder.setMethod(RHttp.Method.GET)
                .baseUrl(HttpApi.BASE_URL_HOME_INDEX)
                .apiUrl(url)
                .lifecycle(lifecycle)
                .build()
                .execute(modelCallback);
    }

    /**消息中心*/
    public void requestMessageCenterList(LifecycleOwner lifecycle, HttpCallback<Response<MessageCenterBean>> modelCallback) {
        // Fixed path and no parameters; it uses the NetSubscription overload that takes no request
        // map.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, "mall/bbmall-buyer-application/messageCenter/count");
    }

    /**获取热门查询*/
    public void defaultWordlist(LifecycleOwner lifecycle, HttpCallback<Response<List<HomeDefaultWordBean>>> modelCallback) {
        // Same shape as the message-center call (fixed path, GET, no parameters), but the callback
        // is typed for a list.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, "mall/bbmall-buyer-application/indexPageShow/app/defaultWordlist");
    }

    /**商品分类楼层*/
    public void classFloorIsShow(LifecycleOwner lifecycle,String url, HttpCallback<Response<List<HomeFloorBean>>> modelCallback) {
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, url);
    }

    /**商品模式楼层*/
    public void showSpuBySettingId(Map<String, Object> requestParams, LifecycleOwner lifecycle, String url, HttpCallback<Response<GoodsListManagerBean>> modelCallback) {
        // Sends the caller's parameters with a GET, whereas the other parameterised calls below
        // all use POST.
        NetSubscription.subscription(requestParams, lifecycle, modelCallback, RHttp.Method.GET, url);
    }

    /**
     * 获取首页商品列表
     */
    public void requestHomePageGoodsList(Map<String, Object> requestParams, LifecycleOwner lifecycle, String url, HttpCallback<Response<GoodsListManagerBean>> modelCallback) {
        NetSubscription.subscription(requestParams, lifecycle, modelCallback, RHttp.Method.POST, url);
    }

    /**首页弹窗*/
    public void viewPopUpList(Map<String, Object> requestParams, LifecycleOwner lifecycle, String url, HttpCallback<Response<List<ViewPopUpListBean>>> modelCallback) {
        NetSubscription.subscription(requestParams, lifecycle, modelCallback, RHttp.Method.POST, url);
    }

    /** 签收产品: 关闭 或 已读*/
    public void viewPopUpSign(Map<String, Object> requestParams, LifecycleOwner lifecycle, String url, HttpCallback<Response> modelCallback) {
        // The callback takes a raw Response because no payload type is declared for this reply.
        NetSubscription.subscription(requestParams, lifecycle, modelCallback, RHttp.Method.POST, url);
    }

    public void showPromotionCSpu(LifecycleOwner lifecycle, String url, HttpCallback<Response<GoodsListManagerBean>> modelCallback) {
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, url);
    }

    /**
     * POST with the caller's parameters, typed for a goods list like showSpuBySettingId.
     */
    public void selectSpuTypeShowSort(Map<String, Object> requestParams, LifecycleOwner lifecycle, String url, HttpCallback<Response<GoodsListManagerBean>> modelCallback) {
        NetSubscription.subscription(requestParams, lifecycle, modelCallback, RHttp.Method.POST, url);
    }
}
