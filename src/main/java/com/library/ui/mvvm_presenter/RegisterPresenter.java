/*
 * Handles registration, fetching a login access key, password login and loading user info for
 * RegisterUiView. Registration uses RegisterModel; the other three use LoginMvvmModel. Login and
 * user info also write the stored user through UserInfoUtils before telling the view, and
 * requestUserInfo only adds to a user that has already been saved, which requestLogin does. Every
 * handler acts only while attached, and cancellation is ignored.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.mvvm_model.LoginMvvmModel;
import com.library.ui.mvvm_model.RegisterModel;
import com.library.ui.mvvm_view.RegisterUiView;
import com.library.ui.utils.UserInfoUtils;

import java.util.TreeMap;

/**
 * 描述：注册请求
 */
public class RegisterPresenter extends MVVMPresenter<RegisterUiView> {

    /**
     * The registration reply is passed to the view whole, and nothing is stored locally here,
     * unlike login.
     */
    public void requestUserRegister(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(RegisterModel.class)
                .requestRegister(requestParams,
                        getView().getLifecycleOwner(),
                        "gmp/global-user-portal/access/core/register",
                        new HttpCallback<Response>() {
                            @Override
                            public void onSuccess(Response response) {
                                if (isAttached()) {
                                    getView().onRegisterSuccess(response);
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onRegisterError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

    }

    /**
     * 获取登入的key
     *
     * @param type
     */
    public void getAccessKey(final int type) {
        // type is not sent to the server. It is captured and returned with the response in
        // getAccessKeySucceed, so one view handler can tell which flow asked for the key.
        ModelFactory.getModel(LoginMvvmModel.class)
                .getLoginAccessKey(getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/accessKey", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (isAttached()) {
                            getView().getAccessKeySucceed(response, type);
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached()) {
                            getView().getAccessKeyError(code, msg);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 登入
     */
    public void requestLogin(TreeMap<String, Object> requestParams) {
        // requestParams are sent to the password-login path as given; the presenter adds nothing
        // to them.
        ModelFactory.getModel(LoginMvvmModel.class)
                .requestLogin(requestParams,
                        getView().getLifecycleOwner(),
                        "gmp/global-user-portal/access/login/byPwd",
                        new HttpCallback<Response<LoginInfoBean>>() {
                            @Override
                            public void onSuccess(Response<LoginInfoBean> response) {
                                // The user is saved only inside this guard, so if the screen has
                                // detached when login succeeds, the token is neither stored nor
                                // reported.
                                if (isAttached()) {
                                    //保存用户的信息
                                    UserBean userBean = new UserBean();
                                    // A new UserBean is filled with just four fields from the
                                    // login reply: access token, domain, expiry time and source
                                    // URL. Its other fields start unset.
                                    userBean.setAccessToken(response.getData().getAccessToken());
                                    userBean.setDomain(response.getData().getDomain());
                                    userBean.setExpiredTime(response.getData().getExpiredTime());
                                    userBean.setSourceUrl(response.getData().getSourceUrl());
                                    // Saving happens before onLoginSucceed, so the view's handler
                                    // can already read the stored token.
                                    UserInfoUtils.saveUser(userBean);
                                    getView().onLoginSucceed(response.getData());
                                }
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onLoginError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    /**
     * 请求用户信息
     *
     */
    public void requestUserInfo() {
        // No path is passed here; the model decides which endpoint to call.
        ModelFactory.getModel(LoginMvvmModel.class)
                .requestUserInfo(getView().getLifecycleOwner(),
                        new HttpCallback<Response<UserInfoBean>>() {
                            @Override
                            public void onSuccess(Response<UserInfoBean> response) {
                                if (!isAttached()) {
                                    return;
                                }
                                UserInfoBean data = response.getData();
                                UserBean user = UserInfoUtils.getUser();
                                // If no user has been stored yet, the reply is only forwarded to
                                // the view and nothing is saved. With a stored user, its phone,
                                // user id and email are replaced and it is saved again, and its
                                // token fields stay as they were.
                                if(user!=null){
                                    user.setPhone(data.getPhone());
                                    user.setUserId(data.getUserId());
                                    user.setEmail(data.getEmail());
                                    UserInfoUtils.saveUser(user);
                                }
                                // The view is told even when there was no stored user to update.
                                getView().onRequestUserSucceed(response.getData());
                            }

                            @Override
                            public void onError(Object code, String msg) {
                                if (isAttached()) {
                                    getView().onRequestUserError(code, msg);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }
}
