/*
 * Backs registration: it requests a registration verification code, loads and validates an image
 * captcha, and fetches the registration agreement content. Requests go through
 * GetRegisterVerificationCodeModel or LoginMvvmModel, with the view's lifecycle owner and a fixed
 * path, and results go to RegisterContract.IRegisterView. Most failures, whether business or
 * transport, funnel into the view's single onError method. Captcha validation is the exception and
 * has its own error method. Callbacks skip the view when isAttached is false.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.mvvm_contract.RegisterContract;
import com.library.ui.mvvm_model.GetRegisterVerificationCodeModel;
import com.library.ui.mvvm_model.LoginMvvmModel;

import java.util.List;
import java.util.TreeMap;

public class GetRegisterVerificationCodePresenter extends MVVMPresenter<RegisterContract.IRegisterView> {

    /**
     * 获取注册验证码
     *
     * @param treeMap
     */
    public void getVerificationCode(TreeMap<String, Object> treeMap) {
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestGetVerificationCode(treeMap, getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/sendCodeByRegister", new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                // A reply without the isISuccess flag is reported through the generic onError with
                // the response code as its tag, alongside transport errors.
                if (response.isISuccess()) {
                    getView().onRegisterVerificationCodeSucceed(response);
                } else {
                    getView().onError(response.getCode(), response.getMsg());
                }
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onError(tag, errorMsg);
            }

            // Cancellation is ignored, so neither a success nor an error reaches the view.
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
                // The captcha image call checks isSuccess instead of isISuccess, and it passes the
                // whole Response to onImgCodeSucceed.
                if (response.isSuccess()) {
                    getView().onImgCodeSucceed(response);
                } else {
                    getView().onError(response.getCode(), response.getMsg());
                }
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                getView().onError(tag, errorMsg);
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
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestValidAuthImgCode(treeMap, getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/validAuthImgCode", new HttpCallback<Response<AuthCodeImgValidBean>>() {

            @Override
            public void onSuccess(Response<AuthCodeImgValidBean> response) {
                if (!isAttached()) return;
                // A reply without the success flag goes to onValidImgAuthCodeError with the
                // response code as its tag.
                if (response.isISuccess()) {
                    getView().onValidImgAuthCodeSucceed(response.getData());
                } else {
                    getView().onValidImgAuthCodeError(response.getCode(), response.getMsg());
                }
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                // Transport errors reach the same captcha-specific error method as failed
                // validations, not the generic onError.
                getView().onValidImgAuthCodeError(tag, errorMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 注册协议内容
     */
    public void registerAgreement() {
        // This path starts at the root with a slash and names a JSON config through dataId, and
        // the request goes through LoginMvvmModel rather than the registration model.
        ModelFactory.getModel(LoginMvvmModel.class).registerAgreement(getView().getLifecycleOwner(), "/portal-config.js?dataId=register-agreement-config.json", new HttpCallback<Response<List<RegisterAgreementBean>>>() {

            @Override
            public void onSuccess(Response<List<RegisterAgreementBean>> response) {
                // The loading indicator is dismissed before the attachment check, so it is closed
                // even when no view is attached. No success-flag check follows, and the whole
                // Response goes to the view.
                LoadingManager.get().dismissLoading();
                if (!isAttached()) return;
                getView().onGetRegisterAgreementSucceed(response);
            }


            @Override
            public void onError(Object tag, String errorMsg) {
                if (!isAttached()) return;
                // Failures loading the agreement share the generic onError with the
                // verification-code and captcha-image calls.
                getView().onError(tag, errorMsg);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
