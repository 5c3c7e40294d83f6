/*
 * Issues POST requests for brand and category data through NetSubscription, tying each call to a
 * lifecycle owner and delivering the typed response to the caller's callback.
 */
package module.bbmalls.classify.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.classify.bean.BrandPareBean;
import module.bbmalls.classify.bean.category.CategoryManagerBean;

/**
 * The two methods differ only in endpoint path and response type, and neither reads or changes any
 * state of this class.
 */
public class BrandModel
{
    //请求品牌数据
    public void requestBrand(TreeMap<String, Object> requestParams, LifecycleOwner owner, final HttpCallback<Response<BrandPareBean>> modelCallback)
    {
        //请求数据
        NetSubscription.subscription(requestParams, owner, modelCallback, RHttp.Method.POST, "mall/bbmall-buyer-application/item/app/manager/brands");

    }

    //请求类目数据
    public void requestCategory(TreeMap<String, Object> requestParams, LifecycleOwner owner, final HttpCallback<Response<CategoryManagerBean>> modelCallback)
    {
        //请求数据
        NetSubscription.subscription(requestParams, owner, modelCallback, RHttp.Method.POST, "mall/bbmall-buyer-application/item/app/manager/categories");


    }
}
