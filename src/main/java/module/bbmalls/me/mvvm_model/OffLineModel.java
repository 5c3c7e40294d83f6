/*
 * requestCompanyBank posts with no parameters and yields a CompanyBankInfoBean. requestSubmit
 * posts a TreeMap of parameters and yields a raw Response.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.me.bean.CompanyBankInfoBean;

public class OffLineModel {
    public void requestCompanyBank(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<CompanyBankInfoBean>> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }

    /**
     * Nothing in code links the two calls, so any need to load the bank info before submitting
     * rests with the caller.
     */
    public void requestSubmit(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }
}
