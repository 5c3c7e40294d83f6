/*
 * Backs the forgotten-password screen: it fetches an access key, loads and checks an image
 * captcha, requests a reset verification code and resets the password. Each method sends one
 * request through ForgetPwdModel, LoginMvvmModel or GetRegisterVerificationCodeModel, with the
 * view's lifecycle owner and a fixed endpoint path, then reports to ForgetPwdUiView. The presenter
 * keeps no state between calls. The caller decides the order of calls and the contents of each
 * TreeMap. Callbacks do nothing when isAttached is false.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.mvvm_model.ForgetPwdModel;
import com.library.ui.mvvm_model.GetRegisterVerificationCodeModel;
import com.library.ui.mvvm_model.LoginMvvmModel;
import com.library.ui.mvvm_view.ForgetPwdUiView;

import java.util.TreeMap;

public class ForgetPwdPresenter extends MVVMPresenter<ForgetPwdUiView> {

    /**
     * 重置密码
     *
     * @param treeMap
     */
    public void requestForgetPwd(TreeMap<String, Object> treeMap) {
        // The whole Response reaches onResetPwdSuccess without any success-flag check, so a
        // business failure carried in the body is left for the view to detect.
        ModelFactory.getModel(ForgetPwdModel.class).requestResetPwd(treeMap, getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/resetPwd", new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                getView().onResetPwdSuccess(response);
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onResetPwdError(tag, errorMsg);
            }

            // Cancellation produces no view callback, so the view hears of neither success nor
            // error for a cancelled request.
            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 重置密码获取验证码
     *
     * @param treeMap
     */
    public void getVerificationCode(TreeMap<String, Object> treeMap) {
        ModelFactory.getModel(ForgetPwdModel.class).requestSendCodeByForgetPwd(treeMap, getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/sendCodeByResetPwd", new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                // Here the isISuccess flag decides the route. A false flag goes to
                // onSengCodeByError with the response code in the tag position, the same method
                // that receives transport errors.
                if (response.isISuccess()) {
                    getView().onSengCodeBySuccess(response);
                } else {
                    getView().onSengCodeByError(response.getCode(), response.getMsg());
                }
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onSengCodeByError(tag, errorMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 获取 accessKey
     */
    public void getAccessKey() {
        // Takes no parameters, and on success the raw Response is handed to the view unchecked.
        ModelFactory.getModel(LoginMvvmModel.class).getLoginAccessKey(getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/accessKey", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                getView().onAccessKeySucceed(response);
            }

            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onAccessKeyError(tag, errorMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 获取图片验证码
     */
    public void getAuthCodeImg() {
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestAuthCodeImg(getView().getLifecycleOwner(), "gmp/global-user-portal/access/login/getAuthCodeImg", new HttpCallback<Response<AuthCodeImgBean>>() {

            @Override
            public void onSuccess(Response<AuthCodeImgBean> response) {
                if (!isAttached()) return;
                // This call checks isSuccess rather than isISuccess, as the code requests do; a
                // failure goes to getAuthCodeImgError with the code and message.
                if (response.isSuccess()) {
                    // The full Response, not just its data, is passed on success.
                    getView().getAuthCodeImgCodeSucceed(response);
                } else {
                    getView().getAuthCodeImgError(response.getCode(), response.getMsg());
                }
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().getAuthCodeImgError(tag, errorMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 验证图片验证码
     *
     * @param treeMap
     */
    public void validImgAuthCode(TreeMap<String, Object> treeMap) {
        // On success the view receives only the data payload, unlike getAuthCodeImg, which passes
        // the whole Response.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestValidAuthImgCode(treeMap, getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/validAuthImgCode", new HttpCallback<Response<AuthCodeImgValidBean>>() {

            @Override
            public void onSuccess(Response<AuthCodeImgValidBean> response) {
                if (!isAttached()) return;
                // When isISuccess is false, the business failure goes to validImgAuthCodeError,
                // with the response code in the tag position.
                if (response.isISuccess()) {
                    getView().validImgAuthCodeSucceed(response.getData());
                } else {
                    getView().validImgAuthCodeError(response.getCode(), response.getMsg());
                }
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                // Transport errors and business failures share validImgAuthCodeError, so the view
                // has one error path for both.
                getView().validImgAuthCodeError(tag, errorMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
