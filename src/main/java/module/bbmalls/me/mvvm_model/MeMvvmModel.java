/*
 * Requests the data behind the user centre. User info, order-status counts and message counts go
 * to paths fixed in this class, while the reverse-switch path comes from the caller. All four are
 * GET calls with no parameter map, each delivering to its own callback. No state is shared between
 * them, so they can be issued independently in any order.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.https.NetSubscription;

public class MeMvvmModel {
    public void requestUserInfo(LifecycleOwner lifecycleOwner, HttpCallback<Response<UserInfoBean>> httpCallback) {
        // Unlike the other models, this class hard-codes its endpoint path here, so changing the
        // path needs no change in callers.
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, "mall/bbmall-buyer-application/userInfo/app/queryUserInfo");
    }

    public void requestOrderStatusNum(LifecycleOwner lifecycleOwner, HttpCallback<Response<OrderStatusNumBean>> httpCallback) {
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, "mall/bbmall-buyer-application/buyerOrder/app/orderStatusStatistic");
    }

    public void requestMessageCenterList(LifecycleOwner lifecycleOwner, HttpCallback<Response<MessageCenterBean>> httpCallback) {
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, "mall/bbmall-buyer-application/messageCenter/count");
    }


    /**
     * Typed as a raw Response, matching onReverseSwitchSuccess in MeCenterContract.
     */
    public void requestReverseSwitch(LifecycleOwner lifecycleOwner, String feature, HttpCallback<Response> httpCallback) {
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, feature);
    }


}
