/*
 * Fetches the wallet's bank list for BankListUiView and hands the list over when the call returns.
 * The request is bound to the view's lifecycle owner.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.List;

import module.bbmalls.me.bean.BankListBean;
import module.bbmalls.me.mvvm_model.BankListModel;
import module.bbmalls.me.mvvm_view.BankListUiView;

public class BankListPresenter extends MVVMPresenter<BankListUiView> {

    public void requestBankList() {

        // No request parameters are sent; the model receives only the owner, the path and the
        // callback.
        ModelFactory.getModel(BankListModel.class).requestBankList(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/wallet/app/bankList", new HttpCallback<Response<List<BankListBean>>>() {
            @Override
            public void onSuccess(Response<List<BankListBean>> data) {
                if (!isAttached()) {
                    return;
                }

                // The list is passed without checking the response's success flag, so a rejected
                // result still reaches onSuccess with whatever getData() holds.
                getView().onSuccess(data.getData());
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) {
                    getView().onError(code, msg);
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
