/*
 * Network calls for the goods detail page, each tied to a LifecycleOwner and answered through the
 * given callback. Most delegate in one line to NetSubscription.subscription, using either a
 * caller-supplied url or a fixed mall path. Five methods instead build an RHttp request by hand
 * against the base URL from UrlFormatUtil.getLkbBaseUrl(). Four of them serialize the params map
 * to a JSON body with Gson, while queryShopOpen sends the params with addParameter. The class
 * keeps no fields, so the calls are independent of each other and need no particular order.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.HttpResponse;
import com.framework.http.RHttp;
import com.google.gson.Gson;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.PlatformAssure;
import com.library.ui.bean.goodsdetails.addcart.AddShoppingCartBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.InfoDTOListBean;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsSpuIdVo;
import com.library.ui.bean.goodsdetails.sku.ShortLinkResRpcDTO;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.bean.goodsdetails.sku.YunLuLoginUserBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.https.NetSubscription;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import xy.rn.configs.RequestModuleEnv;

/**
 * <pre>
 *     desc   : MVVM Model 创建类
 * </pre>
 */
public class GoodsDetailsInfoModel {

    //商品信息
    public void requestGoodsDetailsInfo(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<GoodsDetailsBaseInfoBean>> modelCallback){
        // GET with the caller's url; the payload is the base goods info.
        NetSubscription.subscription(requestParams, lifecycleOwner, modelCallback, RHttp.Method.GET, url);
    }

    //商品规格
    public void requestGoodsDetailsSkuInfo(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<GoodsDetailsSkuInfoBean>> modelCallback){
        // Spec data is fetched with POST, unlike the base info GET above.
        NetSubscription.subscription(requestParams, lifecycleOwner, modelCallback, RHttp.Method.POST, url);
    }

