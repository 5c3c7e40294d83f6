/*
 * Declares the result methods for registration, logging in, fetching an access key and requesting
 * user info, each a success and error pair.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;

public interface RegisterUiView  extends ICommonView {
    void onRegisterSuccess(Response RegisterSuccess);

    void onRegisterError(Object o, String msg);

    void onLoginSucceed(LoginInfoBean loginInfoBean);

    void onLoginError(Object o, String msg);

    /**
     * Access key success also receives an int type alongside the response.
     */
    void getAccessKeySucceed(Response registerSuccess,int type);

    void getAccessKeyError(Object o, String msg);

    void onRequestUserError(Object o, String msg);

    void onRequestUserSucceed(UserInfoBean userInfoBean);

    @Override
    default void showToast(String msg) {}
}
