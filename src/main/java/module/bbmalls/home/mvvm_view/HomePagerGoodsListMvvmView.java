/*
 * Callback contract for a goods-list screen: results arrive as a GoodsListManagerBean or an error
 * message, and toasts do nothing by default.
 */
package module.bbmalls.home.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.goodslist.GoodsListManagerBean;

public interface HomePagerGoodsListMvvmView extends ICommonView {

    @Override
    default void showToast(String msg) {

    }

    void onSuccess(GoodsListManagerBean managerBean);

    void onError(String msg);
}
