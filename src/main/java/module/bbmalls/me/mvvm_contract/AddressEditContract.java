/*
 * Declares the view callbacks for editing one address. Loading details, adding, modifying,
 * deleting, setting the default and recognising address text each get a success and an error
 * method, so an implementer handles the two outcomes separately. The recognition pair also carries
 * an isSelect flag, and its success method passes the address string back with the result.
 */
package module.bbmalls.me.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

import module.bbmalls.me.bean.AddressDetailsBean;

public interface AddressEditContract {
    interface View extends ICommonView {
        void onAddressDetailsSuccess(AddressDetailsBean bean);

        void onAddressDetailsError(Object response, String tag);

        void addUserAddressSuccess(Response response);

        void addUserAddressError(Object response, String tag);

        void modifyAddressSuccess(Response response);

        void modifyAddressError(Object response, String tag);

        void deleteAddressSuccess(Response response);

        void deleteAddressError(Object response, String tag);

        void onDefaultAddressSuccess(Response response);

        void onDefaultAddressError(Object response, String tag);

        void onRecognitionAddressSuccess(Response<AddressDetailsBean> response, boolean isSelect, String address);

        void onRecognitionAddressError(Object response, String tag, boolean isSelect);

        /**
         * Overrides showToast with an empty default, so toasts are dropped unless an implementer
         * overrides it again.
         */
        @Override
        default void showToast(String msg) {}
    }
}
