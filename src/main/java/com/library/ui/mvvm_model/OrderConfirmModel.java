/*
 * Collects the order-confirmation network calls, each a single stateless delegation to
 * NetSubscription.subscription that only fixes the HTTP method and, through the callback's generic
 * type, the reply type. The class has no fields, so its calls share no state and impose no order
 * among themselves; sequencing is left to the caller. Replies come in two wrappers, BaseData and
 * Response, so each caller must supply a callback matching the wrapper of the method it uses.
 * Methods without a parameter map use the shorter NetSubscription overload and send no values from
 * this model.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponMultBean;
import com.library.ui.bean.SpecificLogisticsCompanyBean;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmMangerBean;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

public class OrderConfirmModel {

    /**
     * 获取订单
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void requestOrderData(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<BaseData<OrderConfirmMangerBean>> modelCallback) {
        // Sent as POST with the caller's map; the reply is typed with the BaseData wrapper, unlike
        // requestSubmitOrder's Response.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void requestBuyerOrderAddress(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<BaseData<OrderConfirmAddressBean>> modelCallback) {
        // Same argument shape as requestOrderData but sent as GET, with the reply typed
        // BaseData<OrderConfirmAddressBean>.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }


    /**
     * 提交订单
     *
     * @param params
     * @param lifecycleOwner
     * @param tag
     * @param modelCallback
     */
    public void requestSubmitOrder(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<SubmitOrderSuccessBean>> modelCallback) {
        // The reply is typed Response<SubmitOrderSuccessBean>, not BaseData, so a callback written
        // for requestOrderData cannot be reused here.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void requestUserTaxInfo(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<UserTaxOrderBean>> modelCallback) {
        // Uses the overload without a parameter map, so this model contributes only the tag,
        // lifecycle owner and callback to the POST.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void requestMultCouponList(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<BaseData<CouponMultBean>> modelCallback) {
        // POST with the caller's map; the reply is typed BaseData<CouponMultBean>.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void buyerOrderAsync(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<BaseData<BuyerOrderAsync>> modelCallback) {
        // buyerOrderAsync and submitOrderAsync make identical calls with the same
        // BaseData<BuyerOrderAsync> reply type, so only the tag the caller passes distinguishes
        // the two requests.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }


    public void submitOrderAsync(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String tag, final HttpCallback<BaseData<BuyerOrderAsync>> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, tag);
    }

    //查询指定物流公司
    public void querySpecificLogisticsCompany(LifecycleOwner lifecycleOwner, String tag, final HttpCallback<Response<List<SpecificLogisticsCompanyBean>>> modelCallback) {
        // GET without a parameter map; the reply is a list of SpecificLogisticsCompanyBean inside
        // the Response wrapper.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, tag);
    }

}
