/*
 * Issues two network requests for its attached view, each through a model taken from ModelFactory,
 * bound to the view's lifecycle owner and answered by an anonymous HttpCallback. Each callback
 * checks isAttached before touching the view, so a response that arrives after the view has
 * detached is dropped. The list request passes the caller's parameter map along. On success it
 * only clears the global loading indicator and hands nothing to the view, while its errors go to
 * the view's onError. The balance request takes no parameters and routes its payload or error to
 * the view's balance-specific callbacks.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;

import java.util.TreeMap;

import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.mvvm_model.LogoutAccountReasonTypeModel;
import module.bbmalls.me.mvvm_model.MyWalletModel;
import module.bbmalls.me.mvvm_view.LogoutAccountReasonTypeUiView;

public class LogoutAccountReasonTypePresenter extends MVVMPresenter<LogoutAccountReasonTypeUiView> {
    public void requestLogoutAccountReasonType(TreeMap<String, Object> params) {
        // getView() is called at once here, so the presenter must already be attached when this
        // method runs; the isAttached checks below only guard the later asynchronous callbacks.
        ModelFactory.getModel(LogoutAccountReasonTypeModel.class).requestAddressManage(params, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/app/list",
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        // The indicator is dismissed before the attach check, so it clears even
                        // when the view is gone; the onError path below does not dismiss it.
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) {
                            return;
                        }
                    }

                    @Override
                    public void onError(Object code, String error) {
                        // After the attach check, transport failures go to the view's general
                        // onError with the code and message unchanged.
                        if (!isAttached()) {
                            return;
                        }
                        getView().onError(code, error);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 请求钱包余额
     */
    public void requestWalletBalance() {
        ModelFactory.getModel(MyWalletModel.class).requestWalletBalance(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/amount",
                new HttpCallback<Response<MyWalletBalanceBean>>() {
                    @Override
                    public void onSuccess(Response<MyWalletBalanceBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // getData is forwarded without an isSuccess check, so any check on the
                        // business status is left to the view.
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
}
