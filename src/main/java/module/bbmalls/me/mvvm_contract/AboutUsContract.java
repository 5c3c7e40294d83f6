/*
 * Declares the view callbacks for the about-us request: a failure callback, a success callback
 * carrying a list of AboutUsBean, and a showToast that does nothing by default.
 */
package module.bbmalls.me.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;

public interface AboutUsContract {
    interface View extends ICommonView {
        void onError(Object object, String message);

        void onGetAboutAsSucceed(Response<List<AboutUsBean>> bean);

        @Override
        default void showToast(String msg) {}
    }
}
