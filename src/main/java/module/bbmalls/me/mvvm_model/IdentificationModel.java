/*
 * Posts a TreeMap of parameters to the given path to fetch one identification record, parsed as
 * SingleIdentificationBean. The lifecycle owner and callback are handed straight to
 * NetSubscription.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.me.bean.auth.SingleIdentificationBean;

public class IdentificationModel {
    public void getSingleIdentification(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<SingleIdentificationBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner,
                modelCallback, RHttp.Method.POST, feature);
    }
}
