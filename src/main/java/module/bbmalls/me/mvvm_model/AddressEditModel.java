/*
 * Sends the address-edit requests. Each method forwards a TreeMap of parameters, the lifecycle
 * owner, the endpoint path in feature and a callback to NetSubscription. The methods differ only
 * in HTTP verb and in the bean type the response is parsed into. Details, delete and set-default
 * use GET, while edit, add and recognition use POST.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.me.bean.AddressDetailsBean;

public class AddressEditModel {
    public void requestAddressDetails(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<AddressDetailsBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.GET, feature);
    }

    /**
     * Edit and add issue the same POST call, so only the feature path the caller supplies
     * separates them.
     */
    public void requestEditAddress(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }

    public void requestAddAddress(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }

    public void requestDeleteAddress(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        // Deletion uses GET rather than POST, like the set-default request below, so its
        // parameters go out on a GET call.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.GET, feature);
    }

    public void requestSettingDefaultAddress(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.GET, feature);
    }

    /**
     * 智能识别地址
     */
    public void recognitionAddress(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<AddressDetailsBean>> modelCallback) {
        // Typed as Response<AddressDetailsBean>, the same bean as requestAddressDetails, matching
        // onRecognitionAddressSuccess in AddressEditContract.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }

}
