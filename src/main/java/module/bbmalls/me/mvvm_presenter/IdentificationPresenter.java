/*
 * Runs one identification check with parameters supplied by the caller. The outcome is reported to
 * IdentificationUiView through its own success and error callbacks, and only while the view is
 * attached.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.me.bean.auth.SingleIdentificationBean;
import module.bbmalls.me.mvvm_model.IdentificationModel;
import module.bbmalls.me.mvvm_view.IdentificationUiView;

public class IdentificationPresenter extends MVVMPresenter<IdentificationUiView> {

    /**
     * The request is tied to the view's lifecycle owner, which is read at the moment this method
     * is called.
     */
    public void querySingleIdentification(TreeMap<String, Object> requestParams) {

        ModelFactory.getModel(IdentificationModel.class).getSingleIdentification(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/platformIdentification/single/identification/execute", new HttpCallback<Response<SingleIdentificationBean>>() {
            @Override
            public void onSuccess(Response<SingleIdentificationBean> data) {
                if (!isAttached()) {
                    return;
                }
                // The view receives the SingleIdentificationBean payload, not the wrapping
                // Response, and there is no success-flag check here.
                getView().onSingleIdentificationSuccess(data.getData());
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) {
                    // Failures go to onSingleIdentificationError rather than a shared onError
                    // method.
                    getView().onSingleIdentificationError(code,msg);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
