/*
 * Drives the customs declaration step of ordering. It looks up the user's stored declaration
 * identity data, submits the order either directly or asynchronously, and queries the result of an
 * asynchronous submit. The first two calls go through CustomsInformationModel and the last two
 * through OrderConfirmModel, each with a fixed endpoint path and the view's lifecycle owner. The
 * synchronous and asynchronous submits share onSubmitOrderError, while the result query reports
 * through onSubmitOrderAsyncSuccess and onSubmitOrderAsyncError. Every callback returns early when
 * isAttached is false.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;
import com.library.ui.mvvm_model.CustomsInformationModel;
import com.library.ui.mvvm_model.OrderConfirmModel;
import com.library.ui.mvvm_view.CustomsInformationUiView;

import java.util.TreeMap;

public class CustomsInformationPresenter extends MVVMPresenter<CustomsInformationUiView> {

    /**
     * 查询 是否有 身份证证件号
     *
     * @param treeMap
     */
    public void queryIdCardNo(TreeMap<String, Object> treeMap) {
        ModelFactory.getModel(CustomsInformationModel.class).queryIdCardNo(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/userDeclareInfo/queryHistoryUserDeclareInfo", new HttpCallback<Response<UserTaxOrderBean>>() {

            @Override
            public void onSuccess(Response<UserTaxOrderBean> response) {
                if (!isAttached()) return;
                // Only the data payload is passed on, with no success-flag check, so a null data
                // value also reaches the view.
                getView().onGetIdCardNoSuccess(response.getData());
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onGetIdCardNoError(tag, errorMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 提交订单
     *
     * @param treeMap
     */
    public void requestSubmitOrder(TreeMap<String, Object> treeMap) {
        ModelFactory.getModel(CustomsInformationModel.class).requestSubmitOrder(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/submit", new HttpCallback<Response<SubmitOrderSuccessBean>>() {

            @Override
            public void onSuccess(Response<SubmitOrderSuccessBean> response) {
                if (!isAttached()) return;
                getView().onSubmitOrderSuccess(response.getData());
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onSubmitOrderError(tag, errorMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 异步提交订单
     *
     * @param treeMap
     */
    public void requestSubmitOrderAsync(TreeMap<String, Object> treeMap) {
        // The reply is wrapped in BaseData rather than Response, and only its data reaches
        // submitOrderAsync on the view, with no success-flag check here.
        ModelFactory.getModel(OrderConfirmModel.class).submitOrderAsync(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/app/submit", new HttpCallback<BaseData<BuyerOrderAsync>>() {
            @Override
            public void onSuccess(BaseData<BuyerOrderAsync> res) {
                if (!isAttached())
                    return;
                getView().submitOrderAsync(res.getData());
            }

            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached())
                    return;
                // Failures of the asynchronous submit reuse the synchronous submit's error
                // handler, so the view cannot tell the two apart by the callback alone.
                getView().onSubmitOrderError(tag, errorMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 查询异步提交结果接口
     *
     * @param treeMap
     */
    public void queryResultBySubmitAsync(TreeMap<String, Object> treeMap, String token, long localTime) {
        // Token and localTime are not sent with the request; they are only carried into the error
        // callbacks so the view gets them back with the outcome. The request goes through
        // OrderConfirmModel.requestSubmitOrder with the query endpoint path in place of a submit
        // path.
        ModelFactory.getModel(OrderConfirmModel.class).requestSubmitOrder(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/queryResultBySubmit", new HttpCallback<Response<SubmitOrderSuccessBean>>() {

            @Override
            public void onSuccess(Response<SubmitOrderSuccessBean> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    // There are three outcomes. A success flag with data reports the order result.
                    // A success flag without data calls onSubmitOrderAsyncError(code, msg, token,
                    // localTime), so the view receives the token again. A failed flag passes null
                    // for the token.
                    if (response.getData() != null) {
                        getView().onSubmitOrderAsyncSuccess(response.getData());
                    } else {
                        getView().onSubmitOrderAsyncError(response.getCode(), response.getMsg(), token, localTime);
                    }
                } else {
                    getView().onSubmitOrderAsyncError(response.getCode(), response.getMsg(), null, localTime);
                }
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                // Transport errors also send a null token, so only the success-without-data case
                // ever returns the token to the view.
                getView().onSubmitOrderAsyncError(tag, errorMsg, null, localTime);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
