/*
 * Defines what a screen showing brands and categories must accept from BrandPresenter: brand data,
 * the category list, and separate error callbacks for each request.
 */
package module.bbmalls.classify.mvvm_view;

import com.library.common.mvvm.ICommonView;

import java.util.List;

import module.bbmalls.classify.bean.category.CategoryFirstBean;

public interface BrandView extends ICommonView
{

    @Override
    default void showToast(String msg)
    {

    }

    /**
     * 获取品牌成功
     *
     * @param data
     */
    void onBrandSucceed(Object data);

    /**
     * 获取商品类目
     *
     * @param data
     */
    void onCategorySucceed(List<CategoryFirstBean> data);

    void onError(Object statusCode, String message);

    void onCategoryError(Object statusCode, String message);

}
