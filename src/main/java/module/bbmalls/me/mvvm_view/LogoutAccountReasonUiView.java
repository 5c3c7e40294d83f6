/*
 * Receives the raw response to submitting a logout reason, or an error tag and text; showToast
 * does nothing by default.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

public interface LogoutAccountReasonUiView extends ICommonView {

    void onLogoutAccountReasonSuccess(Response response);

    void onError(Object tag, String error);

    default void showToast(String msg) {
    }

}
