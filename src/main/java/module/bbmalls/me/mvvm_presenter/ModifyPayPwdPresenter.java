/*
 * Drives the pay-password screen: one call submits new pay-password parameters and one reads the
 * current pay settings, both through SecurityPwdModel with the view's lifecycle owner. Each
 * callback returns early when the view is detached. A submission counts as done only when the
 * response itself reports success; otherwise its message is shown as a toast, so a delivered
 * response can still fail. The settings query hands its data to the view on success and reports
 * nothing on error.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.pay.PaySettingBean;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.SecurityPwdModel;
import module.bbmalls.me.mvvm_view.ModifyPayPwdUiView;

public class ModifyPayPwdPresenter extends MVVMPresenter<ModifyPayPwdUiView> {

    /**
     * 设置支付密码
     */
    public void requestSettingPayPwd(TreeMap<String, Object> params) {
        // The settings-password path is sent through the model's requestSendValidCode together
        // with the caller's params.
        ModelFactory.getModel(SecurityPwdModel.class).requestSendValidCode(params, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/paySettings/app/settingsPassword", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) {
                    return;
                }
                // onSuccess means the response was delivered; isSuccess checks the server's
                // business result, and a false one is only toasted and never reaches
                // onPayPwdError.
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
     * @notes：查询支付设置信息
     */
    public void requestCheckPaySetting() {
        ModelFactory.getModel(SecurityPwdModel.class).queryPaySetting(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/paySettings/queryPaySettings", new HttpCallback<Response<PaySettingBean>>() {
            @Override
            public void onSuccess(Response<PaySettingBean> response) {
                if (!isAttached()) {
                    return;
                }
                // The data is forwarded without checking response.isSuccess.
                getView().onCheckPrivateSuccess(response.getData());

            }

            @Override
            public void onError(Object code, String error) {
                // Once the attach check passes nothing else happens, so the view gets no signal
                // that the query failed.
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
