/*
 * Serves the order list screen with two requests that take no parameters, made through
 * OrderListModel: the reverse switch and the merchant account order check. Each is bound to the
 * view's lifecycle owner when called. A successful response reaches OrderListUiView as a raw
 * Response only if the view is still attached. Neither error callback makes a view call.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.mvvm_model.OrderListModel;
import com.library.ui.mvvm_view.OrderListUiView;

public class OrderListPresenter extends MVVMPresenter<OrderListUiView> {


    /**
     * Uses the same endpoint as the detail screen's reverse switch request, but goes through the
     * list model and view.
     */
    public void requestReverseSwitch() {
        ModelFactory.getModel(OrderListModel.class)
                .requestReverseSwitch(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/reverseOrderCmd/getReverseSwitch", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onReverseSwitchSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        isAttached();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Unlike the detail version, this carries no order bean, so the view receives only the Boolean
     * response.
     */
    public void orderCheck() {
        ModelFactory.getModel(OrderListModel.class)
                .orderCheck(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/merchantAccount/orderCheck", new HttpCallback<Response<Boolean>>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().orderCheckSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        isAttached();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


}
