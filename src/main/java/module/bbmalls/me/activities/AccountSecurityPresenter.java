/*
 * Presenter that loads the user's profile through MeMvvmModel, tied to the view's lifecycle owner.
 * On success it updates the view, then refreshes the locally cached user with the returned phone,
 * id and email and saves it.
 */
package module.bbmalls.me.activities;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.utils.UserInfoUtils;

import module.bbmalls.me.mvvm_model.MeMvvmModel;
import module.bbmalls.me.mvvm_view.AccountSecurityUiView;

public class AccountSecurityPresenter extends MVVMPresenter<AccountSecurityUiView> {

    /**
     * 请求用户信息
     */
    public void requestUserInfo() {
        ModelFactory.getModel(MeMvvmModel.class).requestUserInfo(getView().getLifecycleOwner(), new HttpCallback<Response<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                // The response can arrive after the view has detached; returning here also skips
                // the cache update.
                if (!isAttached()) {
                    return;
                }
                getView().onSucceed(response.getData());
                UserInfoBean userInfoBean = response.getData();
                UserBean cacheUserBean = UserInfoUtils.getUser();
                // Only a user that is already cached gets updated; with no cached user nothing is
                // saved.
                if (cacheUserBean != null) {
                    cacheUserBean.setPhone(userInfoBean.getPhone());
                    cacheUserBean.setUserId(userInfoBean.getUserId());
                    cacheUserBean.setEmail(userInfoBean.getEmail());
                    UserInfoUtils.saveUser(cacheUserBean);
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) {
                    getView().onError(code, msg);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
