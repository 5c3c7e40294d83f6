/*
 * Issues the about-us GET request to the path in cmsFeature with no parameter map, handing the
 * parsed list of AboutUsBean to the callback and passing the lifecycle owner through to
 * NetSubscription.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;

public class AboutUsModel {
    public void requestAboutUsList(LifecycleOwner lifecycleOwner, String cmsFeature, HttpCallback<Response<List<AboutUsBean>>> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, cmsFeature);
    }
}
