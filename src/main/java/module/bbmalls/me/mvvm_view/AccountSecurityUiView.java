/*
 * Receives fetched user info or an error; the default showToast does nothing.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.UserInfoBean;

public interface AccountSecurityUiView extends ICommonView {

    void onSucceed(UserInfoBean bean);

    void onError(Object tag, String error);

    default void showToast(String msg) {
    }

}
