/*
 * Callback contract for the home page's requests, with one method per result: the page layout,
 * class floors, several goods-list variants, pop-ups, search default words, message counts,
 * promotion goods and user verification status. Errors come through the shared onError(String) or
 * through a dedicated error callback for default words, message count and promotion goods.
 * showToast is a no-op by default, so an implementer must override it to show anything.
 */
package module.bbmalls.home.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.ViewPopUpListBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;

import java.util.List;

import module.bbmalls.home.bean.HomeDefaultWordBean;
import module.bbmalls.home.bean.HomeFloorBean;
import module.bbmalls.home.bean.HomePagerManagerBean;

public interface HomePagerMvvmView extends ICommonView {

    @Override
    default void showToast(String msg) {

    }

    void onSuccess(HomePagerManagerBean managerBean);

    void onError(String msg);

    void showSpuBySettingIdSuccess(GoodsListManagerBean data);

    void onClassFloorIsShowSucceed(List<HomeFloorBean> homeFloorList);

    void requestHomePageGoodsListSuccess(GoodsListManagerBean data);

    void selectSpuTypeShowSortSuccess(GoodsListManagerBean data);

    void onViewPopUpListSucceed(List<ViewPopUpListBean> viewPopUpBeans);

    void onDefaultWordlistError(Object code, String msg);

    void onMessageCountSucceed(MessageCenterBean messageCount);

    void onMessageCountError(Object code, String msg);

    void showPromotionCSpuSuccess(GoodsListManagerBean data);

    void showPromotionCSpuError(String msg);

    /**
     * Gets the whole Response, not just its data, so the implementer has to check the response
     * status itself.
     */
    void onDefaultWordlistSucceed(Response<List<HomeDefaultWordBean>> listResponse);

    void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean data);
}
