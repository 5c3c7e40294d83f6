/*
 * Sends the account-settings security requests: captcha image, code for a bound phone, password
 * change, phone binding, email change message and the login access key. Each method takes a model
 * from ModelFactory and passes it the view's lifecycle owner, a fixed endpoint path and a
 * callback, so the asynchronous answer comes back to AccountSetUiView. Every callback checks
 * isAttached() before touching the view, so a result that arrives after the view has detached is
 * dropped. Callers build the parameters in a TreeMap, which keeps its keys in sorted order.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.mvvm_model.GetRegisterVerificationCodeModel;
import com.library.ui.mvvm_model.LoginMvvmModel;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.ModifySecurityModel;
import module.bbmalls.me.mvvm_model.SecurityPwdModel;
import module.bbmalls.me.mvvm_view.AccountSetUiView;

public class AccountSetPresenter extends MVVMPresenter<AccountSetUiView> {


    /**
     * Requests the captcha image. A rejected result goes to onError with the response's own code
     * and message; the password and phone calls show a toast instead.
     */
    public void getAuthCodeImg() {
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestAuthCodeImg(getView().getLifecycleOwner(), "gmp/global-user-portal/access/login/getAuthCodeImg", new HttpCallback<Response<AuthCodeImgBean>>() {

            @Override
            public void onSuccess(Response<AuthCodeImgBean> data) {
                if (!isAttached()) {
                    return;
                }
                // onSuccess can still carry a rejected result, so isSuccess() decides between the
                // image callback and onError.
                if (data.isSuccess()) {
                    getView().onImgCodeSucceed(data);
                } else {
                    getView().onError(data.getCode(), data.getMsg());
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

    /**
     * 发送验证码
     */
    public void getVerificationCode(TreeMap<String, Object> treeMap) {
        // Only isISuccess() is checked here. When it is false, no view method is called.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestGetVerificationCode(treeMap, getView().getLifecycleOwner(), "gmp/global-user-portal/info/sendCodeByBindPhone", new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response data) {
                if (!isAttached()) {
                    return;
                }
                if (data.isISuccess()) {
                    getView().sendCodeByBindPhoneSucceed(data);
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


    /**
     * Sends the password change. A rejected result shows the server message as a toast, so the
     * view's onError only receives failures delivered to the callback's onError.
     */
    public void requestModifyPwd(TreeMap<String, Object> treeMap) {
        ModelFactory.getModel(SecurityPwdModel.class).requestModifyPwd(treeMap, getView().getLifecycleOwner(), "gmp/global-user-portal/info/modifyPwd", new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response data) {
                if (!isAttached()) {
                    return;
                }
                if (data.isSuccess()) {
                    getView().onModifyPwdSuccess(data);
                } else {
                    getView().showToast(data.getMsg());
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

    /**
     * Follows the same pattern as requestModifyPwd, using the bindPhone endpoint and
     * bindPhoneSucceed on success.
     */
    public void requestBindPhone(TreeMap<String, Object> treeMap) {
        ModelFactory.getModel(ModifySecurityModel.class).bindPhone(treeMap, getView().getLifecycleOwner(), "gmp/global-user-portal/info/bindPhone", new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response data) {
                if (!isAttached()) {
                    return;
                }
                if (data.isSuccess()) {
                    getView().bindPhoneSucceed(data);
                } else {
                    getView().showToast(data.getMsg());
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


    /**
     * 绑定邮箱
     */
    public void sendMsgByChangeEmail(TreeMap<String, Object> treeMap) {
        // Reuses ModifySecurityModel.bindPhone with the email endpoint path. The request is built
        // the same way as for phone binding; only the path and the view callbacks differ.
        ModelFactory.getModel(ModifySecurityModel.class).bindPhone(treeMap, getView().getLifecycleOwner(), "gmp/global-user-portal/info/sendMsgByChangeEmail", new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response data) {
                if (!isAttached()) {
                    return;
                }
                if (data.isSuccess()) {
                    getView().bindEmailSucceed(data);
                } else {
                    getView().showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) {
                    // Errors go to bindEmailError rather than the shared onError, so the view can
                    // handle email failures on their own.
                    getView().bindEmailError(code, msg);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 获取登录秘钥
     */
    public void getAccessKey() {
        // The access key response is passed to the view without an isSuccess() check, so the view
        // has to inspect the result itself.
        ModelFactory.getModel(LoginMvvmModel.class).getLoginAccessKey(getView().getLifecycleOwner(), "gmp/global-user-portal/access/core/accessKey", new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response data) {
                if (!isAttached()) {
                    return;
                }
                getView().onAccessKeySucceed(data);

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
