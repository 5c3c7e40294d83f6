/*
 * Receives the created payment info for a recharge, or an error tag and text; showToast defaults
 * to a no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.pay.CreatePayInfoBean;

public interface RechargeUiView extends ICommonView {

    void onCreatePayInfoSuccess(CreatePayInfoBean bean);

    void onCreatePayInfoError(Object tag, String error);

    default void showToast(String msg) {
    }

}
