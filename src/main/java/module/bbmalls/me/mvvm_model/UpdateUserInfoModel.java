/*
 * Posts a TreeMap of user-info fields to the given path and reports a raw Response. The TreeMap
 * keeps the fields sorted by key.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class UpdateUserInfoModel {
    public void updateUserInfo(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner,
                modelCallback, RHttp.Method.POST, feature);
    }
}
