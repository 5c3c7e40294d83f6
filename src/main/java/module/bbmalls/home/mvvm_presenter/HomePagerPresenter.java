/*
 * Drives the home screen: each public method sends one request through a model taken from
 * ModelFactory and forwards the reply to the attached HomePagerMvvmView, dropping replies that
 * arrive after the view has detached. Every method reads getView().getLifecycleOwner() when it is
 * called, so a view must be attached at that point. The floor goods calls share mFloorSettingId:
 * showSpuBySettingId and selectSpuTypeShowSort overwrite it. Their replies, together with those of
 * requestHomePageGoodsList, are shown only if their settingId still matches it. Only some methods
 * check replies against isISuccess(), and several requests ignore errors entirely.
 */
package module.bbmalls.home.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.ViewPopUpListBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import module.bbmalls.home.bean.HomeDefaultWordBean;
import module.bbmalls.home.bean.HomeFloorBean;
import module.bbmalls.home.bean.HomePagerManagerBean;
import module.bbmalls.home.mvvm_model.HomePagerModel;
import module.bbmalls.home.mvvm_view.HomePagerMvvmView;

/**
 * 首页
 */
public class HomePagerPresenter extends MVVMPresenter<HomePagerMvvmView> {
    /** settingId of the floor tab last asked for; answers for an earlier tab are dropped. */
    private Object mFloorSettingId;

