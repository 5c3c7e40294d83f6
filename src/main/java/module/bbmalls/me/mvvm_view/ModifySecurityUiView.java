/*
 * Callbacks for the modify-security flow: a code bean result, verify-code success and error, the
 * pay settings, and a general error. showToast defaults to a no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.pay.PaySettingBean;

import module.bbmalls.me.bean.CodeBean;

public interface ModifySecurityUiView extends ICommonView {

    void onSuccess(CodeBean bean);

    void onError(Object tag, String error);

    void onVerifyCodeSuccess(Response response);

    void onVerifyCodeError(Object tag, String error);

    void onCheckPrivateSuccess(PaySettingBean bean);

    default void showToast(String msg) {
    }

}
