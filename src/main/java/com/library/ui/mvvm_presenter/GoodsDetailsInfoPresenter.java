/*
 * Sends each network request for the goods details screen through a model fetched from
 * ModelFactory and routes the outcome back to the attached GoodsDetailsInfoUiView. Every method
 * reads the view's lifecycle owner when it is called and passes it to the model with the
 * parameters and, for some calls, an endpoint path. Each onSuccess handler returns early once the
 * presenter is detached. Error handling differs by method: some report errors to the view, some
 * only log them and some drop them. Success is also judged differently per method: some forward
 * data as is, while others check the envelope's success flag or require the data to be present.
 * Extra arguments such as type, popups, indices and URLs are never sent; the callbacks keep them
 * and hand them back so the view can tie each result to the action that started it.
 */
package com.library.ui.mvvm_presenter;

import android.util.Log;

import com.framework.http.HttpCallback;
import com.framework.http.HttpResponse;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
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
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;
import com.library.ui.mvvm_model.OrderConfirmModel;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.BottomGroundGoodsListPricePop;
import com.library.ui.popupwindow.BottomGroundGoodsPop;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps no fields of its own; all request context lives in each anonymous callback, so two
 * overlapping calls to the same method cannot overwrite each other's parameters.
 */
public class GoodsDetailsInfoPresenter extends MVVMPresenter<GoodsDetailsInfoUiView> {

