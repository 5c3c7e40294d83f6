/*
 * Wraps four main-screen requests: the region tree, payment settings, the shopping-cart item count
 * and the app version config. Each is one NetSubscription.subscription call; the HTTP method is
 * fixed and the path is either fixed here or passed in by the caller. Results go straight to the
 * caller's HttpCallback, and the model has no fields, so calls share no state.
 */
package com.module.main.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class MainModel {
    /**
     * 其他定位方式的 请求省市区
     */
    public void queryDownAddressTree(TreeMap<String, Object> params, LifecycleOwner owner, final HttpCallback<String> httpCallback) {

        // The params map becomes the request parameters, and the region-tree path is fixed.
        NetSubscription.subscription(
                params, owner, httpCallback, RHttp.Method.POST, "mall/bbmall-buyer-application/baseData/api/cityRegion/app/queryRegionTree"
        );
    }


    /**
     * 查询支付配置
     */
    public void queryPaySetting(LifecycleOwner owner, String interfaceName, final HttpCallback<Response<PaySettingBean>> modelCallback) {
        // No parameter map; the caller picks the endpoint through interfaceName.
        NetSubscription.subscription(owner, modelCallback, RHttp.Method.POST,
                interfaceName);
    }

    /**
     * 查询购物车商品数量
     */
    public void queryShoppingCartCount(TreeMap<String, Object> header, LifecycleOwner owner, final HttpCallback<Response<ShoppingCartItemCountBean>> httpCallback) {
        // The map named header sits in the same argument position as params in
        // queryDownAddressTree.
        NetSubscription.subscription(
                header, owner, httpCallback, RHttp.Method.POST, "mall/bbmall-buyer-application/shopping/cart/countCartItem"
        );
    }

    /**
     * 获取新版特性
     */
    public void appVersionConfig(LifecycleOwner owner, String interfaceName, final HttpCallback<Response<AppUpdateConfigRes>> modelCallback) {
        // GET with an extra false argument, which only these caller-path overloads pass; its
        // effect lies inside NetSubscription.
        NetSubscription.subscription(owner, modelCallback, RHttp.Method.GET,
                interfaceName, false);
    }

}
