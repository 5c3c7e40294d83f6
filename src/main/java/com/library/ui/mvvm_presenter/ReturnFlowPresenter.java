/*
 * Supports the return-shipping screen: it loads the list of courier companies and submits the
 * tracking number for a return. Both methods get a ReturnFlowModel from ModelFactory and pass it
 * the view's lifecycle owner and a fixed path. They report back to ReturnFlowUiView only while the
 * presenter is attached, and cancellation is ignored.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.returnflow.ShoppingCompanyListBean;
import com.library.ui.mvvm_model.ReturnFlowModel;
import com.library.ui.mvvm_view.ReturnFlowUiView;

import java.util.List;
import java.util.TreeMap;

/**
 * 描述：物流退货
 */
public class ReturnFlowPresenter extends MVVMPresenter<ReturnFlowUiView> {

    /**
     * Takes no parameters. The courier list arrives as a List of ShoppingCompanyListBean unwrapped
     * from the Response and goes straight to the view, so an empty list reaches the view
     * unchanged.
     */
    public void requestShoppingCompanyList() {
        ModelFactory.getModel(ReturnFlowModel.class)
                .queryAfterShipping(getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/courier/list",
                        new HttpCallback<Response<List<ShoppingCompanyListBean>>>(){
                            @Override
                            public void onSuccess(Response<List<ShoppingCompanyListBean>> response) {
                                if(!isAttached()){
                                    return;
                                }
                                getView().onShoppingCompanyListSucceed(response.getData());
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if(isAttached()){
                                    getView().onShoppingCompanyListError(code,msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    /**
     * 提交快递单号
     *
     * @param requestParams
     */
    public void requestAddExpressBill(TreeMap<String,Object> requestParams){
        // requestParams are sent as given; the presenter neither checks nor changes them. On
        // success the raw Response goes to onAddExpressBillSucceed.
        ModelFactory.getModel(ReturnFlowModel.class)
                .queryAddExpressBill(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/reverseOrderCmd/app/backFillLogistics",
                        new HttpCallback<Response>(){
                            @Override
                            public void onSuccess(Response response) {
                                // Returning early when detached means a late reply is dropped
                                // without touching the view.
                                if(!isAttached()){
                                    return;
                                }
                                getView().onAddExpressBillSucceed(response);
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if(isAttached()){
                                    getView().onAddExpressBillError(code,msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }
}
