/*
 * Declares the callbacks the cart presenter uses to report network results to the screen, usually
 * one success and one error method per request. Quantity updates have only a success method, and
 * coupon receipt failures carry only a message. Implementers inherit showToast as a no-op by
 * default.
 */
package module.bbmalls.shoppingcart.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;

import module.bbmalls.shoppingcart.bean.ShoppingCartManagerBean;

public interface ShoppingCardUiView  extends ICommonView {

    void requestVerifyStatusSuccess(UserVerifyStatusBean data);

    // 获取认证状态出错
    void onCheckUserVerifyStatusError(Object code, String error);

    void onQueryShoppingCartListSuccess(ShoppingCartManagerBean data);

    void onQueryShoppingCartListError(Object code, String error);

    void onDeleteGoodsSuccess(ShoppingCartManagerBean data);

    void onDeleteGoodsError(Object code, String error);

    void updateQuantitySuccess(ShoppingCartManagerBean data);

    /**
     * 查询可领取的优惠券成功
     */
    void onCouponListSuccess(CouponListBean data);

    /**
     * 查询可领取的优惠券失败
     */
    void onCouponListFailed(Object code, String error);

    /**
     * 领取优惠券成功
     */
    void onReceiveCouponSuccess(CouponReceiveBean data);

    /**
     * 领取优惠券失败
     */
    void onReceiveCouponFailed(String error);

    /**
     * This overrides ICommonView so cart screens need not implement toasts, and calls do nothing
     * unless they are overridden.
     */
    @Override
    default void showToast(String msg) {}
}
