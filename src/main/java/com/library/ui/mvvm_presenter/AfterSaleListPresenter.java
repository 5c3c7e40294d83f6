/*
 * Sends after-sale order requests for a list screen: one call fetches a page of after-sale orders
 * and another revokes one. Each method takes its request parameters as a TreeMap and passes them
 * to AfterSaleListModel, together with the view's lifecycle owner and a fixed endpoint path. The
 * callback result then goes to a matching success or error method on AfterSaleListUiView. Every
 * callback checks isAttached first, so nothing reaches the view once that returns false.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.aftersalelist.AfterSaleManagerBean;
import com.library.ui.mvvm_model.AfterSaleListModel;
import com.library.ui.mvvm_view.AfterSaleListUiView;

import java.util.TreeMap;

/**
 * 售后单列表
 */
public class AfterSaleListPresenter extends MVVMPresenter<AfterSaleListUiView> {

    /**
     * 获取售后单列表
     */
    public void requestAfterSaleList(TreeMap<String, Object> treeMap) {
        // On success only the data payload reaches the view, and the Response wrapper itself is
        // dropped.
        ModelFactory.getModel(AfterSaleListModel.class).queryAfterSaleList(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/reverseOrderCmd/app/queryReverseOrderPageList", new HttpCallback<Response<AfterSaleManagerBean>>() {

            @Override
            public void onSuccess(Response<AfterSaleManagerBean> response) {
                if (!isAttached()) return;
                getView().onAfterSaleListSucceed(response.getData());
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onAfterSaleListError(tag, errorMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 撤销售后单
     */
    public void requestRevokeAfterSaleOrder(TreeMap<String, Object> treeMap) {
        ModelFactory.getModel(AfterSaleListModel.class).queryRevokeAfterSaleOrder(treeMap, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/reverseOrderCmd/app/revoke", new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                // Unlike the list call, the whole untyped Response goes to the view without a
                // success-flag check, so any such check is left to the view.
                getView().onRevokeOrderSucceed(response);
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onRevokeOrderError(tag, errorMsg);
            }

            // Cancellation is ignored, so a cancelled revoke produces neither a success nor an
            // error on the view.
            @Override
            public void onCancel() {
            }
        });
    }
}
