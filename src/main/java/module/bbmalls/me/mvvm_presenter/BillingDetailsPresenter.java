/*
 * Requests wallet billing details from the paged list endpoint using parameters built by the
 * caller, then passes the resulting bean to BillingDetailsUiView. Results are dropped once the
 * view is detached.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.me.bean.BillingDetailsManagerBean;
import module.bbmalls.me.mvvm_model.BillingDetailsModel;
import module.bbmalls.me.mvvm_view.BillingDetailsUiView;

public class BillingDetailsPresenter extends MVVMPresenter<BillingDetailsUiView> {

    /**
     * requestParams goes to the model unchanged, so any paging keys must be set by the caller.
     */
    public void requestBillingDetails(TreeMap<String, Object> requestParams) {

        ModelFactory.getModel(BillingDetailsModel.class).requestBillingDetails(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/detailsPageList", new HttpCallback<Response<BillingDetailsManagerBean>>() {
            @Override
            public void onSuccess(Response<BillingDetailsManagerBean> data) {
                if (!isAttached()) {
                    return;
                }
                // Only getData() reaches the view; a null payload is passed through as it is.
                getView().onSuccess(data.getData());
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) {
                    getView().onError(code, msg);
                }
            }

            // Cancellation is ignored, and the view gets no callback.
            @Override
            public void onCancel() {

            }
        });
    }
}
