/*
 * Declares the callbacks for the user-centre screen, which is fed by several separate requests:
 * user info, order counts, message counts, tools, a reverse switch, a phone list and verify
 * status. Several of these requests have their own error method. User info, the reverse switch and
 * the phone list have only a success method next to the general onError. showToast defaults to a
 * no-op.
 */
package module.bbmalls.me.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;

import java.util.List;

public interface MeCenterContract {
    interface IUserCenterView extends ICommonView {

        void onError(Object response, String tag);

        void onUserInfoSucceed(UserInfoBean bean);

        void onOrderStatusNumSucceed(OrderStatusNumBean bean);

        void onOrderStatusNumError(Object response, String tag);

        void onMessageCenterListSucceed(MessageCenterBean bean);

        void onMessageCenterListError(Object response, String tag);

        void onToolsSuccess(Response bean);

        void onToolsError(Object response, String tag);

        void onReverseSwitchSuccess(Response bean);

        void requestPhoneListSuccess(List<String> list);

        /**
         * Passes an int applyStatus alongside the verify status bean.
         */
        void requestVerifyStatusStatusSuccess(UserVerifyStatusBean bean, int applyStatus);

        void onCheckUserVerifyStatusError(Object response, String tag);

        @Override
        default void showToast(String msg) {}
    }
}
