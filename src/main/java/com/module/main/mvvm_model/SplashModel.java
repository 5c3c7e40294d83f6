/*
 * Gathers five startup requests: the splash advert config, the search config, the buyer config,
 * the third-party payment config and the register agreement. Each is one
 * NetSubscription.subscription call tied to the lifecycle owner, and its typed Response goes to
 * the caller's HttpCallback. The first three use fixed paths; the last two take the path from the
 * caller and add a false argument. The class has no fields, so the requests do not depend on each
 * other.
 */
package com.module.main.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.WxPayConfigRes;
import com.library.ui.https.NetSubscription;
import com.module.main.bean.SplashAvdBean;

import java.util.List;

public class SplashModel {
    /**
     * 获取app广告
     */
    public void querySplashAvd(LifecycleOwner owner, final HttpCallback<Response<SplashAvdBean>> httpCallback) {
        // The only POST here; it sends no parameters and fills SplashAvdBean's item list.
        NetSubscription.subscription(owner, httpCallback, RHttp.Method.POST,
                "mall/bbmall-buyer-application/appIndexPage/mainSetting/appQueryAdvertConfig");
    }

    /**
     * 查询搜索配置
     */
    public void getSearchConfig(LifecycleOwner owner, final HttpCallback<Response<SearchConfigResVO>> httpCallback) {
        // GET with a fixed path and no parameters.
        NetSubscription.subscription(owner, httpCallback, RHttp.Method.GET,
                "mall/bbmall-buyer-application/search/app/getSearchConfig");
    }

    /**
     * 获取buyer配置
     */
    public void getBuyerConfig(LifecycleOwner owner, final HttpCallback<Response<BuyerConfigRes>> httpCallback) {
        // Same fixed-path GET form as the search config call.
        NetSubscription.subscription(owner, httpCallback, RHttp.Method.GET,
                "mall/bbmall-buyer-application/buyerConfig/getCfg");
    }

    /**
     * 请求第三方支付配置
     */
    public void requestPayConfig(LifecycleOwner owner, String interfaceName, final HttpCallback<Response<WxPayConfigRes>> modelCallback) {
        // The path comes from the caller, and false is passed as in appVersionConfig in MainModel.
        NetSubscription.subscription(owner, modelCallback, RHttp.Method.GET,
                interfaceName, false);
    }

    /**
     * 注册协议
     */
    public void registerAgreement(LifecycleOwner owner, String interfaceName, final HttpCallback<Response<List<RegisterAgreementBean>>> modelCallback) {
        // The response holds a list, so an agreement with several entries comes back as several
        // RegisterAgreementBean items.
        NetSubscription.subscription(owner, modelCallback, RHttp.Method.GET,
                interfaceName, false);
    }

}
