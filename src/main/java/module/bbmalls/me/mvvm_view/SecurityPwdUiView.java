/*
 * Callbacks for setting the email, changing the login and payment passwords, and reading the pay
 * settings; each change has its own success and error method. By default showToast shows a short
 * toast on the view's activity.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.common.utils.ToastHelper;
import com.library.ui.bean.pay.PaySettingBean;

public interface SecurityPwdUiView extends ICommonView {

    void onSetEmailSuccess(Response response);

    void onSetEmailError(Object tag, String error);

    void onModifyPwdSuccess(Response response);

    void onModifyPwdError(Object tag, String error);

    void onPayPwdSuccess(Response response);

    void onPayPwdError(Object tag, String error);

    void onCheckPrivateSuccess(PaySettingBean bean);

    default void showToast(String msg) {
        ToastHelper.showMsgShort(getActivity(), msg);
    }

}
