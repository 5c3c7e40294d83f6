/*
 * Callbacks for account settings: results of the image code, the bind-phone code, phone and email
 * binding, password change and access-key requests, plus errors. Email binding has its own error
 * callback, and showToast does nothing unless overridden.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AuthCodeImgBean;

public interface AccountSetUiView extends ICommonView {

    void onImgCodeSucceed(Response<AuthCodeImgBean> response);

    void sendCodeByBindPhoneSucceed(Response response);

    void bindPhoneSucceed(Response response);

    void bindEmailSucceed(Response response);

    void bindEmailError(Object tag, String error);

    void onModifyPwdSuccess(Response response);

    void onAccessKeySucceed(Response response);

    void onError(Object tag, String error);

    default void showToast(String msg) {
    }

}