    /**获取配置*/
    public void requestHomePageInfo() {
        // Config is fetched with the path "page/getNativeConfig" through the model's own builder,
        // which fills in the home page id.
        ModelFactory.getModel(HomePagerModel.class).requestHomePageInfo(getView().getLifecycleOwner(), "page/getNativeConfig",
                new HttpCallback<Response<HomePagerManagerBean>>() {
                    @Override
                    public void onSuccess(Response<HomePagerManagerBean> response) {
                        if (!isAttached()) return;
                        // A reply with isISuccess() false produces no view call at all; the view
                        // learns of a failure only through onError.
                        if (response.isISuccess()) {
                            // 回显
                            getView().onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onError(msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**消息中心*/
    public void requestMessageCenterList() {
        ModelFactory.getModel(HomePagerModel.class).requestMessageCenterList(getView().getLifecycleOwner(), new HttpCallback<Response<MessageCenterBean>>() {
            @Override
            public void onSuccess(Response<MessageCenterBean> response) {
                if (!isAttached()) return;
                // Data is forwarded without checking isISuccess(), so the view has to handle a
                // failed reply's data itself.
                getView().onMessageCountSucceed(response.getData());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()){
                    // Unlike most error paths here, the code is passed on along with the message.
                    getView().onMessageCountError(code, msg);
                }
            }
        });
    }

    /**获取热门查询*/
    public void defaultWordlist() {
        ModelFactory.getModel(HomePagerModel.class).defaultWordlist(getView().getLifecycleOwner(), new HttpCallback<Response<List<HomeDefaultWordBean>>>() {
            @Override
            public void onSuccess(Response<List<HomeDefaultWordBean>> response) {
                if (!isAttached()) return;
                // The whole Response, not just its data, goes to the view, which leaves the
                // success check to the view.
                getView().onDefaultWordlistSucceed(response);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()){
                    getView().onDefaultWordlistError(code, msg);
                }
            }
        });
    }

    /**获取用户认证状态*/
    public void requestVerifyStatus() {
        // This lookup uses GoodsDetailsInfoModel instead of HomePagerModel.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus",
                new HttpCallback<Response<UserVerifyStatusBean>>() {
            @Override
            public void onSuccess(Response<UserVerifyStatusBean> response) {
                if (!isAttached()) return;
                getView().onCheckUserVerifyStatusSuccess(response.getData());
            }

            @Override
            public void onCancel() {

            }

            // Errors are dropped, and the view gets no callback when this lookup fails.
            @Override
            public void onError(Object code, String msg) {

            }
        });
    }

    /**商品分类楼层*/
    public void classFloorIsShow() {
        ModelFactory.getModel(HomePagerModel.class).classFloorIsShow(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/indexPageShow/classFloorIsShow", new HttpCallback<Response<List<HomeFloorBean>>>() {
            @Override
            public void onSuccess(Response<List<HomeFloorBean>> response) {
                if (!isAttached()) return;
                // Forwarded without an isISuccess() check; failures reported through onError do
                // not reach the view either.
                getView().onClassFloorIsShowSucceed(response.getData());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object code, String msg) {

            }
        });
    }

    /**商品模式楼层*/
    public void showSpuBySettingId(Map<String, Object> requestParams) {
        // Records this tab as the latest before sending, and keeps a local copy for the reply to
        // compare against. If requestParams has no settingId, both are null, and
        // Objects.equals(null, null) is true, so such a reply is still shown.
        final Object settingId = mFloorSettingId = requestParams.get("settingId");
        ModelFactory.getModel(HomePagerModel.class).showSpuBySettingId(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/indexPageShow/showSpuBySettingId",
                new HttpCallback<Response<GoodsListManagerBean>>() {
                    @Override
                    public void onSuccess(Response<GoodsListManagerBean> response) {
                        // Example: tab A sends settingId "a", then tab B sends "b" before A
                        // answers. mFloorSettingId is now "b", so Objects.equals("a", "b") is
                        // false and A's goods are not shown over B's.
                        if (!isAttached() || !Objects.equals(settingId, mFloorSettingId)) return;
                        if (response.isISuccess()) {
                            // 回显
                            getView().showSpuBySettingIdSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // Errors are not filtered by settingId, so a late failure from an earlier
                        // tab still reaches onError.
                        if (isAttached()) {
                            getView().onError(msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**获取商品*/
    public void requestHomePageGoodsList(Map<String, Object> requestParams) {
        // Reads settingId but does not update mFloorSettingId, so a page of goods is shown only
        // for the tab last chosen through showSpuBySettingId or selectSpuTypeShowSort.
        final Object settingId = requestParams.get("settingId");
        ModelFactory.getModel(HomePagerModel.class).requestHomePageGoodsList(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/indexPageShow/app/searchShowList",
                new HttpCallback<Response<GoodsListManagerBean>>() {
                    @Override
                    public void onSuccess(Response<GoodsListManagerBean> response) {
                        if (!isAttached() || !Objects.equals(settingId, mFloorSettingId)) return;
                        if (response.isISuccess()) {
                            // 回显
                            getView().requestHomePageGoodsListSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().onError(msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**首页弹窗*/
    public void viewPopUpList(Map<String, Object> requestParams) {
        ModelFactory.getModel(HomePagerModel.class).viewPopUpList(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/popupad/viewPopUpList", new HttpCallback<Response<List<ViewPopUpListBean>>>() {
            @Override
            public void onSuccess(Response<List<ViewPopUpListBean>> bean) {
                if (!isAttached()) return;
                // Pop-ups are shown only for a successful reply; errors produce no view call.
                if (bean.isISuccess()){
                    getView().onViewPopUpListSucceed(bean.getData());
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object code, String msg) {

            }
        });
    }

    /** 签收产品: 关闭 或 已读*/
    public void viewPopUpSign(Map<String, Object> requestParams) {
        // Reports a pop-up as closed or read; every callback is empty, so the result is neither
        // checked nor shown.
        ModelFactory.getModel(HomePagerModel.class).viewPopUpSign(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/popupad/viewPopUpSign", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response bean) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object code, String msg) {

            }
        });
    }

    /**获取促销商品*/
    public void showPromotionCSpu() {
        ModelFactory.getModel(HomePagerModel.class).showPromotionCSpu(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/indexPageShow/app/showPromotionCspu",
                new HttpCallback<Response<GoodsListManagerBean>>() {
            @Override
            public void onSuccess(Response<GoodsListManagerBean> response) {
                if (!isAttached()) return;
                // On success it hands the data over and returns, so the error call below is
                // skipped.
                if (response.isISuccess()) {
                    getView().showPromotionCSpuSuccess(response.getData());
                    return;
                }

                // A failed reply and a transport error both end in showPromotionCSpuError; here
                // the message comes from the response's getMsg().
                getView().showPromotionCSpuError(response.getMsg());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object code, String msg) {
                if (!isAttached()) return;
                getView().showPromotionCSpuError(msg);
            }
        });
    }

    /**首页楼层编辑商品*/
    public void selectSpuTypeShowSort(Map<String, Object> requestParams) {
        // Like showSpuBySettingId, this makes its settingId the latest. Replies to any earlier
        // floor request, including a pending requestHomePageGoodsList, are then dropped when they
        // arrive.
        final Object settingId = mFloorSettingId = requestParams.get("settingId");
        ModelFactory.getModel(HomePagerModel.class).selectSpuTypeShowSort(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/indexPageShow/app/selectSpuTypeShowSort",
                new HttpCallback<Response<GoodsListManagerBean>>() {
                    @Override
                    public void onSuccess(Response<GoodsListManagerBean> response) {
                        if (!isAttached() || !Objects.equals(settingId, mFloorSettingId)) return;
                        if (response.isISuccess()) {
                            // 回显
                            getView().selectSpuTypeShowSortSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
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
