/*
 * Posts the billing-details query with a TreeMap of parameters to the given path and delivers a
 * BillingDetailsManagerBean to the callback. The TreeMap keeps the parameter keys in sorted order.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.me.bean.BillingDetailsManagerBean;

public class BillingDetailsModel {
    public void requestBillingDetails(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<BillingDetailsManagerBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }

}
