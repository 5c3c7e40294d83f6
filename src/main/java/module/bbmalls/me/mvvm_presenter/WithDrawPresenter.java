/*
 * Submits a wallet withdrawal. requestWithDraw sends the caller's parameter map through
 * WithDrawModel, tied to the view's lifecycle owner, and forwards either the raw response or the
 * error tag and text to WithDrawUiView.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.WithDrawModel;
import module.bbmalls.me.mvvm_view.WithDrawUiView;

public class WithDrawPresenter extends MVVMPresenter<WithDrawUiView> {

    /**
     * Both handlers return early when the view has detached, so a late reply is discarded; a
     * cancelled request produces no callback to the view.
     */
    public void requestWithDraw(TreeMap<String, Object> map) {
        ModelFactory.getModel(WithDrawModel.class).requestWithDraw(map, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/withdraw", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) {
                    return;
                }
                getView().onSuccess(response);
            }

            @Override
            public void onError(Object tag, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onError(tag, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
