/*
 * Exposes pay to React Native: it copies the payment fields from the JavaScript map into a Payment
 * and hands it, together with a new PayFacade that has this module as its PayResultListener, to
 * BusinessUtils.toThirdPay for the chosen payWay and payChannel.
 */
package com.library.ui.rn;

import android.app.Activity;

import com.torritor.payapi.PayFacade;
import com.torritor.payapi.PayResultListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.library.ui.bean.pay.Payment;
import com.library.ui.utils.BusinessUtils;

/**
 * Description: React-Native 支付模块接口
 */
public class XYRNPay extends ReactContextBaseJavaModule implements PayResultListener {

    /**
     * Replaced on each pay call, so it always refers to the facade of the latest payment.
     */
    private PayFacade mPayFacade;


    public XYRNPay(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "XYRNPay";
    }



    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPayFailure() {

    }

    @Override
    public void onPayConfirming() {

    }

    @ReactMethod
    private void pay(ReadableMap params, Promise promise) {
        Activity currentActivity = getCurrentActivity();

        if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
            return;
        }

        try {
            // Any read here that throws, such as one hitting a wrong type, lands in the catch and
            // rejects the promise.
            int payWay = params.getInt("payWay");
            String payInfo = params.getString("payInfo");
            String callUrl = params.getString("callUrl");
            String batchPlaceId = params.getString("batchPlaceId");
            Double payAmt = params.getDouble("payAmt");
            int payChannel = params.getInt("payChannel");
            String miniProgramId = params.getString("miniProgramId");
            String wxAppPayPath = params.getString("wxAppPayPath");

            // This module is passed as the PayResultListener for the new facade.
            mPayFacade = new PayFacade(this);

            Payment payment = new Payment();
            payment.setPayWay(payWay);
            payment.setPayInfo(payInfo);
            payment.setCallUrl(callUrl);
            payment.setBatchPlaceId(batchPlaceId);
            // String.valueOf on the Double uses Double.toString: 12.5 becomes "12.5" and 10
            // becomes "10.0".
            payment.setPayAmt(String.valueOf(payAmt));
            payment.setPayChannel(payChannel);
            payment.setMiniProgramId(miniProgramId);
            payment.setWxAppPayPath(wxAppPayPath);

            BusinessUtils.toThirdPay(currentActivity, payment, mPayFacade);

        } catch (Exception ex) {
            if (promise != null) {
                promise.reject("[XYRNPay] pay error:", ex);
            }
        }
    }
}
