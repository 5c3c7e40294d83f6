/*
 * Posts a recharge request with a TreeMap of parameters, receiving a CreatePayInfoBean, and
 * fetches the bank list by GET with no parameter map.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.bean.BankListBean;

public class RechargeModel {
    public void requestRecharge(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<CreatePayInfoBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner,
                modelCallback, RHttp.Method.POST, feature);
    }

    /**
     * Identical to requestBankList in BankListModel and WithDrawModel, so a change to the
     * bank-list call must be repeated in all three.
     */
    public void requestBankList(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<List<BankListBean>>> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback,
                RHttp.Method.GET, feature);
    }
}
