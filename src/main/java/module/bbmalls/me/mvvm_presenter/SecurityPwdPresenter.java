/*
 * Handles account-security changes: setting the pay password, changing the login password,
 * changing the email and reading pay settings. The three change requests send the caller's
 * parameter map through SecurityPwdModel and share one pattern. A response with a success business
 * status goes to the matching success callback, any other delivered response only shows the server
 * message as a toast, and a transport failure goes to the matching error callback. The settings
 * query forwards its data without that check and reports nothing on failure. Every callback stops
 * once the view has detached.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.pay.PaySettingBean;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.SecurityPwdModel;
import module.bbmalls.me.mvvm_view.SecurityPwdUiView;

public class SecurityPwdPresenter extends MVVMPresenter<SecurityPwdUiView> {

    /**
     * 设置支付密码
     */
    public void requestSettingPayPwd(TreeMap<String, Object> params) {
        // The settings-password path goes through the model's requestSendValidCode, the same call
        // ModifyPayPwdPresenter makes.
        ModelFactory.getModel(SecurityPwdModel.class).requestSendValidCode(params, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/paySettings/app/settingsPassword", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) {
                    return;
                }
                if (response.isSuccess()) {
                    getView().onPayPwdSuccess(response);
                } else {
                    getView().showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onPayPwdError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 修改密码
     */
    public void requestModifyPwd(TreeMap<String, Object> params) {
        // The login-password change targets the global user portal path rather than the mall buyer
        // application.
        ModelFactory.getModel(SecurityPwdModel.class).requestModifyPwd(params, getView().getLifecycleOwner(), "gmp/global-user-portal/info/modifyPwd", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) {
                    return;
                }
                // A rejected change never reaches onModifyPwdError; that callback only sees
                // transport failures.
                if (response.isSuccess()) {
                    getView().onModifyPwdSuccess(response);
                } else {
                    getView().showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onModifyPwdError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 修改邮箱
     */
    public void requestModifyEmail(TreeMap<String, Object> params) {
        // The email change also uses the portal path, and a rejected change is only toasted.
        ModelFactory.getModel(SecurityPwdModel.class).requestModifyEmail(params, getView().getLifecycleOwner(), "gmp/global-user-portal/info/changeEmail", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) {
                    return;
                }
                if (response.isSuccess()) {
                    getView().onSetEmailSuccess(response);
                } else {
                    getView().showToast(response.getMsg());
                }

            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onSetEmailError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * @notes：查询支付设置信息
     */
    public void requestCheckPaySetting() {
        ModelFactory.getModel(SecurityPwdModel.class).queryPaySetting(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/paySettings/queryPaySettings", new HttpCallback<Response<PaySettingBean>>() {
            @Override
            public void onSuccess(Response<PaySettingBean> response) {
                if (!isAttached()) {
                    return;
                }
                // The data goes to the view without checking response.isSuccess.
                getView().onCheckPrivateSuccess(response.getData());

            }

            @Override
            public void onError(Object code, String error) {
                // After the attach check nothing is reported, so a failed query is silent.
                if (!isAttached()) {
                    return;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
