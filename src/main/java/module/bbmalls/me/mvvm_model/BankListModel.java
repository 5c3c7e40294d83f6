/*
 * Fetches the bank list with a GET to the given path and no parameter map, parsing the result as a
 * list of BankListBean. RechargeModel and WithDrawModel carry an identical method.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.List;

import module.bbmalls.me.bean.BankListBean;

public class BankListModel {
    public void requestBankList(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<List<BankListBean>>> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback,
                RHttp.Method.GET, feature);
    }
}
