/*
 * Drives the login screen's network calls. Each public method gets a model from ModelFactory and
 * sends one request tied to the view's lifecycle owner, then routes the reply to a matching view
 * callback. A successful password, SMS-code or one-key login stores a new UserBean holding the
 * token data through UserInfoUtils. The user-info request later merges profile fields into that
 * stored user. Each success and error callback checks that the view is still attached before
 * calling it, and cancellation is ignored throughout.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.mvvm_contract.LoginContract;
import com.library.ui.mvvm_model.GetRegisterVerificationCodeModel;
import com.library.ui.mvvm_model.LoginMvvmModel;
import com.library.ui.utils.UserInfoUtils;

import java.util.List;
import java.util.TreeMap;

/**
 * Bound to LoginContract.ILoginView. getView() is read without an attach check whenever a request
 * starts, so each method expects a view to be attached when it is called.
 */
public class LoginPresenter extends MVVMPresenter<LoginContract.ILoginView> {

    //请求登录
    public void requestLogin(TreeMap<String, Object> requestParams, int loginType){
        // The path is picked from loginType: 1 is password login, 2 is SMS-code login and 3 is
        // one-key login. Any other value keeps this empty path, and that path is still passed to
        // the model.
        String loginUrl = "";
        if(loginType==1){//密码登录
            loginUrl = "gmp/global-user-portal/access/login/byPwd";
        }else if(loginType==2){//验证码登录
            loginUrl = "gmp/global-user-portal/access/login/byMsg";
        }else if(loginType==3){//一键登录
            loginUrl = "gmp/global-user-portal/access/login/oneKeyLogin";
        }
        // The caller supplies the whole request body in requestParams, and the TreeMap keeps its
        // keys in sorted order. The reply is parsed as Response<LoginInfoBean>.
        ModelFactory.getModel(LoginMvvmModel.class).requestLogin(requestParams, getView().getLifecycleOwner(), loginUrl, new HttpCallback<Response<LoginInfoBean>>() {
            @Override
            public void onSuccess(Response<LoginInfoBean> response) {
                // A reply can arrive after the view has detached, and returning here keeps the
                // presenter from calling getView() on a view that is gone.
                if (!isAttached()) return;
                // The transport succeeded but the server flagged a failure. Its code and message
                // go to the same onLoginError used for network errors, and no user is stored.
                if (!response.isISuccess()) {
                    getView().onLoginError(response.getCode(), response.getMsg());
                    return;
                }
                // The new UserBean is filled only with token, domain, expiry and source URL. It is
                // saved before onLoginSucceed runs, so the stored user already holds the new token
                // when the view is told. Profile fields stay unset until requestUserInfo fills
                // them.
                UserBean userBean = new UserBean();
                userBean.setAccessToken(response.getData().getAccessToken());
                userBean.setDomain(response.getData().getDomain());
                userBean.setExpiredTime(response.getData().getExpiredTime());
                userBean.setSourceUrl(response.getData().getSourceUrl());
                UserInfoUtils.saveUser(userBean);
                getView().onLoginSucceed(response.getData());
            }

            @Override
            public void onError(Object code, String errMsg) {
                if (!isAttached()) return;
                getView().onLoginError(code, errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //登录公钥
    public void getAccessKey(final int state, final int loginType) {
        // The key reply goes to the view without a success check. state and loginType are passed
        // back untouched, so the view gets back the context it supplied when it asked for the key.
        ModelFactory.getModel(LoginMvvmModel.class).getLoginAccessKey(getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/accessKey", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                getView().getAccessKeySucceed(response, state, loginType);
            }

            @Override
            public void onError(Object code, String errMsg) {
                if (!isAttached()) return;
                getView().onAccessKeyError(code, errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //获取登录验证码
    public void getVerificationCode(TreeMap<String, Object> requestParams){
        // A successful code request is reported through onRegisterVerificationCodeSucceed. Both a
        // server-flagged failure and a network error go to the generic onError.
        ModelFactory.getModel(LoginMvvmModel.class).requestGetVerificationCode(requestParams, getView().getLifecycleOwner(), "gmp/global-user-portal/access/login/sendCodeByLogin", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                if(response.isISuccess()){
                    getView().onRegisterVerificationCodeSucceed(response);
                }else {
                    getView().onError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String errMsg) {
                if (!isAttached()) return;
                getView().onError(code, errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //获取用户信息
    public void requestUserInfo(){
        // Unlike the other requests, no path is given here. The reply's data is used directly in
        // onSuccess.
        ModelFactory.getModel(LoginMvvmModel.class).requestUserInfo(getView().getLifecycleOwner(), new HttpCallback<Response<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                if (!isAttached()) return;
                UserInfoBean data = response.getData();
                //保存用户信息
                UserBean user = UserInfoUtils.getUser();
                // Profile fields are merged into the user saved earlier, for example by
                // requestLogin, so the stored token is kept. If no user is stored, nothing is
                // saved, but the view still receives the data.
                if(user!=null){
                    user.setPhone(data.getPhone());
                    user.setUserId(data.getUserId());
                    user.setEmail(data.getEmail());
                    user.setUserName(data.getUserName());
                    user.setUserRealName(data.getUserRealName());
                    UserInfoUtils.saveUser(user);
                }
                getView().onRequestUserSucceed(response.getData());
            }

            @Override
            public void onError(Object code, String errMsg) {
                if (!isAttached()) return;
                getView().onRequestUserError(code, errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //获取注册协议
    public void registerAgreement(){
        // The agreement config path starts with a slash and carries its dataId as a query
        // parameter. The reply is a list of RegisterAgreementBean.
        ModelFactory.getModel(LoginMvvmModel.class).registerAgreement(getView().getLifecycleOwner(), "/portal-config.js?dataId=register-agreement-config.json",
                new HttpCallback<Response<List<RegisterAgreementBean>>>() {
                    @Override
                    public void onSuccess(Response<List<RegisterAgreementBean>> response) {
                        // The loading indicator is dismissed before the attach check, so it is
                        // closed even when the view has already detached.
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().onGetRegisterAgreementSucceed(response);
                    }

                    @Override
                    public void onError(Object code, String errMsg) {
                        if (!isAttached()) return;
                        getView().onError(code, errMsg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //获取图片验证码
    public void getAuthCodeImg(){
        // The captcha image is requested through GetRegisterVerificationCodeModel rather than
        // LoginMvvmModel. Success is read with isSuccess() instead of isISuccess(), and both
        // failure kinds go to getAuthCodeImgError.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestAuthCodeImg(getView().getLifecycleOwner(), "gmp/global-user-portal/access/login/getAuthCodeImg", new HttpCallback<Response<AuthCodeImgBean>>() {
            @Override
            public void onSuccess(Response<AuthCodeImgBean> authCodeImg) {
                if (!isAttached()) return;
                if(authCodeImg.isSuccess()){
                    getView().getAuthCodeImgCodeSucceed(authCodeImg);
                }else {
                    getView().getAuthCodeImgError(authCodeImg.getCode(), authCodeImg.getMsg());
                }
            }

            @Override
            public void onError(Object code, String errMsg) {
                if (!isAttached()) return;
                getView().getAuthCodeImgError(code, errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //校验图片验证码
    public void validImgAuthCode(TreeMap<String, Object> params){
        // params are sent as given. On success only the parsed AuthCodeImgValidBean reaches the
        // view, while server-flagged and network failures share validImgAuthCodeError.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestValidAuthImgCode(params, getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/validAuthImgCode", new HttpCallback<Response<AuthCodeImgValidBean>>() {
            @Override
            public void onSuccess(Response<AuthCodeImgValidBean> response) {
                if (!isAttached()) return;
                if(response.isISuccess()){
                    getView().validImgAuthCodeSucceed(response.getData());
                }else {
                    getView().validImgAuthCodeError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String errMsg) {
                if (!isAttached()) return;
                getView().validImgAuthCodeError(code, errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
