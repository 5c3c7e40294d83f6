/*
 * Fetches the about-us entries through AboutUsModel and hands the whole response to the attached
 * view. The request is bound to the view's lifecycle owner, which is read when the call is made.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;
import module.bbmalls.me.mvvm_contract.AboutUsContract;
import module.bbmalls.me.mvvm_model.AboutUsModel;

public class AboutUsPresenter extends MVVMPresenter<AboutUsContract.View> {

    /**
     * methodTuName is passed to the model as the request path. The full Response, not only its
     * data, reaches onGetAboutAsSucceed.
     */
    public void requestAboutUsList(String methodTuName) {
        ModelFactory.getModel(AboutUsModel.class).requestAboutUsList(getView().getLifecycleOwner(), methodTuName, new HttpCallback<Response<List<AboutUsBean>>>() {

            @Override
            public void onSuccess(Response<List<AboutUsBean>> data) {
                // Dismissing before the attach check means the loading indicator is closed even if
                // the view has already detached.
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                getView().onGetAboutAsSucceed(data);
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
