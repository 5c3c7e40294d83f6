/*
 * Requests the category list through CategoryModel and reports to a CategoryContract.View,
 * unwrapping the response to its first-level category list on success and passing code and message
 * on failure. Both callbacks skip the view once it is detached.
 */
package module.bbmalls.classify.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.classify.bean.category.CategoryManagerBean;
import module.bbmalls.classify.mvvm_contract.CategoryContract;
import module.bbmalls.classify.mvvm_model.CategoryModel;

public class CategoryPresenter extends MVVMPresenter<CategoryContract.View>
{
    //请求类目数据
    public void requestCategoryList(TreeMap<String, Object> requestParams)
    {
        // The view's lifecycle owner is read when the request starts, so a view must be attached
        // at that point.
        ModelFactory.getModel(CategoryModel.class).requestCategory(requestParams, getView().getLifecycleOwner(), new HttpCallback<Response<CategoryManagerBean>>()
        {
            @Override
            public void onSuccess(Response<CategoryManagerBean> response)
            {
                if (!isAttached())
                {
                    return;
                }

                getView().onCategorySucceed(response.getData().getData());
            }

            @Override
            public void onError(Object code, String msg)
            {
                if (isAttached())
                {
                    // Errors reach the view only while it is attached, and cancellation is
                    // ignored.
                    getView().onError(code, msg);
                }
            }

            @Override
            public void onCancel()
            {

            }
        });
    }
}
