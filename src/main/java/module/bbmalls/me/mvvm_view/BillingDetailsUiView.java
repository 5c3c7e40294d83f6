/*
 * Receives billing details as one manager bean, or an error tag and text; showToast defaults to a
 * no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;

import module.bbmalls.me.bean.BillingDetailsManagerBean;

public interface BillingDetailsUiView extends ICommonView {

    void onSuccess(BillingDetailsManagerBean bean);

    void onError(Object tag, String error);

    default void showToast(String msg) {
    }

}
