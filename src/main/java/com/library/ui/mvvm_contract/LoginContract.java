/*
 * View callbacks for the login screen, grouped by request: access key, login, user info,
 * registration agreement, image captcha and its check, and phone code. Failures receive the raw
 * data plus a readable message.
 */
package com.library.ui.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 登录的接口协议
 * </pre>
 */
public interface LoginContract {

    interface ILoginView extends ICommonView{

        /**
         * This is an empty default, so toasts sent through this view are dropped unless an
         * implementer overrides it.
         */
        @Override
        default void showToast(String msg) {
        }

        //获取 accessKey

        void getAccessKeySucceed(Response response, int hintMessage, int functionId);

        /**
         * Like the other error callbacks here, it takes the raw data and a message rather than a
         * typed bean.
         */
        void onAccessKeyError(Object data, String errorMsg);

        //登录相关
        void onLoginSucceed(LoginInfoBean bean);

        /**
         * Counterpart to onLoginSucceed, called with the failed data and a readable message.
         */
        void onLoginError(Object data, String errorMsg);

        //请求用户信息相关
        void onRequestUserSucceed(UserInfoBean userInfoBean);

        void onRequestUserError(Object data, String errorMsg);

        //注册协议回调
        void onGetRegisterAgreementSucceed(Response<List<RegisterAgreementBean>> data);

        void onError(Object data, String errorMsg);

        //图片验证码相关
        void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> data);

        void getAuthCodeImgError(Object data, String errorMsg);

        /**
         * Receives the unwrapped bean, while the image fetch above receives the full Response
         * wrapper.
         */
        void validImgAuthCodeSucceed(AuthCodeImgValidBean data);

        void validImgAuthCodeError(Object data, String errorMsg);

        //获取注册手机验证码
        void onRegisterVerificationCodeSucceed(Response data);

    }
}
