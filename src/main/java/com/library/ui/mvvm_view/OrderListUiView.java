/*
 * Declares only an order check result and a reverse switch result, neither with an error method.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

public interface OrderListUiView extends ICommonView {

    void orderCheckSuccess(Response<Boolean> response);

    void onReverseSwitchSuccess(Response response);

    @Override
    default void showToast(String msg) {}
}
