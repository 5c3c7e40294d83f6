/*
 * Backs offline recharge: it fetches the company bank account information and submits the caller's
 * voucher parameters. Both requests go through OffLineModel with the view's lifecycle owner. Each
 * result or error is forwarded to its own view callback unless the view has detached. The two
 * calls share no state, so their order is up to the view.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.me.bean.CompanyBankInfoBean;
import module.bbmalls.me.mvvm_model.OffLineModel;
import module.bbmalls.me.mvvm_view.OffLineUiView;

public class OffLinePresenter extends MVVMPresenter<OffLineUiView> {

    /**
     * @notes：公司银行账户信息
     */
    public void requestCompanyBank() {
        ModelFactory.getModel(OffLineModel.class).requestCompanyBank(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/getCompanyBankInfo", new HttpCallback<Response<CompanyBankInfoBean>>() {
            @Override
            public void onSuccess(Response<CompanyBankInfoBean> response) {
                if (!isAttached()) {
                    return;
                }
                // The bank info from getData goes to the view without an isSuccess check.
                getView().onCompanyBankInfoSuccess(response.getData());
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onCompanyBankInfoError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 线下充值凭证提交
     */
    public void requestSubmit(TreeMap<String, Object> params) {
        // params are sent with the voucher path. The full Response, not just its data, goes to
        // onSubmitSuccess, leaving the business-status check to the view.
        ModelFactory.getModel(OffLineModel.class).requestSubmit(params, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/offlineVoucher",
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onSubmitSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String error) {
                        if (!isAttached()) {
                            return;
                        }
                        getView().onSubmitError(code, error);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
