/*
 * Callbacks for the settings screen: a generic response or error, the about-us list, and the app
 * update config together with an int fromUpdate value. showToast defaults to a no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AppUpdateConfigRes;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;

public interface SettingUiView extends ICommonView {

    void onSuccess(Response response);

    void onError(Object tag, String error);

    void onGetAboutAsSucceed(Response<List<AboutUsBean>> response);

    void appVersionConfigSuccess(AppUpdateConfigRes appUpdateConfigRes,int fromUpdate);

    default void showToast(String msg) {
    }

}
