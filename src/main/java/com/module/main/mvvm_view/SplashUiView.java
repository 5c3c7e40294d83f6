/*
 * Callback contract that SplashPresenter uses for the splash ad and agreement results.
 */
package com.module.main.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.RegisterAgreementBean;
import com.module.main.bean.SplashAvdBean;

import java.util.List;

public interface SplashUiView extends ICommonView {

    void onAvdSuccess(SplashAvdBean avdBean);

    /**
     * object is either the server code from a response with no data or the error object from a
     * transport failure.
     */
    void onAvdError(Object object, String msg);

    void onAboutError(Object object, String msg);

    void onGetRegisterAgreementSucceed ( Response<List<RegisterAgreementBean>> response);

    /**
     * Toasts are ignored unless the implementer overrides this method.
     */
    @Override
    default void showToast(String msg) {

    }
}
