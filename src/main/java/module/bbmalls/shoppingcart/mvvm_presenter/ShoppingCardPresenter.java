/*
 * Connects the shopping cart screen to its network models. Each public method obtains a model
 * through ModelFactory and sends one request with the view's lifecycle owner. It then routes the
 * reply to a matching callback on ShoppingCardUiView. Cart list, delete and quantity requests go
 * through ShoppingCardModel with fixed relative endpoints, while the verify status and coupon
 * calls use GoodsDetailsInfoModel. Every success and error handler checks isAttached first, so a
 * reply that arrives after the view has left is dropped, and cancellations never reach the view.
 */
package module.bbmalls.shoppingcart.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.TreeMap;

import module.bbmalls.shoppingcart.bean.ShoppingCartManagerBean;
import module.bbmalls.shoppingcart.mvvm_model.ShoppingCardModel;
import module.bbmalls.shoppingcart.mvvm_view.ShoppingCardUiView;

public class ShoppingCardPresenter extends MVVMPresenter<ShoppingCardUiView> {

    // 该用户的认证状态
    public void requestVerifyStatus(){
        // getView() is used here as the request is made, before any attach check, unlike the
        // callbacks below, so call this while a view is attached.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus", new HttpCallback<Response<UserVerifyStatusBean>>() {
            @Override
            public void onSuccess(Response<UserVerifyStatusBean> object) {
                if (!isAttached()){
                    return;
                }
                getView().requestVerifyStatusSuccess(object.getData());
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()){
                    return;
                }
                getView().onCheckUserVerifyStatusError(code, error);
            }

            // Cancellation is ignored, so neither the view nor any loading indicator hears about
            // it.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 查询购物车列表信息
     */
    public void requestShoppingCartList(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(ShoppingCardModel.class).requestShoppingCartList(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/shopping/cart/app/getCartList", new HttpCallback<Response<ShoppingCartManagerBean>>() {
            @Override
            public void onSuccess(Response<ShoppingCartManagerBean> object) {
                if (!isAttached()) {
                    return;
                }
                // The data is passed on as is, with no null check, unlike the success path in
                // receiveCoupon.
                getView().onQueryShoppingCartListSuccess(object.getData());
            }

            @Override
            public void onError(Object code, String error) {
                // The loading indicator is dismissed before the attach check, so this happens even
                // when the view is gone and the error itself is dropped.
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                getView().onQueryShoppingCartListError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

/**
 * 删除购物车商品
 */
    public void requestDeleteShoppingCartGoods(TreeMap<String, Object> requestParams) {
        // The reply carries the cart bean, which goes straight to the view on success.
        ModelFactory.getModel(ShoppingCardModel.class).requestDeleteShoppingCartSku(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/shopping/cart/deleteSku", new HttpCallback<Response<ShoppingCartManagerBean>>() {
            @Override
            public void onSuccess(Response<ShoppingCartManagerBean> object) {
                if (!isAttached()) {
                    return;
                }
                getView().onDeleteGoodsSuccess(object.getData());
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onDeleteGoodsError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void updateQuantity(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(ShoppingCardModel.class).updateQuantity(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/shopping/cart/updateQuantity", new HttpCallback<Response<ShoppingCartManagerBean>>() {
            @Override
            public void onSuccess(Response<ShoppingCartManagerBean> object) {
                if (!isAttached()) {
                    return;
                }
                getView().updateQuantitySuccess(object.getData());
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                // Failures are reported through onDeleteGoodsError, because the view interface
                // declares no error callback specific to quantity updates.
                getView().onDeleteGoodsError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 查询可领取的优惠券
     */
    public void requestCouponList(TreeMap<String, Object> params) {
        // Coupon requests pass no URL, so the endpoint is chosen inside GoodsDetailsInfoModel, and
        // the reply is wrapped in BaseData rather than Response.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).queryCouponList(params, getView().getLifecycleOwner(), new HttpCallback<BaseData<CouponListBean>>() {
            @Override
            public void onSuccess(BaseData<CouponListBean> object) {
                if (!isAttached()){
                    return;
                }
                getView().onCouponListSuccess(object.getData());
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()){
                    return;
                }
                getView().onCouponListFailed(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(TreeMap<String, Object> params) {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).receiveCoupon(params, getView().getLifecycleOwner(), new HttpCallback<BaseData<CouponReceiveBean>>() {
            @Override
            public void onSuccess(BaseData<CouponReceiveBean> object) {
                if (!isAttached()){
                    return;
                }
                // A successful call that carries no data still counts as a failure. The message is
                // built with "" + getMsg(), so a null message reaches the view as the text "null"
                // rather than as null.
                if (object.getData() == null) {
                    getView().onReceiveCouponFailed("" + object.getMsg());
                } else {
                    getView().onReceiveCouponSuccess(object.getData());
                }
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()){
                    return;
                }
                // Only the error text is forwarded and the code is discarded, because
                // onReceiveCouponFailed takes a single string.
                getView().onReceiveCouponFailed(error);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
