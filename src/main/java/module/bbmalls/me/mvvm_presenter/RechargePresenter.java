/*
 * Starts an online recharge by posting the caller's parameters through RechargeModel and passing
 * the returned payment information, or the error, to the view; results that arrive after the view
 * detaches are ignored.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.pay.CreatePayInfoBean;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.RechargeModel;
import module.bbmalls.me.mvvm_view.RechargeUiView;

public class RechargePresenter extends MVVMPresenter<RechargeUiView> {
    /**
     * @notes：充值
     */
    public void requestRecharge(TreeMap<String, Object> params) {
        // getView is called at once, so the presenter must be attached when this runs.
        ModelFactory.getModel(RechargeModel.class).requestRecharge(params, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/recharge",
                new HttpCallback<Response<CreatePayInfoBean>>() {
                    @Override
                    public void onSuccess(Response<CreatePayInfoBean> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // The CreatePayInfoBean payload is forwarded without an isSuccess check,
                        // so any business-status handling belongs to the view.
                        getView().onCreatePayInfoSuccess(response.getData());

                    }

                    @Override
                    public void onError(Object code, String error) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onCreatePayInfoError(code, error);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
