/*
 * Drives the user-center screen. Each public method gets a model from ModelFactory, starts one
 * request bound to the view's lifecycle owner, and routes the result to a matching callback on the
 * attached view. The requests are independent and may be fired in any order. The only shared state
 * they touch is the locally saved user record, which requestUserInfo updates. Every success and
 * error handler checks isAttached before using the view, so a reply that arrives after the view
 * detaches is dropped; onCancel is empty in every request.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;
import com.library.ui.utils.UserInfoUtils;

import java.util.List;

import module.bbmalls.me.mvvm_contract.MeCenterContract;
import module.bbmalls.me.mvvm_model.MeMvvmModel;

public class UserCenterPresenter extends MVVMPresenter<MeCenterContract.IUserCenterView> {

    public UserCenterPresenter() {
        super();
    }


    /**
     * Fetches the user's profile, merges its phone, user id and email into the locally saved user,
     * then hands the fetched bean to the view. The merge only runs when a saved user exists, so
     * with no stored user the view still gets the data but nothing is persisted.
     */
    public void requestUserInfo() {
        ModelFactory.getModel(MeMvvmModel.class).requestUserInfo(getView().getLifecycleOwner(), new HttpCallback<Response<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                // Returning here skips both the save and the view update, so a detached screen
                // leaves the stored user unchanged.
                if (!isAttached()){
                    return;
                }

                UserInfoBean bean = response.getData();
                // Only these three fields are overwritten; every other field of the saved user
                // keeps its local value, and saveUser writes the merged object back.
                UserBean user = UserInfoUtils.getUser();
                if (user!=null){
                    user.setPhone(bean.getPhone());
                    user.setUserId(bean.getUserId());
                    user.setEmail(bean.getEmail());
                    UserInfoUtils.saveUser(user);
                }

                getView().onUserInfoSucceed(response.getData());
            }

            @Override
            public void onError(Object tag, String error) {
                if (!isAttached()){
                    return;
                }
                // Profile errors go to the view's general onError rather than to a
                // request-specific callback.
                getView().onError(tag,error);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Fetches order counts by status and passes them to the view; failures have their own error
     * callback.
     */
    public void requestOrderStatusNum(){
        ModelFactory.getModel(MeMvvmModel.class).requestOrderStatusNum(getView().getLifecycleOwner(), new HttpCallback<Response<OrderStatusNumBean>>() {
            @Override
            public void onSuccess(Response<OrderStatusNumBean> orderStatusNumBeanResponse) {
                if (!isAttached()){
                    return;
                }

                getView().onOrderStatusNumSucceed(orderStatusNumBeanResponse.getData());
            }

            @Override
            public void onError(Object tag, String error) {
                if (!isAttached()){
                    return;
                }

                getView().onOrderStatusNumError(tag,error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Loads the message-center data, routed like requestOrderStatusNum with its own success and
     * error callbacks.
     */
    public void requestMessageCenterList(){
        ModelFactory.getModel(MeMvvmModel.class).requestMessageCenterList(getView().getLifecycleOwner(), new HttpCallback<Response<MessageCenterBean>>() {
            @Override
            public void onSuccess(Response<MessageCenterBean> messageCenterBeanResponse) {
                if (!isAttached()){
                    return;
                }
                getView().onMessageCenterListSucceed(messageCenterBeanResponse.getData());
            }

            @Override
            public void onError(Object tag, String error) {
                if (!isAttached()){
                    return;
                }

                getView().onMessageCenterListError(tag,error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Asks the goods-details model for the buyer's verify status. type is not sent with the
     * request; the callback captures it and passes it back with the result, so the view can tell
     * which call produced the answer.
     */
    public void  requestVerifyStatus(int type){
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus", new HttpCallback<Response<UserVerifyStatusBean>>() {
            @Override
            public void onSuccess(Response<UserVerifyStatusBean> bean) {
                if (!isAttached()) return;
                getView().requestVerifyStatusStatusSuccess(bean.getData(),type);
            }

            @Override
            public void onError(Object tag, String error) {
                if (!isAttached()) return;
                getView().onCheckUserVerifyStatusError(tag, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Reads the reverse-order switch and passes the untyped Response to the view, which is left to
     * read the switch value from it.
     */
    public void  requestReverseSwitch(){
        ModelFactory.getModel(MeMvvmModel.class).requestReverseSwitch(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/reverseOrderCmd/getReverseSwitch", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                getView().onReverseSwitchSuccess(response);
            }

            @Override
            public void onError(Object tag, String error) {
                if (!isAttached()) return;
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Fetches the common tools through the same model method as requestReverseSwitch, differing
     * only in the path, and hands the untyped Response to the view.
     */
    public void getTools(){
        ModelFactory.getModel(MeMvvmModel.class).requestReverseSwitch(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/appConfig/getCommonTools", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                getView().onToolsSuccess(response);
            }

            @Override
            public void onError(Object tag, String error) {
                if (!isAttached()) return;
                getView().onToolsError(tag, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Loads a list of phone strings through the goods-details model; its errors go to the same
     * verify-status error callback that requestVerifyStatus uses.
     */
    public void  requestPhoneList(){
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestPhoneList(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/indexPageShow/phoneList", new HttpCallback<Response<List<String>>>() {
            @Override
            public void onSuccess(Response<List<String>> bean) {
                if (!isAttached()) return;
                getView().requestPhoneListSuccess(bean.getData());
            }

            @Override
            public void onError(Object tag, String error) {
                if (!isAttached()) return;
                getView().onCheckUserVerifyStatusError(tag, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }



}
