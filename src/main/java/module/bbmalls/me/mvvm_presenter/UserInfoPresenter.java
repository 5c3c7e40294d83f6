/*
 * Sends edits to the user's profile. updateUserInfo passes the caller's map and the view's
 * lifecycle owner to UpdateUserInfoModel and reports the outcome to UserInfoUiView, ignoring any
 * reply that arrives after the view has detached.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.UpdateUserInfoModel;
import module.bbmalls.me.mvvm_view.UserInfoUiView;

public class UserInfoPresenter extends MVVMPresenter<UserInfoUiView> {

    /**
     * map holds the fields to change as key-value pairs, and the TreeMap keeps them sorted by key.
     * On failure only the error text reaches the view, not the tag.
     */
    public void updateUserInfo(TreeMap<String, Object> map) {
        ModelFactory.getModel(UpdateUserInfoModel.class).updateUserInfo(map, getView().getLifecycleOwner(), "gmp/global-user-portal/info/updateUserInfo", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) {
                    return;
                }
                getView().updateInfoSucceed(response);
            }

            @Override
            public void onError(Object tag, String error) {
                if (!isAttached()) {
                    return;
                }

                getView().updateInfoFailed(error);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
