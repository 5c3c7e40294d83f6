/*
 * Serves the settings requests: a generic POST with no parameters and a raw Response, the about-us
 * list by GET, and the latest version config by GET.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.https.NetSubscription;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;

public class SettingModel {
    /**
     * Takes any path from the caller, so the same method serves every settings action that needs
     * no parameters and no typed result.
     */
    public void request(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback,
                RHttp.Method.POST, feature);
    }

    public void requestAboutUsList(LifecycleOwner lifecycleOwner, String cmsFeature, HttpCallback<Response<List<AboutUsBean>>> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, cmsFeature);
    }

    //获得最新版本信息
    public void appVersionConfig(LifecycleOwner lifecycleOwner, String cmsFeature, HttpCallback<Response<AppUpdateConfigRes>> modelCallback) {
        // The only call in these models that passes a fifth argument, false, to NetSubscription.
        // The other GET in this class uses the four-argument form.
        NetSubscription.subscription(lifecycleOwner, modelCallback,
                RHttp.Method.GET, cmsFeature,false);
    }


}
