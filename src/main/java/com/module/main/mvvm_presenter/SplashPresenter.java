/*
 * Runs the startup requests through the SplashModel instance from ModelFactory. The splash ad and
 * agreement requests report back to SplashUiView. The search, buyer and pay configuration requests
 * store their data in fields of the BaseAppLoader singleton for other code to read later. The
 * search and buyer handlers never touch the view, so they skip the isAttached() check and store
 * data even after the view has detached. requestPayConfig does check, so its data is lost if the
 * view detaches first. Nothing here sets an order between the calls.
 */
package com.module.main.mvvm_presenter;

import android.util.Log;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.WxPayConfigRes;
import com.module.main.bean.SplashAvdBean;
import com.module.main.mvvm_model.SplashModel;
import com.module.main.mvvm_view.SplashUiView;

import java.util.List;

public class SplashPresenter extends MVVMPresenter<SplashUiView> {
    public void requestSplashAvd() {
        ModelFactory.getModel(SplashModel.class).querySplashAvd(getView().getLifecycleOwner(),
                new HttpCallback<Response<SplashAvdBean>>() {
                    @Override
                    public void onSuccess(Response<SplashAvdBean> result) {
                        if (!isAttached()) {
                            return;
                        }
                        // A response with null data goes to onAvdError with the server's code and
                        // message, so the view handles an empty reply the same way as a transport
                        // failure.
                        SplashAvdBean data = result.getData();
                        if (data != null) {
                            getView().onAvdSuccess(data);
                        } else {
                            getView().onAvdError(result.getCode(),result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object object, String msg) {
                        if(isAttached()){
                            // Transport failures reach the same onAvdError callback, with the
                            // error object in place of a server code.
                            getView().onAvdError(object,msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void getSearchConfig(){
        ModelFactory.getModel(SplashModel.class).getSearchConfig(getView().getLifecycleOwner(), new HttpCallback<Response<SearchConfigResVO>>() {
            @Override
            public void onSuccess(Response<SearchConfigResVO> result) {
                SearchConfigResVO data = result.getData();
                // A null payload leaves the previously stored configResVO in place instead of
                // clearing it.
                if(data!=null){
                    BaseAppLoader.getInstance().configResVO = data;
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object object, String msg) {

            }
        });
    }

    public void getBuyerConfig(){
        ModelFactory.getModel(SplashModel.class).getBuyerConfig(getView().getLifecycleOwner(), new HttpCallback<Response<BuyerConfigRes>>() {
            @Override
            public void onSuccess(Response<BuyerConfigRes> result) {
                BuyerConfigRes data = result.getData();
                // This follows the same rule as the search config: only non-null data replaces
                // buyerConfigRes.
                if(data!=null){
                    BaseAppLoader.getInstance().buyerConfigRes = data;
                }
            }

            @Override
            public void onError(Object object, String msg) {
                msg.trim();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 支付参数配置
     */
    public void requestPayConfig(){
        ModelFactory.getModel(SplashModel.class).requestPayConfig(getView().getLifecycleOwner(), "/portal-config.js?dataId=pay-config.json", new HttpCallback<Response<WxPayConfigRes>>() {
            @Override
            public void onSuccess(Response<WxPayConfigRes> result) {
                if(!isAttached()){
                    return;
                }
                // The stored wxPayConfigRes is replaced only when the response is non-null,
                // reports success and carries data, so a failed reply keeps the earlier value.
                if (result != null && result.isSuccess() && result.getData()!=null) {
                    BaseAppLoader.getInstance().wxPayConfigRes = result.getData();
                }
            }

            @Override
            public void onError(Object object, String msg) {
                Log.e(object+"",msg);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * App隐私和注册协议
     */
    public void privacyAgreement() {
        ModelFactory.getModel(SplashModel.class).registerAgreement(getView().getLifecycleOwner(), "/portal-config.js?dataId=privacy-dialog-agreement-config.json", new HttpCallback<Response<List<RegisterAgreementBean>>>() {
            @Override
            public void onSuccess(Response<List<RegisterAgreementBean>> result) {
                if(!isAttached()){
                    return;
                }
                // The whole Response is passed on, not just its data, so the view must check
                // success and data itself.
                getView().onGetRegisterAgreementSucceed(result);
            }
            @Override
            public void onError(Object object, String msg) {
                if(isAttached()){
                    // Agreement failures use a separate onAboutError callback, kept apart from the
                    // splash ad errors.
                    getView().onAboutError(object,msg);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
