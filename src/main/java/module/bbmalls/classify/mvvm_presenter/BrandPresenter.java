/*
 * Bridges BrandView and BrandModel: each request method looks up the model through ModelFactory,
 * sends the parameters with the view's lifecycle owner, and routes the result back to the view.
 * Callbacks check isAttached before touching the view, so a response arriving after detachment is
 * dropped. Brand success passes the whole response data, while category success unwraps one more
 * level to a first-level category list.
 */
package module.bbmalls.classify.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.classify.bean.BrandPareBean;
import module.bbmalls.classify.bean.category.CategoryManagerBean;
import module.bbmalls.classify.mvvm_model.BrandModel;
import module.bbmalls.classify.mvvm_view.BrandView;

public class BrandPresenter extends MVVMPresenter<BrandView>
{
    //请求品牌列表
    public void requestBrandList(TreeMap<String, Object> requestParams)
    {
        // getView() is called here without an attachment check, so this must be invoked while a
        // view is attached.
        ModelFactory.getModel(BrandModel.class).requestBrand(requestParams, getView().getLifecycleOwner(), new HttpCallback<Response<BrandPareBean>>()
        {
            @Override
            public void onSuccess(Response<BrandPareBean> response)
            {
                if (!isAttached())
                {
                    return;
                }

                getView().onBrandSucceed(response.getData());
            }

            @Override
            public void onError(Object code, String msg)
            {
                if (isAttached())
                {
                    getView().onError(code, msg);
                }
            }

            @Override
            public void onCancel()
            {

            }
        });
    }


    //请求类目数据
    public void requestCategoryList(TreeMap<String, Object> requestParams)
    {
        ModelFactory.getModel(BrandModel.class).requestCategory(requestParams, getView().getLifecycleOwner(), new HttpCallback<Response<CategoryManagerBean>>()
        {
            @Override
            public void onSuccess(Response<CategoryManagerBean> response)
            {
                if (!isAttached())
                {
                    return;
                }

                // response.getData() must be non-null here; the inner getData() yields the List
                // handed to onCategorySucceed.
                getView().onCategorySucceed(response.getData().getData());
            }

            @Override
            public void onError(Object code, String msg)
            {
                if (isAttached())
                {
                    // Category failures go to onCategoryError, keeping them apart from brand
                    // failures reported through onError.
                    getView().onCategoryError(code, msg);
                }
            }

            @Override
            public void onCancel()
            {

            }
        });
    }
}
