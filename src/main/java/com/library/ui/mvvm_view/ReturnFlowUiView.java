/*
 * Declares the result methods for a return flow: loading shopping companies as a list of beans,
 * and adding an express bill, each with an error partner.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.returnflow.ShoppingCompanyListBean;

import java.util.List;

public interface ReturnFlowUiView extends ICommonView {
    void  onShoppingCompanyListSucceed(List<ShoppingCompanyListBean> shoppingCompanyListBeans);

    void onShoppingCompanyListError(Object o, String msg);

    void onAddExpressBillSucceed(Response response);

    void onAddExpressBillError(Object o, String msg);

    @Override
    default void showToast(String msg) {}
}
