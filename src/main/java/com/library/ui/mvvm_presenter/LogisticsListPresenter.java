/*
 * Fetches logistics data for LogisticsListUiView. requestData sends the caller's parameters
 * through LogisticsListModel and hands the LogisticsManagerBean payload, or the error code and
 * message, to the view while it is still attached.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.mvvm_model.LogisticsListModel;
import com.library.ui.mvvm_view.LogisticsListUiView;

import java.util.TreeMap;

public class LogisticsListPresenter extends MVVMPresenter<LogisticsListUiView> {
    /**
     * 物流列表
     * @param requestParams
     */
    public void requestData(TreeMap<String, Object> requestParams){
        // The reply is parsed as a single LogisticsManagerBean, not a list. getData() is forwarded
        // without checking the success flag, and the lifecycle owner is read from the view when
        // the request starts.
        ModelFactory.getModel(LogisticsListModel.class).queryLogisticsList(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/getDetailById", new HttpCallback<Response<LogisticsManagerBean>>() {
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
