/*
 * Supports security-verification steps: reading pay settings, sending a verification code and
 * checking an entered code, each through ModifySecurityModel tied to the view's lifecycle owner.
 * The two code methods pick their endpoint from an emailType string, so callers must pass one of
 * the four PARAM_ values matched below. Sending a code routes server-side rejections to the same
 * onError used for transport failures. Verification forwards every delivered response to
 * onVerifyCodeSuccess and leaves judging it to the view. Every callback ignores results once the
 * view has detached.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.pay.PaySettingBean;

import java.util.TreeMap;

import module.bbmalls.me.bean.CodeBean;
import module.bbmalls.me.mvvm_model.ModifySecurityModel;
import module.bbmalls.me.mvvm_view.ModifySecurityUiView;

public class ModifySecurityPresenter extends MVVMPresenter<ModifySecurityUiView> {

    /**
     * @notes：查询支付设置信息
     */
    public void requestCheckPaySetting() {
        ModelFactory.getModel(ModifySecurityModel.class).queryPaySetting(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/paySettings/queryPaySettings", new HttpCallback<Response<PaySettingBean>>() {
            @Override
            public void onSuccess(Response<PaySettingBean> response) {
                if (!isAttached()) {
                    return;
                }
                getView().onCheckPrivateSuccess(response.getData());

            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                // Unlike the pay-password presenters, a failed settings query here is reported
                // through the view's onError.
                getView().onError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 发送验证码
     */
    public void requestSendValidCode(TreeMap<String, Object> params, String emailType) {
        // url stays at its initial value when emailType matches no case below.
        String url = "";
        // A switch on a null String throws NullPointerException. Login password, email and mobile
        // share one portal endpoint, and only the pay password uses the wallet endpoint; for
        // example, PARAM_EMAIL selects the portal send-code path.
        switch (emailType) {
            case "PARAM_LOGIN_PWD":
            case "PARAM_EMAIL":
            case "PARAM_MOBILE_NUMBER":
                url = "gmp/global-user-portal/info/sendCodeBySafetyVerify";
                break;
            case "PARAM_PAY_PWD":
                url = "mall/bbmall-buyer-application/paySettings/app/sendValidCode";
                break;
        }
        ModelFactory.getModel(ModifySecurityModel.class).requestSendValidCode(params, getView().getLifecycleOwner(), url, new HttpCallback<Response<CodeBean>>() {
            @Override
            public void onSuccess(Response<CodeBean> response) {
                if (!isAttached()) {
                    return;
                }
                // A delivered response whose business status is not success is turned into onError
                // with the server's code and message, so the view handles it the same way as a
                // transport error.
                if (response.isSuccess()) {
                    getView().onSuccess(response.getData());
                } else {
                    getView().onError(response.getCode(), response.getMsg());
                }

            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 验证码校验
     */
    public void requestVerifyCode(TreeMap<String, Object> params, String emailType) {
        String url = "";
        // which stays -1 when no case matches, and -1 matches nothing in the second switch, so url
        // keeps its initial value.
        int which = -1;
        // A null emailType throws NullPointerException here, before any request is made.
        switch (emailType) {
            case "PARAM_LOGIN_PWD":
                which = 0;
                break;
            case "PARAM_EMAIL":
                which = 1;
                break;
            case "PARAM_MOBILE_NUMBER":
                which = 2;
                break;
            case "PARAM_PAY_PWD":
                which = 3;
                break;
        }

        // The first three types map to the portal validation path. PARAM_PAY_PWD (which = 3)
        // resets url to the same initial value, so it gets no path of its own.
        switch (which) {
            case 0:
            case 1:
            case 2:
                url = "gmp/global-user-portal/info/validSendCodeBySafetyVerify";
                break;
            case 3:
                url = "";
                break;
        }
        ModelFactory.getModel(ModifySecurityModel.class).requestVerifyCode(params, getView().getLifecycleOwner(), url, new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) {
                    return;
                }
                // The whole Response goes to the view without an isSuccess check, so a rejected
                // code also arrives here.
                getView().onVerifyCodeSuccess(response);
            }

            @Override
            public void onError(Object code, String error) {
                if (!isAttached()) {
                    return;
                }
                getView().onVerifyCodeError(code, error);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
