/*
 * Declares the result methods for resetting a password: sending a code, fetching an access key,
 * resetting, and loading and validating an image code, each a success and error pair.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;

public interface ForgetPwdUiView  extends ICommonView {
    void onSengCodeBySuccess(Response response);

    void onSengCodeByError(Object o, String msg);

    void onAccessKeySucceed(Response response);

    void onAccessKeyError(Object o, String msg);

    void onResetPwdSuccess(Response response);

    void onResetPwdError(Object o, String msg);


    /**
     * Receives the whole typed Response, while validImgAuthCodeSucceed below receives an unwrapped
     * bean.
     */
    void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> authCodeImgBeanResponse);

    void getAuthCodeImgError(Object o, String msg);

    void validImgAuthCodeSucceed(AuthCodeImgValidBean authCodeImgBeanResponse);

    void validImgAuthCodeError(Object o, String msg);

    @Override
    default void showToast(String msg) {}

}
