/*
 * Loads the user's address list, checks the user's verification status and batch-deletes
 * addresses. Each request uses a model from ModelFactory bound to the view's lifecycle owner. The
 * verification check uses GoodsDetailsInfoModel from the shared UI library rather than an address
 * model. Every callback stops at isAttached() before calling AddressManageContract.View.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.bean.AddressManagerBean;
import module.bbmalls.me.mvvm_contract.AddressManageContract;
import module.bbmalls.me.mvvm_model.AddressManageModel;

public class AddressManagePresenter extends MVVMPresenter<AddressManageContract.View> {

    /**
     * 请求地址列表
     */
    public void requestAddressList(TreeMap<String, Object> treeMap) {

        ModelFactory.getModel(AddressManageModel.class).requestAddressManage(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/app/list", new HttpCallback<Response<AddressManagerBean>>() {
            @Override
            public void onSuccess(Response<AddressManagerBean> result) {
                // This is the only place in this class that dismisses the loading indicator, and
                // only on success; onError and onCancel here do not dismiss it.
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                getView().onGetAddressSucceed(result.getData());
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


    /**
     * 检查用户实人认证状态
     */
    public void requestVerifyStatus() {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus", new HttpCallback<Response<UserVerifyStatusBean>>() {
            @Override
            public void onSuccess(Response<UserVerifyStatusBean> data) {
                if (!isAttached()) {
                    return;
                }
                // Only the verification payload, not the wrapping Response, goes to the view.
                getView().onCheckUserVerifyStatusSuccess(data.getData());
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) {
                    getView().onCheckUserVerifyStatusError(code, msg);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 批量删除地址
     */
    public void batchDeleteAddress(TreeMap<String, Object> requestMap, List<String> selectedAddress) {
        // selectedAddress is not part of the request; requestMap is. The callback captures the
        // list and passes it back on success, which ties the result to the selection that was
        // made.
        ModelFactory.getModel(AddressManageModel.class).batchDeleteAddress(requestMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/app/batchDelete", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                if (!isAttached()) {
                    return;
                }
                // isISuccess() decides the outcome. A false result goes to onError with the
                // server's code and message, the same path as a failed call.
                if (data.isISuccess()) {
                    getView().batchDeleteAddressSuccess(selectedAddress);
                } else {
                    getView().onError(data.getCode(),data.getMsg());
                }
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
