/*
 * Declares the view callbacks for an address list: loading the list, batch deletion and checking
 * the user's verify status, plus a shared onError and a no-op showToast.
 */
package module.bbmalls.me.mvvm_contract;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;

import java.util.List;

import module.bbmalls.me.bean.AddressManagerBean;

public interface AddressManageContract {

    interface View extends ICommonView {
        void onError(Object object, String message);

        void onGetAddressSucceed(AddressManagerBean addressManagerBean);

        /**
         * Receives the list of deleted ids instead of a Response object.
         */
        void batchDeleteAddressSuccess(List<String> ids);

        void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean bean);

        void onCheckUserVerifyStatusError(Object response, String tag);

        @Override
        default void showToast(String msg) {}
    }
}
