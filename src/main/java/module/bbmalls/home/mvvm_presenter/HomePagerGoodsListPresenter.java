/*
 * Fetches the home page goods list for a HomePagerGoodsListMvvmView. The request goes through the
 * HomePagerGoodsListModel taken from ModelFactory, and each outcome is reported back to the view
 * as onSuccess or onError, but only while the view is still attached.
 */
package module.bbmalls.home.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.goodslist.GoodsListManagerBean;

import java.util.Map;

import module.bbmalls.home.mvvm_model.HomePagerGoodsListModel;
import module.bbmalls.home.mvvm_view.HomePagerGoodsListMvvmView;

/**
 * 首页商品列表
 */
public class HomePagerGoodsListPresenter extends MVVMPresenter<HomePagerGoodsListMvvmView> {

    /**获取首页商品列表*/
    public void requestHomePageGoodsList(Map<String, Object> requestParams) {
        // The lifecycle owner is read from the view when the call is made, so a view has to be
        // attached at that moment. The API path is fixed here, and requestParams are passed on as
        // given.
        ModelFactory.getModel(HomePagerGoodsListModel.class).requestHomePageGoodsList(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/indexPageShow/app/searchShowList",
                new HttpCallback<Response<GoodsListManagerBean>>() {
                    @Override
                    public void onSuccess(Response<GoodsListManagerBean> response) {
                        // A reply that arrives after the view has detached is dropped. A reply
                        // with isISuccess() false is passed to the view as an error.
                        if (!isAttached()) return;
                        if (response.isISuccess()) {
                            // 回显
                            getView().onSuccess(response.getData());
                        } else {
                            // The reply's own message is not read, so the view gets an empty
                            // string.
                            getView().onError("");
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // Forwards the message only; the code argument is not passed on.
                        if (isAttached()) {
                            getView().onError(msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
