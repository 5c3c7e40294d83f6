/*
 * Receives the logout reason types and the wallet balance. Balance failures have their own
 * callback, separate from the general onError, and showToast defaults to a no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;

import module.bbmalls.me.bean.LogoutAccountReasonTypeBean;
import module.bbmalls.me.bean.MyWalletBalanceBean;

public interface LogoutAccountReasonTypeUiView extends ICommonView {

    void onLogoutAccountReasonTypeSuccess(LogoutAccountReasonTypeBean bean);

    void onBalanceSuccess(MyWalletBalanceBean bean);

    void onBalanceError(Object tag, String error);

    void onError(Object tag, String error);

    default void showToast(String msg) {
    }

}
