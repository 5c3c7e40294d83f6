/*
 * Sends shopping cart requests for the presenter: listing the cart, removing SKUs and changing
 * quantities. Each of the three methods passes its parameters, lifecycle owner, endpoint path and
 * callback unchanged to NetSubscription.subscription as a POST. They differ only in the URL the
 * caller supplies, and the reply type is the same cart bean for all of them.
 */
package module.bbmalls.shoppingcart.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.shoppingcart.bean.ShoppingCartManagerBean;

public class ShoppingCardModel {

    /**
     * The TreeMap hands the parameters over in sorted key order.
     */
    public void requestShoppingCartList(TreeMap<String, Object> requestParams,
                                        LifecycleOwner owner, String url,
                                        HttpCallback<Response<ShoppingCartManagerBean>> modelCallback) {
        NetSubscription.subscription(requestParams, owner, modelCallback, RHttp.Method.POST, url);
    }

    public void requestDeleteShoppingCartSku(TreeMap<String, Object> requestParams,
                                        LifecycleOwner owner, String url,
                                        HttpCallback<Response<ShoppingCartManagerBean>> modelCallback) {
        NetSubscription.subscription(requestParams, owner, modelCallback, RHttp.Method.POST, url);
    }
    
   public void updateQuantity(TreeMap<String, Object> requestParams,
                                          LifecycleOwner owner, String url,
                                          HttpCallback<Response<ShoppingCartManagerBean>> modelCallback) {
        NetSubscription.subscription(requestParams, owner, modelCallback, RHttp.Method.POST, url);
    }
}
