/*
 * Loads one order's logistics details for LogisticsDetailsUiView. requestLogisticsDetailsInfo
 * sends the caller's parameters through LogisticsDetailsModel, then passes the
 * LogisticsManagerBean payload or the error to the view, dropping replies that arrive after the
 * view has detached.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.mvvm_model.LogisticsDetailsModel;
import com.library.ui.mvvm_view.LogisticsDetailsUiView;

import java.util.TreeMap;

public class LogisticsDetailsPresenter extends MVVMPresenter<LogisticsDetailsUiView> {
    /**
     * 物流详情
     * @param requestParams
     */
    public void requestLogisticsDetailsInfo(TreeMap<String, Object> requestParams){
        // The response's success flag is not inspected, so whatever getData() returns goes to
        // onListSuccess. Only transport errors reach onListError, and cancellation does nothing.
        ModelFactory.getModel(LogisticsDetailsModel.class).requestLogisticsDetails(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/getDetailById", new HttpCallback<Response<LogisticsManagerBean>>() {
            @Override
            public void onSuccess(Response<LogisticsManagerBean> response) {
                if (!isAttached()) return;
                getView().onListSuccess(response.getData());
            }

            @Override
            public void onError(Object code, String errMsg) {
                if (!isAttached()) return;
                getView().onListError(code, errMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
