/*
 * View callbacks for registration: agreement text, image captcha fetch and check, and phone
 * verification code. A shared onError covers failures that have no method of their own.
 */
package com.library.ui.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 注册接口协议
 * </pre>
 */
public interface RegisterContract {

    interface IRegisterView extends ICommonView{

        /**
         * Empty default: toasts through this view do nothing unless an implementer overrides it.
         */
        @Override
        default void showToast(String msg) {
        }

        void onGetRegisterAgreementSucceed(Response<List<RegisterAgreementBean>> data);

        void onError(Object data, String errorMsg);

        //获取图片验证码
        void onImgCodeSucceed(Response<AuthCodeImgBean> data);

        //校验图片验证码
        void onValidImgAuthCodeSucceed(AuthCodeImgValidBean data);

        /**
         * The captcha check is the only request here with its own error callback.
         */
        void onValidImgAuthCodeError(Object data, String errorMsg);

        //获取手机验证码
        void onRegisterVerificationCodeSucceed(Response data);

    }
}
