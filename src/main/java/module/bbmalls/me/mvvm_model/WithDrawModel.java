/*
 * Posts a withdrawal with a TreeMap of parameters and fetches the bank list by GET with no
 * parameter map. Neither call shares state with the other.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.bean.BankListBean;

/**
 * 提现
 */
public class WithDrawModel {
    public void requestWithDraw(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }


    /**
     * Makes the same GET as BankListModel and RechargeModel, parsed into a list of BankListBean.
     */
    public void requestBankList(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<List<BankListBean>>> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback,
                RHttp.Method.GET, feature);
    }
}
