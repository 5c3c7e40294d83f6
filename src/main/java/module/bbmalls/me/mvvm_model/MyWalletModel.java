/*
 * Loads wallet data: the balance by GET, the income details by POST, and a HashMap<String, String>
 * from requestShowRechargeAndWithdraw by GET. None of the calls takes a parameter map, and each
 * path is supplied by the caller.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.HashMap;

import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.bean.MyWalletIncomeBean;

public class MyWalletModel {
    //钱包余额
    public void requestWalletBalance(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<MyWalletBalanceBean>> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, feature);
    }

    //钱包明细
    public void requestWalletIncome(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<MyWalletIncomeBean>> modelCallback) {
        // Income details are fetched by POST even though no parameters are passed.
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.POST, feature);
    }

    /**
     * The result is parsed into a map of string keys and values rather than into a bean.
     */
    public void requestShowRechargeAndWithdraw(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response<HashMap<String, String>>> modelCallback) {
        NetSubscription.subscription(lifecycleOwner, modelCallback, RHttp.Method.GET, feature);
    }
}
