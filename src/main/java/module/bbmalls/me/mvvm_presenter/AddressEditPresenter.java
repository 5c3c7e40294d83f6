/*
 * Issues the address editor's requests through AddressEditModel: load one address, add, update,
 * delete, and parse free text into an address. Each request passes the view's lifecycle owner and
 * a fixed endpoint path. Every callback here dismisses the shared loading indicator on success,
 * error and cancel, and does so before any attach check, so the indicator is closed however the
 * request ends. Results reach AddressEditContract.View only while isAttached() is true, and each
 * operation has its own success and error methods on the view.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;

import java.util.TreeMap;

import module.bbmalls.me.bean.AddressDetailsBean;
import module.bbmalls.me.mvvm_contract.AddressEditContract;
import module.bbmalls.me.mvvm_model.AddressEditModel;

public class AddressEditPresenter extends MVVMPresenter<AddressEditContract.View> {

    /**
     * 获取收货地址详情
     */
    public void requestAddressDetails(TreeMap<String, Object> treeMap) {
        // On success only result.getData() is handed over, so the view does not see the response
        // code or message.
        ModelFactory.getModel(AddressEditModel.class).requestAddressDetails(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/app/detail", new HttpCallback<Response<AddressDetailsBean>>() {
            @Override
            public void onSuccess(Response<AddressDetailsBean> result) {
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                getView().onAddressDetailsSuccess(result.getData());
            }

            @Override
            public void onError(Object code, String msg) {
                LoadingManager.get().dismissLoading();

                if (isAttached()) {
                    getView().onAddressDetailsError(code, msg);
                }
            }

            @Override
            public void onCancel() {
                // Cancellation dismisses the loading indicator but calls no view method.
                LoadingManager.get().dismissLoading();
            }
        });
    }


    /**
     * 添加地址
     */
    public void requestAddAddress(TreeMap<String, Object> treeMap) {

        // Posts to the V2 add endpoint. Unlike the details call, it passes the full Response to
        // the view rather than only its data.
        ModelFactory.getModel(AddressEditModel.class).requestAddAddress(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/app/add/V2", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response result) {
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                getView().addUserAddressSuccess(result);
            }

            @Override
            public void onError(Object code, String msg) {
                LoadingManager.get().dismissLoading();
                if (isAttached()) {
                    getView().addUserAddressError(code, msg);
                }
            }

            @Override
            public void onCancel() {
                LoadingManager.get().dismissLoading();
            }
        });
    }


    /**
     * 编辑地址
     */
    public void requestModifyAddress(TreeMap<String, Object> treeMap) {
        // Uses the V2 update endpoint and, like add, hands the full Response to
        // modifyAddressSuccess.
        ModelFactory.getModel(AddressEditModel.class).requestEditAddress(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/app/update/V2", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                getView().modifyAddressSuccess(data);
            }

            @Override
            public void onError(Object code, String msg) {
                LoadingManager.get().dismissLoading();
                if (isAttached()) {
                    getView().modifyAddressError(code, msg);
                }
            }

            @Override
            public void onCancel() {
                LoadingManager.get().dismissLoading();
            }
        });
    }


    /**
     * 删除地址
     */
    public void requestDeleteAddress(TreeMap<String, Object> treeMap) {
        // Delete follows the same order as the other address calls: dismiss first, then check the
        // attachment, then notify the view.
        ModelFactory.getModel(AddressEditModel.class).requestDeleteAddress(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/app/delete", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                getView().deleteAddressSuccess(data);
            }

            @Override
            public void onError(Object code, String msg) {
                LoadingManager.get().dismissLoading();
                if (isAttached()) {
                    getView().deleteAddressError(code, msg);
                }
            }

            @Override
            public void onCancel() {
                LoadingManager.get().dismissLoading();
            }
        });
    }

    /**
     * showTipsShow and addressText are not sent with the request. The callback captures them and
     * hands them back unchanged with the result, and showTipsShow also with the error, so the view
     * gets the context of the call that produced each answer.
     */
    public void recognitionAddress(TreeMap<String, Object> treeMap,boolean showTipsShow,String addressText) {
        ModelFactory.getModel(AddressEditModel.class).recognitionAddress(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/baseData/api/cityRegion/recognitionAddress", new HttpCallback<Response<AddressDetailsBean>>() {
            @Override
            public void onSuccess(Response<AddressDetailsBean> data) {
                LoadingManager.get().dismissLoading();
                if (!isAttached()) {
                    return;
                }
                getView().onRecognitionAddressSuccess(data,showTipsShow,addressText);
            }

            @Override
            public void onError(Object code, String msg) {
                LoadingManager.get().dismissLoading();
                if (isAttached()) {
                    getView().onRecognitionAddressError(code, msg,showTipsShow);
                }
            }

            @Override
            public void onCancel() {
                LoadingManager.get().dismissLoading();
            }
        });
    }
}
