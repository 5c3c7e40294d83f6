/*
 * Declares the same pair as the logistics details view, also delivering a LogisticsManagerBean,
 * for a list screen.
 */
package com.library.ui.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.logistics.LogisticsManagerBean;

public interface LogisticsListUiView extends ICommonView {

    void onListSuccess(LogisticsManagerBean logisticsManagerBean);

    void onListError(Object o, String msg);

    @Override
    default void showToast(String msg) {}
}
