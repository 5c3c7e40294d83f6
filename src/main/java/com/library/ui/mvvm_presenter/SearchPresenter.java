/*
 * Backs the search page: it loads the user's search history, keyword completions and hot keywords,
 * and clears the history. Each method gets a SearchModel from ModelFactory, passes it the view's
 * lifecycle owner and a service path, and forwards success or error to SearchUiView only while the
 * presenter is attached. onCancel does nothing. Keyword completion is the only request whose path
 * comes from the caller rather than being fixed here.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.search.SearchHistoryMangerBean;
import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;
import com.library.ui.mvvm_model.SearchModel;
import com.library.ui.mvvm_view.SearchUiView;

import java.util.List;
import java.util.TreeMap;

/**
 * 描述：搜索页面请求逻辑处理
 */
public class SearchPresenter extends MVVMPresenter<SearchUiView> {

    /**
     * requestParams go through unchanged, and the view receives the SearchHistoryMangerBean
     * unwrapped from the response.
     */
    public void requestSearchHistory(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(SearchModel.class)
                .querySearchHistoryList(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/indexPageShow/app/searchHistoryList",
                        new HttpCallback<Response<SearchHistoryMangerBean>>() {
                            @Override
                            public void onSuccess(Response<SearchHistoryMangerBean> response) {
                                if (isAttached()) {
                                    getView().onSearchHistoryListSuccess(response.getData());
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onSearchHistoryListError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }


    /**
     * 请求搜索关键字补全
     *
     * @param requestParams
     */
    public void requestSearchKeyWordComplete(TreeMap<String, Object> requestParams, String serviceName) {
        // serviceName is used as the request path, so the caller chooses the endpoint. It is
        // handed to the model without any check, and a null or empty value goes through as is.
        ModelFactory.getModel(SearchModel.class)
                .queryKeyWordsComplete(requestParams,
                        getView().getLifecycleOwner(),
                        serviceName,
                        new HttpCallback<Response<SearchKeysWordsListBean>>() {
                            @Override
                            public void onSuccess(Response<SearchKeysWordsListBean> response) {
                                if (isAttached()) {
                                    // Only the SearchKeysWordsListBean payload is forwarded; the
                                    // view never sees the envelope on success.
                                    getView().onSearchKeyWordCompleteSuccess(response.getData());
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onSearchKeyWordCompleteError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    /**
     * 热门关键字
     *
     * @param requestParams
     */
    public void requestHotKeyWords(TreeMap<String, Object> requestParams) {
        // Hot keywords come back as a List of SearchHotBean, and the view receives exactly
        // response.getData().
        ModelFactory.getModel(SearchModel.class)
                .queryKeyWordsList(requestParams,
                        getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/indexPageShow/app/keyWordlist",
                        new HttpCallback<Response<List<SearchHotBean>>>() {
                            @Override
                            public void onSuccess(Response<List<SearchHotBean>> response) {
                                if (isAttached()) {
                                    getView().onKeyWordsListSuccess(response.getData());
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onKeyWordsListError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    /**
     * 删除搜索历史
     *
     */
    public void requestDeleteHistory() {
        // Clearing history sends no parameters, and the raw Response reaches
        // onDeleteHistorySuccess. The presenter does not reload the history afterwards, so any
        // refresh is left to the view.
        ModelFactory.getModel(SearchModel.class)
                .queryDeleteHistory(getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/indexPageShow/cleanUserHistoryList",
                        new HttpCallback<Response>() {
                            @Override
                            public void onSuccess(Response response) {
                                if (isAttached()) {
                                    getView().onDeleteHistorySuccess(response);
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onKeyWordsListError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }
}