    /**
     * Loads the base product information for the page from the viewItemsInfo path; the matching
     * error callback receives the raw error type and message from the HTTP layer.
     */
    public void requestGoodsDetailsInfo(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestGoodsDetailsInfo(requestParams,
                getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/productDetailPage/app/viewItemsInfo", new HttpCallback<Response<GoodsDetailsBaseInfoBean>>() {
                    @Override
                    public void onSuccess(Response<GoodsDetailsBaseInfoBean> response) {
                        // A response can arrive after the screen has gone; returning here stops
                        // the callback from reaching a view that is no longer attached.
                        if (!isAttached()) {
                            return;
                        }
                        // No success flag is checked, so the view can receive a null payload and
                        // has to cope with it.
                        getView().onGoodsDetailsInfoSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object errorType, String errorMessage) {
                        if (isAttached()) {
                            getView().onGoodsDetailsInfoError(errorType, errorMessage);
                        }
                    }

                    // Cancellation produces no view callback at all, so the view must not wait on
                    // one to clear a loading state.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The type argument is not sent; the callback keeps it and returns it on both success and
     * error so the view knows which action asked for the SKU data. combinedMiningActivityDetail
     * reuses this model method and these view callbacks with a different path.
     */
    public void requestGoodsDetailsSkuInfo(TreeMap<String, Object> requestParams, int type) {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestGoodsDetailsSkuInfo(requestParams,
                getView().getLifecycleOwner(), "mall/bbmall-buyer-application/productDetailPage/app/viewItemsInfoDetailList",
                new HttpCallback<Response<GoodsDetailsSkuInfoBean>>() {
                    @Override
                    public void onSuccess(Response<GoodsDetailsSkuInfoBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // Payload is forwarded without a success check, together with the captured
                        // type.
                        getView().requestGoodsDetailsSkuInfoSuccess(response.getData(), type);
                    }

                    @Override
                    public void onError(Object errorType, String errorMessage) {
                        if (isAttached()) {
                            getView().onGoodsDetailsSkuInfoError(errorType, errorMessage, type);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Posts the add-to-cart request; the payload goes to the view unchecked, and transport errors
     * pass the code object through unchanged.
     */
    public void requestAddShoppingCart(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestAddShoppingCart(requestParams,
                getView().getLifecycleOwner(), "mall/bbmall-buyer-application/shopping/cart/app/addToCart", new HttpCallback<Response<AddShoppingCartBean>>() {
                    @Override
                    public void onSuccess(Response<AddShoppingCartBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onAddShoppingCarSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onAddShoppingCarError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Takes no parameters; the model sends the request with only the lifecycle owner and the
     * verify-status path.
     */
    public void requestVerifyStatus() {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus", new HttpCallback<Response<UserVerifyStatusBean>>() {
                    @Override
                    public void onSuccess(Response<UserVerifyStatusBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onCheckUserVerifyStatusSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object errorType, String errorMessage) {
                        if (isAttached()) {
                            getView().onCheckUserVerifyStatusError(errorType, errorMessage);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 查询购物车购物量
     */
    public void requestShoppingCartCount(TreeMap<String, Object> requestParams) {
        // No path is given here, so the endpoint is chosen inside the model.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).queryShoppingCartCount(requestParams,
                getView().getLifecycleOwner(), new HttpCallback<Response<ShoppingCartItemCountBean>>() {
                    @Override
                    public void onSuccess(Response<ShoppingCartItemCountBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onShoppingCartCount(response.getData());
                    }

                    // Failures produce no view callback, so the view keeps whatever count it last
                    // showed.
                    @Override
                    public void onError(Object code, String msg) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 查询优惠券列表
     */
    public void requestCouponList(TreeMap<String, Object> requestParams) {
        // Uses the BaseData envelope instead of Response; the data is forwarded without checking
        // its success flag.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).queryCouponList(requestParams, getView().getLifecycleOwner(),
                new HttpCallback<BaseData<CouponListBean>>() {
                    @Override
                    public void onSuccess(BaseData<CouponListBean> object) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onCouponListSuccess(object.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // The error handler checks attachment itself, because it reports to the
                        // view like onSuccess does.
                        if (isAttached()) {
                            getView().onCouponListFailed(code, msg);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).receiveCoupon(requestParams, getView().getLifecycleOwner(),
                new HttpCallback<BaseData<CouponReceiveBean>>() {
                    @Override
                    public void onSuccess(BaseData<CouponReceiveBean> object) {
                        if (!isAttached()) {
                            return;
                        }

                        // A response with no data counts as a failed claim even though the request
                        // completed. Appending an empty string makes the message a non-null
                        // String, so a null message reaches the view as the text null.
                        if (object.getData() == null) {
                            getView().onReceiveCouponFailed(object.getMsg() + "");
                        } else {
                            getView().onReceiveCouponSuccess(object.getData());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            // Only the message is forwarded, because onReceiveCouponFailed takes a
                            // single String, so the error code is not passed on.
                            getView().onReceiveCouponFailed(msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 请求商品平台保障数据
     **/

    public void requestGoodsGuarantee() {
        // Unlike the other requests, this path names a config resource with a query string instead
        // of a buyer-application endpoint.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestGoodsGuarantee(getView().getLifecycleOwner(),
                "/portal-config.js?dataId=goods-detail-config.json", new HttpCallback<Response<PlatformAssure>>() {
                    @Override
                    public void onSuccess(Response<PlatformAssure> object) {
                        if (!isAttached()) {
                            return;
                        }
                        // The view is told only when the success flag is set and data exists;
                        // otherwise nothing is delivered and the guarantee content stays as it
                        // was.
                        if (object.isSuccess() && object.getData() != null) {
                            getView().onGoodsGuaranteeSuccess(object.getData());
                        }
                    }

                    @Override
                    public void onError(Object errorType, String errorMessage) {
                        // Errors go only to the log, tagged with the error type's string form; the
                        // view is never told, and attachment does not matter here.
                        Log.e(errorType + "", errorMessage);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 请求查询地址信息
     */
    public void requestBuyerOrderAddress(TreeMap<String, Object> requestParams, int type, String selectSkuNum) {
        // Uses OrderConfirmModel's address query rather than GoodsDetailsInfoModel. The type and
        // selectSkuNum arguments are kept by the callback and returned with the address so the
        // view can resume the action that needed it.
        ModelFactory.getModel(OrderConfirmModel.class).requestBuyerOrderAddress(requestParams,
                getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/queryBuyerOrderAddressInfo", new HttpCallback<BaseData<OrderConfirmAddressBean>>() {
                    @Override
                    public void onSuccess(BaseData<OrderConfirmAddressBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // A response whose success flag is false ends here without any view
                        // callback, just as a transport error does below.
                        if (response.getSuccess()) {
                            getView().requestBuyerOrderAddressSuccess(response.getData(), type, selectSkuNum);
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void viewFeeMap(TreeMap<String, Object> requestParams, int type) {
        // The type argument is kept by the callback and returned on success only; both failure
        // paths report just a code and a message.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).viewFeeMap(requestParams, getView().getLifecycleOwner(),
                new HttpCallback<BaseData<InfoDTOListBean>>() {
                    @Override
                    public void onSuccess(BaseData<InfoDTOListBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // A failure reported by the server is passed on with the envelope's own
                        // code and message, through the same view method used for transport
                        // errors, so the view handles both in one place.
                        if (response.getSuccess()) {
                            getView().viewFeeMapSuccess(response.getData(), type);
                        } else {
                            getView().viewFeeMapError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // The attachment check is written as an early return here, but it guards
                        // the view call the same way as elsewhere.
                        if (!isAttached()) {
                            return;
                        }
                        getView().viewFeeMapError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void lkbLogin(String xyUserId) {
        // xyUserId is passed to the model unchanged. The result arrives in the framework's
        // HttpResponse envelope instead of the app's Response type, so its success accessor is
        // read through that class.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).lkbLogin(getView().getLifecycleOwner(),
                xyUserId,
                new HttpCallback<HttpResponse<YunLuLoginUserBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<YunLuLoginUserBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // Success requires the flag and non-null data; a successful envelope with
                        // no data is reported through lkbLoginError with the envelope's code and
                        // message.
                        if (response.isISuccess() && response.getData() != null) {
                            getView().lkbLoginStatusSuccess(response.getData());
                        } else {
                            getView().lkbLoginError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().lkbLoginError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Only requestParams is sent. The type, both popups, index, number, isBatch and
     * isEdValueDefault are kept by the callback and returned unchanged on success, so the view can
     * apply the calculated price to the UI that asked for it.
     */
    public void earnPriceCalForSet(TreeMap<String, Object> requestParams,
                                   int type,
                                   BottomGroundGoodsPop groundGoodsPop,
                                   BottomGroundGoodsListPricePop goodsListPricePop,
                                   int index,
                                   String number,
                                   boolean isBatch,
                                   boolean isEdValueDefault) {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).earnPriceCalForSet(getView().getLifecycleOwner(),
                requestParams,
                new HttpCallback<Response<YlEarnPriceCalForSetResultDTO>>() {
                    @Override
                    public void onSuccess(Response<YlEarnPriceCalForSetResultDTO> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // The data is forwarded even if it is null whenever the flag is set; on
                        // failure only the code and message reach the view, and the captured
                        // arguments are dropped.
                        if (response.isISuccess()) {
                            getView().earnPriceCalForSetSuccess(response.getData(), type, groundGoodsPop, goodsListPricePop, index, number, isBatch, isEdValueDefault);
                        } else {
                            getView().earnPriceCalForSetError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().earnPriceCalForSetError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The response is read as a raw Response and its payload is ignored. Success hands back only
     * the captured spuId, popups and source, so the view reacts from its own context and not from
     * server data.
     */
    public void goodsOperate(TreeMap<String, Object> requestParams,
                             String spuId,
                             BottomGroundGoodsPop groundGoodsPop,
                             BottomGroundGoodsListPricePop goodsListPricePop,
                             int source) {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).goodsOperate(getView().getLifecycleOwner(),
                requestParams,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        // A completed request whose flag is false counts as a failure and uses the
                        // same view method as transport errors.
                        if (response.isISuccess()) {
                            getView().goodsOperateSuccess(spuId, groundGoodsPop, goodsListPricePop, source);
                        } else {
                            getView().goodsOperateError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().goodsOperateError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * The state and both popups are kept by the callback. Error paths return the state and
     * groundGoodsPop but not goodsListPricePop, so the view's error handler works only with the
     * first popup.
     */
    public void skuId2SpuId(TreeMap<String, Object> requestParams, int state, BottomGroundGoodsPop groundGoodsPop, BottomGroundGoodsListPricePop goodsListPricePop) {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).skuId2SpuId(getView().getLifecycleOwner(),
                requestParams,
                new HttpCallback<Response<MiniGoodsSpuIdVo>>() {
                    @Override
                    public void onSuccess(Response<MiniGoodsSpuIdVo> response) {
                        if (!isAttached()) {
                            return;
                        }
                        if (response.isISuccess()) {
                            // The converted ID object is forwarded as received, null included,
                            // whenever the success flag is set.
                            getView().skuId2SpuIdSuccess(response.getData(), state, groundGoodsPop, goodsListPricePop);
                        } else {
                            getView().skuId2SpuIdError(response.getCode(), response.getMsg(), state, groundGoodsPop);
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().skuId2SpuIdError(code, msg, state, groundGoodsPop);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void queryShopOpen(TreeMap<String, Object> requestParams) {
        // The Boolean payload is forwarded exactly as received, so a response without data gives
        // the view a null Boolean rather than false.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).queryShopOpen(getView().getLifecycleOwner(),
                requestParams,
                new HttpCallback<Response<Boolean>>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        if (response.isISuccess()) {
                            getView().queryShopOpenSuccess(response.getData());
                        } else {
                            getView().queryShopOpenError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().queryShopOpenError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * 请求消息列表数量
     */
    public void requestMessageCenterList(){
        // The count payload goes to the view without a flag check; errors and cancellations are
        // dropped, so the view keeps its previous count.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestMessageCenterList(getView().getLifecycleOwner(), new HttpCallback<Response<MessageCenterBean>>() {
            @Override
            public void onSuccess(Response<MessageCenterBean> bean) {
                if (!isAttached()) {
                    return;
                }
                getView().onMessageCountSucceed(bean.getData());
            }

            @Override
            public void onError(Object errorType, String errorMessage) {

            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 获取小程序二维码
     */
    public void getMiniQrCodeUrl(TreeMap<String, Object> requestParams) {
        // The URL string in the payload is forwarded without a flag check; errors reach the view
        // only while it is still attached.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).getMiniQrCodeUrl(getView().getLifecycleOwner(),
                requestParams,
                new HttpCallback<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> bean) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onGetMiniQrCodeUrl(bean.getData());
                    }

                    @Override
                    public void onError(Object errorType, String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onGetMiniQrCodeUrlError(errorType, errorMessage);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 获取App短链接
     */
    public void getAppShortUrl(TreeMap<String, Object> requestParams, String miniQrCodeUrl) {
        // miniQrCodeUrl is not part of the request. The callback keeps it and returns it with the
        // short-link result, so a caller that already holds a QR code URL from getMiniQrCodeUrl
        // gets both values in one view call.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).getAppShortUrl(getView().getLifecycleOwner(), requestParams,
                new HttpCallback<Response<ShortLinkResRpcDTO>>() {
                    @Override
                    public void onSuccess(Response<ShortLinkResRpcDTO> bean) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onGetAppShortUrl(bean.getData(), miniQrCodeUrl);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onGetAppShortUrlError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void submitNegotiation(TreeMap<String, Object> requestParams) {
        // Any response that reaches onSuccess shows a fixed toast whatever its success flag.
        // Transport errors go to demandInventoryApplyError, the same error callback used by
        // demandInventoryApply and checkExpectPrice.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).submitNegotiation(getView().getLifecycleOwner(),
                requestParams,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().showToast("提交成功");
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().demandInventoryApplyError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void demandInventoryApply(TreeMap<String, Object> requestParams){
        // Success carries no payload to the view; a false flag and a transport error both end in
        // demandInventoryApplyError with a code and a message.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).demandInventoryApply(getView().getLifecycleOwner(),
                requestParams,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        if (response.isISuccess()) {
                            getView().demandInventoryApplySuccess();
                        } else {
                            getView().demandInventoryApplyError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().demandInventoryApplyError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void checkExpectPrice(TreeMap<String, Object> requestParams, String expectPrice){
        // The expectPrice argument is not sent with the request. It is kept so the view gets the
        // server's string result next to the price the user entered.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).checkExpectPrice(getView().getLifecycleOwner(),
                requestParams,
                new HttpCallback<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!isAttached()) {
                            return;
                        }
                        if (response.isISuccess()) {
                            String data = response.getData();
                            getView().checkExpectPriceSuccess(data, expectPrice);
                        } else {
                            // Failures share demandInventoryApplyError with the other two request
                            // flows, so that view method has to handle errors from all three.
                            getView().demandInventoryApplyError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().demandInventoryApplyError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void queryGoodsSkuListByCspuIdList(TreeMap<String, Object> requestParams){
        // The payload is an untyped List of raw Map entries, so the view reads its fields by key
        // without any typed bean.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).queryGoodsSkuListByCspuIdList(getView().getLifecycleOwner(),
                requestParams,
                new HttpCallback<Response<List<Map>>>() {
                    @Override
                    public void onSuccess(Response<List<Map>> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // A successful envelope with a null or empty list is reported as an error
                        // with the envelope's code and message, so the success callback only ever
                        // gets at least one entry.
                        if (response.isISuccess() && response.getData() != null && !response.getData().isEmpty()) {
                            getView().queryGoodsSkuListByCspuIdListSuccess(response.getData());
                        } else {
                            getView().queryGoodsSkuListByCspuIdListError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().queryGoodsSkuListByCspuIdListError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void combinedMiningActivityDetail(TreeMap<String, Object> requestParams, int type){
        // Calls the model's SKU-info method with the combined-mining activity path. The result is
        // parsed as GoodsDetailsSkuInfoBean and reaches the same view callbacks as
        // requestGoodsDetailsSkuInfo, so the type argument is the only thing that tells the two
        // sources apart.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestGoodsDetailsSkuInfo(requestParams,
                getView().getLifecycleOwner(), "mall/bbmall-buyer-application/combinedMining/activity/detail",
                new HttpCallback<Response<GoodsDetailsSkuInfoBean>>() {
                    @Override
                    public void onSuccess(Response<GoodsDetailsSkuInfoBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // As with the SKU request, the payload goes through unchecked along with
                        // the captured type.
                        getView().requestGoodsDetailsSkuInfoSuccess(response.getData(), type);
                    }

                    @Override
                    public void onError(Object errorType, String errorMessage) {
                        if (isAttached()) {
                            getView().onGoodsDetailsSkuInfoError(errorType, errorMessage, type);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


}
