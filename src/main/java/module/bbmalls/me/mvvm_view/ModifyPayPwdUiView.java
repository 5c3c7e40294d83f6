/*
 * Callbacks for changing the payment password and reading pay settings. Unlike most views here,
 * showToast has a working default that shows a short toast on the view's activity.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.common.utils.ToastHelper;
import com.library.ui.bean.pay.PaySettingBean;

public interface ModifyPayPwdUiView extends ICommonView {

    void onPayPwdSuccess(Response response);

    void onPayPwdError(Object tag, String error);

    default void showToast(String msg) {
        ToastHelper.showMsgShort(getActivity(), msg);
    }

    void onCheckPrivateSuccess(PaySettingBean bean);

}
