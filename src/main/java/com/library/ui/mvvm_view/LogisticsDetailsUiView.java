/*
 * Declares one success and one error method for loading logistics details, with a no-op toast
 * default.
 */
package com.library.ui.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.logistics.LogisticsManagerBean;

public interface LogisticsDetailsUiView extends ICommonView {

    void onListSuccess(LogisticsManagerBean logisticsManagerBean);

    void onListError(Object o, String msg);

    @Override
    default void showToast(String msg) {}
}