    //加入购物车
    public void requestAddShoppingCart(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<AddShoppingCartBean>> modelCallback){
        // POST whose result is wrapped as an AddShoppingCartBean.
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.POST,url);
    }

    //请求用户身份审核状态
    public void requestVerifyStatus(LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<UserVerifyStatusBean>> modelCallback){
        // Overload without params: only the url and method reach NetSubscription.
        NetSubscription.subscription(lifecycleOwner,modelCallback, RHttp.Method.GET,url);
    }

    //购物车数量
    public void queryShoppingCartCount(TreeMap<String, Object> requestParams, LifecycleOwner lifecycle, final HttpCallback<Response<ShoppingCartItemCountBean>> httpCallback){
        // The path is fixed, so callers pass only params; the result type is
        // ShoppingCartItemCountBean.
        NetSubscription.subscription(requestParams, lifecycle, httpCallback, RHttp.Method.POST, "mall/bbmall-buyer-application/shopping/cart/countCartItem");
    }

    //优惠券列表
    public void queryCouponList(TreeMap<String, Object> requestParams, LifecycleOwner lifecycle, final HttpCallback<BaseData<CouponListBean>> httpCallback){
        // The callback type is BaseData rather than Response, a wrapper shared by the coupon and
        // fee calls.
        NetSubscription.subscription(requestParams, lifecycle, httpCallback, RHttp.Method.POST, "mall/bbmall-buyer-application/buyerCoupon/app/listBySku");
    }

    //优惠券领取
    public void receiveCoupon(TreeMap<String, Object> requestParams, LifecycleOwner lifecycle, final HttpCallback<BaseData<CouponReceiveBean>> httpCallback){
        // Also BaseData-wrapped; it POSTs the coupon params to the receive path.
        NetSubscription.subscription(requestParams, lifecycle, httpCallback, RHttp.Method.POST, "mall/bbmall-buyer-application/buyerCoupon/app/receive");
    }

    //平台保障
    public void requestGoodsGuarantee(LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<PlatformAssure>> modelCallback){
        // Passes a trailing false flag, as registerAgreement in LoginMvvmModel does; the other
        // calls in this class omit it.
        NetSubscription.subscription(lifecycleOwner,modelCallback, RHttp.Method.GET,url,false);
    }

    //客服电话
    public void requestPhoneList(LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<List<String>>> modelCallback){
        // The result is a plain list of strings.
        NetSubscription.subscription(lifecycleOwner,modelCallback, RHttp.Method.GET,url);
    }

    //商品配置费用
    public void viewFeeMap(TreeMap<String, Object> requestParams, LifecycleOwner lifecycle, final HttpCallback<BaseData<InfoDTOListBean>> httpCallback){
        // Fixed path, BaseData wrapper and InfoDTOListBean payload.
        NetSubscription.subscription(requestParams, lifecycle, httpCallback, RHttp.Method.POST, "mall/bbmall-buyer-application/productDetailPage/viewFeeMap");
    }

    /**
     * The answer arrives as Response<Boolean>. This is the only hand-built call that attaches
     * params through addParameter instead of a JSON body.
     */
    public void queryShopOpen(LifecycleOwner lifecycleOwner, TreeMap<String, Object> requestParams, HttpCallback<Response<Boolean>> modelCallback){
        // 使用单独的 baseUrl 创建请求
        RHttp.Builder builder = new RHttp.Builder();

        builder.addParameter(requestParams);

        // The base URL is read on every call, so it reflects whatever UrlFormatUtil returns at
        // that moment.
        String baseUrlString = UrlFormatUtil.getLkbBaseUrl();
        // execute hands the outcome to modelCallback; nothing is returned to the caller.
        builder.setMethod(RHttp.Method.GET)
                .baseUrl(baseUrlString)
                .apiUrl("mini/sellerMarket/queryShopOpen")
                .lifecycle(lifecycleOwner)
                .build()
                .execute(modelCallback);
    }

    //云麓登录
    public void lkbLogin(LifecycleOwner lifecycleOwner, String xyUserId, HttpCallback<HttpResponse<YunLuLoginUserBean>> modelCallback) {
        // Every body field is fixed here except xyUserId, so callers cannot change the source,
        // seller or code values.
        TreeMap<String, Object> requestParams = new TreeMap<>();
        requestParams.put("refererSource","YL");
        requestParams.put("xyUserId",xyUserId);
        // The values are strings, so Gson writes them as JSON strings, for example "sellerId":"1".
        requestParams.put("sellerId","1");
        requestParams.put("code","yl");

        // Builds its own header map rather than using RequestModuleEnv's common headers, which the
        // next two methods use.
        HashMap<String, Object> headerParams = new HashMap<>();
        headerParams.put("source", "Android");
        // The version header comes from Utils.getVersionName() at call time.
        headerParams.put("version", Utils.getVersionName());
        headerParams.put("fromYl","1");
        headerParams.put("ylApp","1");

        // A fresh builder is created per call, so no request state carries over between
        // invocations.
        RHttp.Builder builder = new RHttp.Builder();
        // Gson serializes the TreeMap in key order, so the body lists code, refererSource,
        // sellerId and xyUserId in that order.
        String fromJson = new Gson().toJson(requestParams);
        builder.setBodyString(fromJson, true);
        String baseUrlString = UrlFormatUtil.getLkbBaseUrl();
        // POST to mini/account/login. The callback type is HttpResponse, not the Response wrapper
        // used elsewhere in this class.
        builder.setMethod(RHttp.Method.POST)
                .baseUrl(baseUrlString)
                .setHeader(headerParams)
                .apiUrl("mini/account/login")
                .lifecycle(lifecycleOwner)
                .build()
                .execute(modelCallback);
    }

    // 计算商品分享预估收益
    public void earnPriceCalForSet(LifecycleOwner lifecycleOwner, TreeMap<String, Object> requestParams, HttpCallback<Response<YlEarnPriceCalForSetResultDTO>> modelCallback){
        // Headers come from RequestModuleEnv's common set and are passed on without changes here.
        HashMap<String, Object> headerParams = RequestModuleEnv.INSTANCE.getCommonHeaders();

        RHttp.Builder builder = new RHttp.Builder();
        // The params go out as a JSON body, with keys sorted by the TreeMap.
        String fromJson = new Gson().toJson(requestParams);
        builder.setBodyString(fromJson, true);
        String baseUrlString = UrlFormatUtil.getLkbBaseUrl();
        // Same hand-built POST pattern as lkbLogin; only the path, headers and
        // YlEarnPriceCalForSetResultDTO result type differ.
        builder.setMethod(RHttp.Method.POST)
                .baseUrl(baseUrlString)
                .setHeader(headerParams)
                .apiUrl("mini/goodsMarket/earnPriceCalForSet")
                .lifecycle(lifecycleOwner)
                .build()
                .execute(modelCallback);
    }

    // 商品上下架
    public void goodsOperate(LifecycleOwner lifecycleOwner, TreeMap<String, Object> requestParams, HttpCallback<Response> modelCallback){
        // Same common headers as earnPriceCalForSet; the operation details travel only in the JSON
        // body.
        HashMap<String, Object> headerParams = RequestModuleEnv.INSTANCE.getCommonHeaders();

        RHttp.Builder builder = new RHttp.Builder();
        String fromJson = new Gson().toJson(requestParams);
        builder.setBodyString(fromJson, true);
        String baseUrlString = UrlFormatUtil.getLkbBaseUrl();
        // Raw Response type, so no payload class is bound for this result.
        builder.setMethod(RHttp.Method.POST)
                .baseUrl(baseUrlString)
                .setHeader(headerParams)
                .apiUrl("mini/goodsMarket/goodsOperate")
                .lifecycle(lifecycleOwner)
                .build()
                .execute(modelCallback);
    }

    // 商品 SkuId 换取 spuId
    public void skuId2SpuId(LifecycleOwner lifecycleOwner, TreeMap<String, Object> requestParams, HttpCallback<Response<MiniGoodsSpuIdVo>> modelCallback){
        // Unlike lkbLogin, earnPriceCalForSet and goodsOperate, this method sets no headers.
        RHttp.Builder builder = new RHttp.Builder();
        String fromJson = new Gson().toJson(requestParams);
        builder.setBodyString(fromJson, true);
        String baseUrlString = UrlFormatUtil.getLkbBaseUrl();
        // Sends the same kind of JSON POST to the separate base URL, expecting a MiniGoodsSpuIdVo.
        builder.setMethod(RHttp.Method.POST)
                .baseUrl(baseUrlString)
                .apiUrl("mini/goods/skuIdToSpuId")
                .lifecycle(lifecycleOwner)
                .build()
                .execute(modelCallback);
    }

    /**
     * 请求消息中心数量
     * @param lifecycleOwner 生命周期绑定
     * @param modelCallback 回调
     */
    public void requestMessageCenterList(LifecycleOwner lifecycleOwner, HttpCallback<Response<MessageCenterBean>> modelCallback){
        // No params; the count path is fixed.
        NetSubscription.subscription(lifecycleOwner,modelCallback, RHttp.Method.GET,"mall/bbmall-buyer-application/messageCenter/count");
    }

    /**
     * 获取商品二维码
     */
    public void getMiniQrCodeUrl(LifecycleOwner lifecycleOwner, TreeMap<String, Object> requestParams, HttpCallback<Response<String>> modelCallback){
        // GET with params on a fixed path; the payload is a plain String.
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.GET,"mall/bbmall-buyer-application/wechat/getMiniQrCodeUrl");
    }

    /**
     * 获取 App 分享短链
     */
    public void getAppShortUrl(LifecycleOwner lifecycleOwner, final TreeMap<String, Object> requestParams, HttpCallback<Response<ShortLinkResRpcDTO>> modelCallback){
        // POST to a fixed path; the result is a ShortLinkResRpcDTO.
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback,RHttp.Method.POST,"mall/bbmall-buyer-application/wechat/genWxaShortLink");
    }

    /**
     * 提交磋商
     */
    public void submitNegotiation(LifecycleOwner lifecycleOwner, final TreeMap<String, Object> requestParams, HttpCallback<Response> modelCallback){
        // Untyped Response, like demandInventoryApply below.
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback,RHttp.Method.POST,"mall/bbmall-buyer-application/quotation/submitNegotiation");
    }

    /**
     * 需求预约申请
     */
    public void demandInventoryApply(LifecycleOwner lifecycleOwner, final TreeMap<String, Object> requestParams, HttpCallback<Response> modelCallback){
        // Fixed path under demandInventoryApply, a prefix it shares with checkExpectPrice.
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback,RHttp.Method.POST,"mall/bbmall-buyer-application/demandInventoryApply/submit");
    }

    /**
     * 查询价格
     */
    public void checkExpectPrice(LifecycleOwner lifecycleOwner, final TreeMap<String, Object> requestParams, HttpCallback<Response<String>> modelCallback){
        // The price comes back as a String inside the Response.
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback,RHttp.Method.POST,"mall/bbmall-buyer-application/demandInventoryApply/queryCostPrice");
    }

    //根据SPUID查询SKU编码
    public void queryGoodsSkuListByCspuIdList(LifecycleOwner lifecycleOwner, TreeMap<String, Object> requestParams, HttpCallback<Response<List<Map>>> modelCallback){
        // The result is a list of raw Maps, so callers must read its fields by key.
        NetSubscription.subscription(requestParams,lifecycleOwner,modelCallback, RHttp.Method.POST,"mall/bbmall-buyer-application/skuOption/queryGoodsSkuListByCspuIdList");
    }

    // 聚合挖矿活动详情
    public void combinedMiningActivityDetail(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner, String url, HttpCallback<Response<GoodsDetailsSkuInfoBean>> modelCallback){
        // Same request and result types as requestGoodsDetailsSkuInfo, with the caller choosing
        // the url.
        NetSubscription.subscription(requestParams, lifecycleOwner, modelCallback, RHttp.Method.POST, url);
    }
}
