/*
 * Sends a WeChat Pay request through the WeChat open SDK and turns the SDK's pay responses into
 * result callbacks. A single static instance is shared. setConfig must run before payOrder or
 * checkPayState, because it creates the API object both of them use and routes the activity's
 * intent to onResp.
 */
package com.torritor.payapi.wxpay;

import android.util.Log;
import android.widget.Toast;

import com.torritor.payapi.PayFunction;
import com.torritor.payapi.PayResultListener;
import com.torritor.payapi.PayStateListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WXPay implements PayFunction, IWXAPIEventHandler {
    private static WXPay instance;

    private PayResultListener listener;

    private IWXAPI mWXApi;
    private WXPayConfig config;

    private WXPay(PayResultListener listener) {
        if (this.listener == null)
            this.listener = listener;
    }

    /**
     * Only the first call's listener is kept. Later calls return the same object and ignore their
     * argument until clearWX resets the static instance.
     */
    public static WXPay getInstance(PayResultListener listener) {
        if (instance == null) {
            instance = new WXPay(listener);
        }
        return instance;
    }

    public void clearWX() {
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void payOrder() {
        PayReq payRequest = new PayReq();
        payRequest.appId = config.getAppId();
        payRequest.partnerId = config.getPartnerId();
        payRequest.prepayId = config.getPrepayId();
        // Falls back to "Sign=WXPay" only when the config gives no package value.
        payRequest.packageValue = config.getPackageValue() != null ? config.getPackageValue() : "Sign=WXPay";
        payRequest.nonceStr = config.getNonceStr();
        payRequest.timeStamp = config.getTimeStamp();
        payRequest.sign = config.getSign();
        payRequest.checkArgs();
        mWXApi.sendReq(payRequest);
    }

    @Override
    public void checkPayState(PayStateListener listener) {
        // Nothing is reported when no result listener is set. Otherwise a Toast warns if the app
        // is missing, and the install check is passed to the given listener.
        if (this.listener != null) {
            if (!mWXApi.isWXAppInstalled()) {
                Toast.makeText(config.getContext().getApplication(), "没有安装微信,无法使用微信支付!", Toast.LENGTH_SHORT).show();
            }
            listener.checkState(mWXApi.isWXAppInstalled());
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("onResp", baseResp.errStr + "");
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (listener != null) {
                // Only errCode 0 counts as success; every other code is reported as failure, and
                // this channel never calls onPayConfirming.
                if (baseResp.errCode == 0) {
                    Toast.makeText(config.getContext().getApplication(), "微信支付成功！", Toast.LENGTH_SHORT).show();
                    listener.onPaySuccess();
                } else {
                    Toast.makeText(config.getContext().getApplication(), "微信支付失败！", Toast.LENGTH_SHORT).show();
                    listener.onPayFailure();
                }
            }
        }
    }

    public WXPay setConfig(WXPayConfig config) {
        this.config = config;
        mWXApi = WXAPIFactory.createWXAPI(config.getContext(), "YOUR_WX_APP_ID", true);
        // If the activity was opened with a WeChat response intent, this can call onResp
        // immediately, which is why config is assigned first.
        mWXApi.handleIntent(config.getContext().getIntent(), this);
        mWXApi.registerApp(config.getAppId());
        return this;
    }
}
