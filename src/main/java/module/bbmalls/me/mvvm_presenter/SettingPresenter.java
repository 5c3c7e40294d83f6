/*
 * Serves the settings screen with three requests through SettingModel: logging out, loading the
 * about-us list and reading the Android update configuration. Logout forwards the raw Response or
 * error to the view. The about-us request clears the global loading indicator on both outcomes
 * before looking at the view, and it reports errors only as a toast. The update check passes the
 * caller's state back with the configuration only when the response reports success, and it
 * ignores failures.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;
import com.library.ui.bean.AppUpdateConfigRes;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;
import module.bbmalls.me.mvvm_model.SettingModel;
import module.bbmalls.me.mvvm_view.SettingUiView;

public class SettingPresenter extends MVVMPresenter<SettingUiView> {
    //退出登录
    public void requestLogout() {
        // The full Response goes to onSuccess without an isSuccess check, so the view decides
        // whether the logout took effect.
        ModelFactory.getModel(SettingModel.class).request(getView().getLifecycleOwner(), "gmp/global-user-portal/access/login/logout", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) {
                    return;
                }
                getView().onSuccess(response);
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 个人中心 关于我们
     */
    public void requestAboutUsList(String tag) {
        // The caller's tag is handed to the model where the other methods pass an endpoint path.
        ModelFactory.getModel(SettingModel.class).requestAboutUsList(getView().getLifecycleOwner(), tag, new HttpCallback<Response<List<AboutUsBean>>>() {
            @Override
            public void onSuccess(Response<List<AboutUsBean>> response) {
                // Dismissed before the attach check so the indicator is cleared even if the view
                // is gone. The error path dismisses it the same way.
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                getView().onGetAboutAsSucceed(response);
            }

            @Override
            public void onError(Object code, String error) {
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                // Only the error text is shown; the code is dropped.
                getView().showToast(error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * App版本更新配置
     */
    public void appVersionConfig(final int state) {
        // The path starts with a slash and names a configuration resource, unlike the mall API
        // paths used elsewhere.
        ModelFactory.getModel(SettingModel.class).appVersionConfig(getView().getLifecycleOwner(), "/portal-config.js?dataId=android-update.json", new HttpCallback<Response<AppUpdateConfigRes>>() {
            @Override
            public void onSuccess(Response<AppUpdateConfigRes> response) {
                if (!isAttached()) {
                    return;
                }
                // A non-success response produces no callback at all. state is only echoed back to
                // the view together with the configuration.
                if (response.isSuccess()) {
                    getView().appVersionConfigSuccess(response.getData(), state);
                }
            }

            // Failures are ignored entirely, with no attach check and no view call.
            @Override
            public void onError(Object code, String error) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
