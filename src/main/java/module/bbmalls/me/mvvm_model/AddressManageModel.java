/*
 * Sends the address-list and batch-delete requests, both as POST with a TreeMap of parameters. The
 * list call parses into AddressManagerBean, while batch delete is typed only as a plain Response.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.me.bean.AddressManagerBean;

public class AddressManageModel {

    public void requestAddressManage(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<AddressManagerBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }

    /**
     * 批量删除地址
     */
    public void batchDeleteAddress(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        // The result is a raw Response. The ids that batchDeleteAddressSuccess in
        // AddressManageContract expects are not part of this result type.
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }

}
