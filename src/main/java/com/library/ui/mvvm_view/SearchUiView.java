/*
 * Declares the result methods for a search screen: loading history, hot keywords and keyword
 * completion, and deleting history, each a success and error pair.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.search.SearchHistoryMangerBean;
import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;

import java.util.List;

public interface SearchUiView extends ICommonView {

    void onSearchHistoryListSuccess(SearchHistoryMangerBean searchHistoryMangerBean);

    void onSearchHistoryListError(Object o, String msg);

    /**
     * Receives a list of SearchHotBean, not a SearchKeysWordsListBean.
     */
    void onKeyWordsListSuccess(List<SearchHotBean> searchKeysWordsListBean);

    void onKeyWordsListError(Object o, String msg);

    void onSearchKeyWordCompleteSuccess(SearchKeysWordsListBean searchKeysWordsListBean);

    void onSearchKeyWordCompleteError(Object o, String msg);

    void onDeleteHistoryError(Object o, String msg);

    /**
     * Delete success gets the raw Response, not a parsed bean.
     */
    void onDeleteHistorySuccess(Response t);

    @Override
    default void showToast(String msg) {}
}
