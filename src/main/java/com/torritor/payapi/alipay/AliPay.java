/*
 * Runs Alipay payments and environment checks through the Alipay SDK on worker threads and reports
 * back through a Handler. setConfig stores the order config and builds that Handler, so it must be
 * called before payOrder or checkPayState, whose threads read both. Each worker posts a Message
 * tagged with a flag. The Handler turns a version string into a ready state, and a result map into
 * a success, confirming or failure callback, showing a Toast for each outcome.
 */
package com.torritor.payapi.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.torritor.payapi.PayFunction;
import com.torritor.payapi.PayResultListener;
import com.torritor.payapi.PayStateListener;

import java.util.Map;

public class AliPay implements PayFunction {

    private PayResultListener listener;

    private PayStateListener payStateListener;

    /**
     * Message tags that let the single Handler tell a payment result from a version check.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    private Handler mHandler;

    public AliPay(PayResultListener listener) {
        this.listener = listener;
    }

    private AliPayConfig config;

    @Override
    public void payOrder() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(config.getContext());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(config.getOrderInfo(), true);
                // The raw result map travels as the message object and is decoded into
                // AliPayResult on the Handler's thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void checkPayState(PayStateListener listener) {
        // Kept in a field because the answer arrives later in the Handler, not within this call.
        payStateListener = listener;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(config.getContext());
                // 调用新接口获取版本号
                String version = alipay.getVersion();
                Message msg = new Message();
                msg.what = SDK_CHECK_FLAG;
                msg.obj = version;
                mHandler.sendMessage(msg);
            }
        };

        Thread checkThread = new Thread(payRunnable);
        checkThread.start();
    }

    public AliPay setConfig(final AliPayConfig config) {
        this.config = config;
        // The no-argument Handler binds to the looper of the thread calling setConfig, so
        // callbacks and Toasts run on that thread, which must have a looper (normally the main
        // thread).
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_CHECK_FLAG: {
                        if (listener != null) {
                            // An empty version string counts as no usable Alipay app. For example,
                            // "" gives checkState(false) plus a Toast, while any non-empty version
                            // gives checkState(true). The branch runs only when the payment result
                            // listener is set.
                            if (isEmpty(msg.obj.toString())) {
                                Toast.makeText(config.getContext(), "没有安装支付宝或支付宝版本过低,无法使用支付宝支付!", Toast.LENGTH_SHORT).show();
                                payStateListener.checkState(false);
                            } else {
                                payStateListener.checkState(true);
                            }
                        }
                        break;
                    }
                    case SDK_PAY_FLAG: {
                        AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(config.getContext().getApplication(), "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                            if (listener != null)
                                listener.onPaySuccess();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            // 判断resultStatus 为8000则代表支付结果确认中

                            Toast.makeText(config.getContext().getApplication(), "支付宝支付结果确认中！", Toast.LENGTH_SHORT).show();
                            if (listener != null)
                                listener.onPayConfirming();
                        } else {
                            // Any other status, including a missing one, lands here, since
                            // TextUtils.equals treats null as unequal to both "9000" and "8000".
                            Toast.makeText(config.getContext().getApplication(), "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                            // 其他resultStatus 均按支付失败处理
                            if (listener != null)
                                listener.onPayFailure();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        return this;
    }


    /**
     * True for null or zero length; a string of spaces counts as non-empty.
     */
    public static boolean isEmpty(String string) {
        return (string == null || string.length() <= 0);
    }


}
