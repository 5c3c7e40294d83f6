/*
 * Sends the password and email security requests. Sending a validation code and modifying the
 * password are POST calls with a TreeMap, the email change is a GET with a TreeMap, and
 * queryPaySetting posts without parameters. Every method takes its endpoint path from the caller
 * and hands the call to NetSubscription.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class SecurityPwdModel {
    /**
     * Unlike requestSendValidCode in ModifySecurityModel, this returns a raw Response rather than
     * a CodeBean.
     */
    public void requestSendValidCode(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner,
                modelCallback, RHttp.Method.POST, feature);
    }

    public void requestModifyPwd(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner,
                modelCallback, RHttp.Method.POST, feature);
    }

    /**
     * 修改预留邮箱
     */
    public void requestModifyEmail(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        // The email change sends its parameters with GET, unlike the other changes in this class.
        NetSubscription.subscription(params, lifecycleOwner,
                modelCallback, RHttp.Method.GET, feature);
    }

    public void queryPaySetting(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<PaySettingBean>> modelCallback) {
        // Makes the same call as queryPaySetting in ModifySecurityModel.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }
}
