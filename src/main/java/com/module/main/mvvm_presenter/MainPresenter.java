/*
 * Sends four requests through the MainModel instance from ModelFactory and passes the results to
 * the MainUiView callbacks. Each request reads getView().getLifecycleOwner() at the moment it is
 * called, so it should be made while the view is attached. Every success handler checks
 * isAttached() first, so a reply that arrives after the view has detached is dropped. Errors and
 * cancellations never reach the view; appVersionConfig only logs its errors.
 */
package com.module.main.mvvm_presenter;

import android.util.Log;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.module.main.mvvm_model.MainModel;
import com.module.main.mvvm_view.MainUiView;

import java.util.TreeMap;

public class MainPresenter extends MVVMPresenter<MainUiView> {

    /**
     * Passes params to queryDownAddressTree unchanged and forwards the raw string body to
     * onDownAddressSucceed without parsing it. A failure or cancellation gives the view no
     * callback.
     */
    public void requestDownAddressTree(TreeMap<String,Object> params) {
        ModelFactory.getModel(MainModel.class).queryDownAddressTree(params,getView().getLifecycleOwner(), new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive after the view has detached, and this check keeps the
                // handler from calling into it.
                if(!isAttached()){
                    return;
                }
                getView().onDownAddressSucceed(result);
            }

            @Override
            public void onError(Object object, String msg) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 支付配置
     */
    public void requestCheckPaySetting(){
        // getData() is forwarded without a null check, so onCheckPrivateSuccess can receive null
        // when the response carries no data.
        ModelFactory.getModel(MainModel.class).queryPaySetting(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/paySettings/queryPaySettings", new HttpCallback<Response<PaySettingBean>>() {
            @Override
            public void onSuccess(Response<PaySettingBean> result) {
                if(!isAttached()){
                    return;
                }
                getView().onCheckPrivateSuccess(result.getData());

            }

            @Override
            public void onError(Object object, String msg) {
                // This branch does nothing whether or not the view is attached, so pay-setting
                // errors are silent.
                if(!isAttached()){
                    return;
                }
            }
            @Override
            public void onCancel() {

            }
        });
    }

    public void requestShoppingCartCount(TreeMap<String,Object> params){
        ModelFactory.getModel(MainModel.class).queryShoppingCartCount(params,getView().getLifecycleOwner(), new HttpCallback<Response<ShoppingCartItemCountBean>>() {
            @Override
            public void onSuccess(Response<ShoppingCartItemCountBean> result) {
                if(!isAttached()){
                    return;
                }
                // Like the pay-setting request, this forwards getData() without checking
                // isSuccess() or null.
                getView().onShoppingCartCount(result.getData());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object object, String msg) {

            }
        });

    }

    public void appVersionConfig() {
        ModelFactory.getModel(MainModel.class).appVersionConfig(getView().getLifecycleOwner(), "/portal-config.js?dataId=android-update.json", new HttpCallback<Response<AppUpdateConfigRes>>() {
            @Override
            public void onSuccess(Response<AppUpdateConfigRes> result) {
                if(!isAttached()){
                    return;
                }
                // Only a response that reports success reaches the view, so a server-side failure
                // is dropped without any callback.
                if(result.isSuccess()) {
                    getView().appVersionConfigSuccess(result.getData());
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object object, String msg) {
                // The log tag is the string form of the error object, which is "null" when that
                // object is null.
                Log.e(object+"",msg);
            }
        });
    }
}
