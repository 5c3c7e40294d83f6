/*
 * Receives the raw withdrawal response or an error tag and text; showToast defaults to a no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

public interface WithDrawUiView extends ICommonView {

    void onSuccess(Response response);

    void onError(Object tag, String error);

    default void showToast(String msg) {
    }

}
