/*
 * Callback contract that MainPresenter uses to deliver request results, one method for each
 * request.
 */
package com.module.main.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.bean.pay.PaySettingBean;

public interface MainUiView extends ICommonView {
    /**
     * 获取省市区信息
     * @param areaJson
     */
    void onDownAddressSucceed(String areaJson);

    /**
     * 支付配置查询结果
     * @param isPrivate
     */
    void onCheckPrivateSuccess(PaySettingBean isPrivate);

    /**
     * 查询购物车数量
     * @param num
     */
    void onShoppingCartCount(ShoppingCartItemCountBean num);

    /**
     * app版本号和更新内容
     * @param updates
     */
    void appVersionConfigSuccess(AppUpdateConfigRes updates);

    /**
     * This empty default means implementers need not override showToast, and toasts sent through
     * this view are dropped unless they do.
     */
    @Override
    default void showToast(String msg) {

    }
}
