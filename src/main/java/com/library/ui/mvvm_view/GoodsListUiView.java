/*
 * Declares the result methods for a goods list screen: the list itself, a filter request that
 * yields the same GoodsListManagerBean type, and search keyword completion, each with an error
 * partner.
 */
package com.library.ui.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;

public interface GoodsListUiView extends ICommonView {


    void onListSuccess(GoodsListManagerBean goodsListManagerBean);

    void onListError(Object o, String msg);

    void onFilterSuccess(GoodsListManagerBean goodsListManagerBean);

    void onFilterError(Object o, String msg);

    void onSearchKeyWordCompleteSuccess(SearchKeysWordsListBean searchKeysWordsListBean);

    void onSearchKeyWordCompleteError(Object o, String msg);

    @Override
    default void showToast(String msg) {}
}
