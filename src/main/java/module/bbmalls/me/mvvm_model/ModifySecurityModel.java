/*
 * Runs a security-change flow over POST: reading the pay settings, sending a validation code,
 * checking a code and binding a phone number. The caller supplies every path. Apart from
 * queryPaySetting, the caller also supplies a TreeMap of parameters. No state is kept between
 * calls, so any order the flow needs is up to the caller.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.me.bean.CodeBean;

public class ModifySecurityModel {
    public void queryPaySetting(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<PaySettingBean>> modelCallback) {
        // Posts with no parameter map, yet still uses POST like the rest of this class.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }

    /**
     * Only this send call parses a CodeBean. The verify and bind calls return a raw Response.
     */
    public void requestSendValidCode(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<CodeBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner,
                modelCallback, RHttp.Method.POST, feature);
    }

    public void requestVerifyCode(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner,
                modelCallback, RHttp.Method.POST, feature);
    }

    public void bindPhone(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner,
                modelCallback, RHttp.Method.POST, feature);
    }
}
