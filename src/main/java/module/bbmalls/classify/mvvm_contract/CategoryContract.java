/*
 * Declares the callbacks a category screen implements; CategoryPresenter drives it with the parsed
 * first-level category list or an error.
 */
package module.bbmalls.classify.mvvm_contract;

import com.library.common.mvvm.ICommonView;

import java.util.List;

import module.bbmalls.classify.bean.category.CategoryFirstBean;

/**
 *
 * @description: 类目接口统一管理类
 **/
public interface CategoryContract
{
    interface View extends ICommonView
    {

        /**
         * Toasts are silently dropped unless an implementer overrides this.
         */
        @Override
        default void showToast(String msg)
        {

        }

        void onCategorySucceed(List<CategoryFirstBean> data);

        void onError(Object statusCode, String message);
    }

}
