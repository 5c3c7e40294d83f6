/*
 * Declares a success and an error method for loading the after-sale list and for revoking an
 * order.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.aftersalelist.AfterSaleManagerBean;

public interface AfterSaleListUiView extends ICommonView {

    void onAfterSaleListSucceed(AfterSaleManagerBean afterSaleManagerBean);

    void onAfterSaleListError(Object o, String msg);

    /**
     * Revoke success gets the raw Response rather than a parsed bean.
     */
    void onRevokeOrderSucceed(Response response);

    void onRevokeOrderError(Object o, String msg);

    @Override
    default void showToast(String msg) {}

}
