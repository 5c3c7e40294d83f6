/*
 * Callbacks for single and whole identification requests, each with its own success and error
 * method, and both successes carry the same SingleIdentificationBean type. showToast defaults to a
 * no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;

import module.bbmalls.me.bean.auth.SingleIdentificationBean;

public interface IdentificationUiView extends ICommonView {

    void onSingleIdentificationSuccess(SingleIdentificationBean bean);

    void onSingleIdentificationError(Object tag, String error);

    void onWholeIdentificationSuccess(SingleIdentificationBean bean);

    void onWholeIdentificationError(Object tag, String error);

    default void showToast(String msg) {
    }

}
