/*
 * Loads the data behind a wallet screen: balance, income statistics, the user's verification
 * status and whether the recharge and withdraw buttons should show. Each method fires one
 * independent request through a model from ModelFactory, bound to the view's lifecycle owner, and
 * the results may come back in any order. Every callback drops its result if the view has
 * detached. Otherwise it forwards the payload or error to a view callback kept for that request
 * alone, so the view can tell the four streams apart. No method here checks response.isSuccess.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.HashMap;

import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.bean.MyWalletIncomeBean;
import module.bbmalls.me.mvvm_model.MyWalletModel;
import module.bbmalls.me.mvvm_view.MyWalletUiView;

public class MyWalletPresenter extends MVVMPresenter<MyWalletUiView> {
    /**
     * 请求钱包余额
     */
    public void requestWalletBalance() {
        // getView is read right away, so call this only while the view is attached; the balance
        // data is passed on as getData returns it.
        ModelFactory.getModel(MyWalletModel.class).requestWalletBalance(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/amount",
                new HttpCallback<Response<MyWalletBalanceBean>>() {
                    @Override
                    public void onSuccess(Response<MyWalletBalanceBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onBalanceSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object code, String error) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onBalanceError(code, error);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 钱包收入统计
     */
    public void requestWalletIncome() {
        // The statistics arrive as one MyWalletIncomeBean; nothing is computed here.
        ModelFactory.getModel(MyWalletModel.class).requestWalletIncome(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/StatisticSettlementOrder",
                new HttpCallback<Response<MyWalletIncomeBean>>() {
                    @Override
                    public void onSuccess(Response<MyWalletIncomeBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onIncomeSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object code, String error) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onIncomeError(code, error);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 查询用户认证状态
     */
    public void requestVerifyStatus(final int viewId) {
        // viewId is captured by the callback and echoed back on success, so the view can match the
        // result to whatever asked for it; the error callback does not carry it. The model used
        // here is GoodsDetailsInfoModel, not MyWalletModel.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus", new HttpCallback<Response<UserVerifyStatusBean>>() {
            @Override
            public void onSuccess(Response<UserVerifyStatusBean> response) {
                if (!isAttached()) {
                    return;
                }
                getView().onCheckUserVerifyStatusSuccess(response.getData(), viewId);
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onCheckUserVerifyStatusError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * @notes：是否展示充值提现按钮
     */
    public void requestShowRechargeAndWithdraw() {
        // The payload is a string-to-string map passed on as returned; its keys are decided by the
        // server.
        ModelFactory.getModel(MyWalletModel.class).requestShowRechargeAndWithdraw(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/rechargeWithdrawShow", new HttpCallback<Response<HashMap<String, String>>>() {
            @Override
            public void onSuccess(Response<HashMap<String, String>> response) {
                if (!isAttached()) {
                    return;
                }
                getView().onIsShowRechargeAndWithdrawSuccess(response.getData());
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onIsShowRechargeAndWithdrawError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
