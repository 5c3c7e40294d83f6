/*
 * Submits caller-built parameters to the cancelAccount endpoint through
 * LogoutAccountReasonTypeModel. The raw response is handed to LogoutAccountReasonUiView once the
 * call returns.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.LogoutAccountReasonTypeModel;
import module.bbmalls.me.mvvm_view.LogoutAccountReasonUiView;

public class LogoutAccountReasonPresenter extends MVVMPresenter<LogoutAccountReasonUiView> {

    public void requestLogoutAccountReasonType(TreeMap<String, Object> requestParams) {

        // The endpoint is chosen by the path string passed here, and requestParams is forwarded
        // unchanged.
        ModelFactory.getModel(LogoutAccountReasonTypeModel.class).requestAddressManage(requestParams, getView().getLifecycleOwner(), "gmp/global-user-portal/info/cancelAccount", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                if (!isAttached()) {
                    return;
                }
                // The whole Response is passed on without a success check, so checking its success
                // flag is left to the view.
                getView().onLogoutAccountReasonSuccess(data);
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) {
                    getView().onError(code, msg);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
