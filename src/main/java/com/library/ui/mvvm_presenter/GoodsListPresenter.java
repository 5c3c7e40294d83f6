/*
 * Loads goods lists and search keyword suggestions for a goods list screen. Unlike the other
 * presenters, the caller supplies the endpoint path as accessUrl, so the same methods can reach
 * different endpoints. Two methods share GoodsListModel.requestGoodsList and differ only in which
 * view callbacks receive the result, so the view can tell a filter result from a plain list
 * result. Callbacks pass only the data payload and stop when isAttached is false.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;
import com.library.ui.mvvm_model.GoodsListModel;
import com.library.ui.mvvm_model.SearchModel;
import com.library.ui.mvvm_view.GoodsListUiView;

import java.util.TreeMap;

public class GoodsListPresenter extends MVVMPresenter<GoodsListUiView> {

    /**
     * 根据条件筛选商品列表
     */
    public void requestFilterList(TreeMap<String, Object> treeMap, String accessUrl) {
        // This is the same request as requestNewGoodsList; only the callbacks differ, and here
        // they are onFilterSuccess and onFilterError.
        ModelFactory.getModel(GoodsListModel.class).requestGoodsList(treeMap, getView().getLifecycleOwner(), accessUrl, new HttpCallback<Response<GoodsListManagerBean>>() {

            @Override
            public void onSuccess(Response<GoodsListManagerBean> response) {
                if (!isAttached()) return;
                getView().onFilterSuccess(response.getData());
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onFilterError(tag, errorMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 获取商品列表
     */
    public void requestNewGoodsList(TreeMap<String, Object> treeMap, String accessUrl) {
        ModelFactory.getModel(GoodsListModel.class).requestGoodsList(treeMap, getView().getLifecycleOwner(), accessUrl, new HttpCallback<Response<GoodsListManagerBean>>() {

            @Override
            public void onSuccess(Response<GoodsListManagerBean> response) {
                if (!isAttached()) return;
                // No success-flag check is made, so whatever getData returns, including null, is
                // passed to onListSuccess.
                getView().onListSuccess(response.getData());
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onListError(tag, errorMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 搜索关键字补全
     */
    public void requestSearchKeyWordComplete(TreeMap<String, Object> treeMap, String accessUrl) {
        // Keyword completion goes through SearchModel with the caller's accessUrl and the same
        // TreeMap parameters.
        ModelFactory.getModel(SearchModel.class).queryKeyWordsComplete(treeMap, getView().getLifecycleOwner(), accessUrl, new HttpCallback<Response<SearchKeysWordsListBean>>() {

            @Override
            public void onSuccess(Response<SearchKeysWordsListBean> response) {
                if (!isAttached()) return;
                getView().onSearchKeyWordCompleteSuccess(response.getData());
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onSearchKeyWordCompleteError(tag, errorMsg);
            }

            // Cancelled requests get no view callback.
            @Override
            public void onCancel() {
            }
        });
    }
}
