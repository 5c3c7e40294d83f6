/*
 * Declares the result methods for the goods details screen, covering base info, specifications,
 * addresses, stock lookup, share links and QR codes, guarantees, coupons, pricing, fees, the cart,
 * inventory requests, goods operations and verification. Several success methods carry a list
 * position, sku id or popup windows alongside the result, so the implementer can update that row
 * or popup directly. Only showToast has a default body, and it does nothing.
 */
package com.library.ui.mvvm_view;

import com.library.common.mvvm.ICommonView;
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
import com.library.ui.popupwindow.BottomGroundGoodsListPricePop;
import com.library.ui.popupwindow.BottomGroundGoodsPop;

import java.util.List;
import java.util.Map;

public interface GoodsDetailsInfoUiView extends ICommonView {

    /**
     * Delivers the base goods info. Every error method here starts with an object and a message,
     * except onReceiveCouponFailed, which gets only the message.
     */
    void onGoodsDetailsInfoSuccess(GoodsDetailsBaseInfoBean goodInfo);

    void onGoodsDetailsInfoError(Object o, String msg);
    /**
     * 商品规格信息成功
     *
     * @param requestType 请求类型, 1 = 首次加载
     * @param goodsSkuInfoBean
     */
    void requestGoodsDetailsSkuInfoSuccess(GoodsDetailsSkuInfoBean goodsSkuInfoBean, int requestType);

    /**
     * 获取商品规格信息失败
     *
     * @param o
     * @param msg
     * @param requestType
     */
    void onGoodsDetailsSkuInfoError(Object o, String msg, int requestType);
    /**
     * 返回买家收货地址
     *
     * @param addressList
     */
    void requestBuyerOrderAddressSuccess(OrderConfirmAddressBean addressList, int position, String skuId);
    /**
     * 规格里sku转spu获取库存
     *
     * @param miniGoodsSpuIdVo
     * @param position
     * @param popupWindow
     */
    void skuId2SpuIdSuccess(MiniGoodsSpuIdVo miniGoodsSpuIdVo, int position, BottomGroundGoodsPop popupWindow
            , BottomGroundGoodsListPricePop goodsPricePopupWindow);

    /**
     * 规格里sku转spu的接口获取库存 -异常
     * 规格里sku转spu获取库存失败
     * @param o
     * @param msg
     * @param position
     * @param popupWindow
     */
    void skuId2SpuIdError(Object o, String msg, int position, BottomGroundGoodsPop popupWindow);

    /**
     * 返回生成店铺分享二维码成功
     * @param url
     */
    void onGetAppShortUrl(ShortLinkResRpcDTO mShortLinkResRpcDTO,String url);

    /**
     * 返回生成店铺分享二维码失败
     * @param o
     * @param msg
     */
    void onGetAppShortUrlError(Object o, String msg);

    /**
     *  条形码接口返回二维码成功
     * @param url
     */
    void onGetMiniQrCodeUrl(String url);

    /**
     * Error partner of onGetMiniQrCodeUrl, which receives only a url string, while
     * onGetAppShortUrl also receives the short link object.
     */
    void onGetMiniQrCodeUrlError(Object o, String msg);

    /**
     * 查询服务保证
     * @param serviceGuaranteeBean
     */
    void onGoodsGuaranteeSuccess(PlatformAssure serviceGuaranteeBean);

    /**
     *查询店铺是否开通
     */
    void queryShopOpenSuccess(Boolean isOpen);


    /**
     *查询店铺是否开通 -异常
     */
    void queryShopOpenError(Object o, String msg);


    /**
     * Coupon listing and receiving; a receive failure carries only a message, so there is no error
     * object to inspect.
     */
    void onCouponListSuccess(CouponListBean couponListBean);

    void onCouponListFailed(Object o, String msg);

    void onReceiveCouponSuccess(CouponReceiveBean couponReceiveBean);
    void onReceiveCouponFailed(String msg);

    ////////云路登录的请求结果
    /*****************云路*******************/
    void lkbLoginStatusSuccess(YunLuLoginUserBean entity);

    /**
     * Paired with lkbLoginStatusSuccess above. The pricing result that follows carries the
     * position, both popups, a quantity, the sku id and two goods-type flags, so the implementer
     * can update the matching popup and row without looking them up again.
     */
    void lkbLoginError(Object o, String msg);

    ///////获取云路价格成功
    void earnPriceCalForSetSuccess(YlEarnPriceCalForSetResultDTO entity
            , int position
            , BottomGroundGoodsPop popupWindow
            , BottomGroundGoodsListPricePop goodsPricePopupWindow, int num, String skuId, boolean isPortUnGoods,boolean isMaiLangGoodsPackageSale);

    /**
     * Returns fee data for one list position; its error partner carries no position, so a failure
     * cannot be tied to a row from its arguments alone.
     */
    void viewFeeMapSuccess( InfoDTOListBean entity ,
                            int position );

    void viewFeeMapError(Object o, String msg);

    ///////获取云路价格 异常
    void earnPriceCalForSetError(Object o, String msg);


    //新货架车
    void onAddShoppingCarSuccess(AddShoppingCartBean entity);

    /**
     * Error partner of onAddShoppingCarSuccess; onShoppingCartCount below has no error method.
     */
    void onAddShoppingCarError(Object o, String msg);


    void onShoppingCartCount(ShoppingCartItemCountBean userInfoBean);

    /**
     * The result is a raw List of Map, so the implementer reads its keys directly, with no typed
     * bean.
     */
    void queryGoodsSkuListByCspuIdListSuccess(List<Map> entity);

    void queryGoodsSkuListByCspuIdListError(Object o, String msg);

    /**
     * Takes no arguments, so success carries no result data.
     */
    void demandInventoryApplySuccess();

    void demandInventoryApplyError(Object o, String msg);

    /**
     * Receives the goods id, both popup windows and an operate type, so one method serves several
     * operations told apart by operateType.
     */
    void goodsOperateSuccess(String supGoodsId,BottomGroundGoodsPop popupWindow
            , BottomGroundGoodsListPricePop goodsPricePopupWindow,int operateType);

    void goodsOperateError(Object o, String msg);

    /**
     * 判断用户是否认证
     */
    void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean userVerifyStatusBean);

    /**
     * 判断用户是否认证
     */
    void onCheckUserVerifyStatusError(Object o, String msg);

    /**
     * 校验日期，重置tips图标
     */
    void checkExpectPriceSuccess(String date,String position);

    /**
     * 消息列表
     */
    void onMessageCountSucceed(MessageCenterBean messageCenterBean);

    /**
     * No-op default, so toasts sent through this view are dropped unless the implementer overrides
     * it.
     */
    @Override
    default void showToast(String msg) {}
}
