/*
 * Callbacks for offline payment: loading the company bank details and submitting the form, each
 * with its own success and error method. showToast defaults to a no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

import module.bbmalls.me.bean.CompanyBankInfoBean;

public interface OffLineUiView extends ICommonView {

    void onCompanyBankInfoSuccess(CompanyBankInfoBean bean);

    void onCompanyBankInfoError(Object tag, String error);

    void onSubmitSuccess(Response response);

    void onSubmitError(Object tag, String error);

    default void showToast(String msg) {
    }

}
