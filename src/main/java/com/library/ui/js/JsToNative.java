/*
 * Bridge object exposed to a WebView. JavaScript calls appSendMessage, which logs the text and
 * forwards it unchanged to the listener given at construction.
 */
package com.library.ui.js;

import android.webkit.JavascriptInterface;

import com.library.common.log.Logs;
import com.library.ui.interfac.JsToNativeListener;

/**
 * 此类的方法是Js去调用App的；JS成功调用的逻辑不是在此类中实现的，而是在JsToNativeListener接口中调用的
 */
public class JsToNative {

    public JsToNativeListener mJsListener;

    public JsToNative(JsToNativeListener jsListener) {
        mJsListener = jsListener;
    }

    /**
     * JS调用App的方法
     * @param msg 消息
     * 此方法是在子线程中执行，在app中不能直接去修改控件
     */
    @JavascriptInterface
    public void appSendMessage(String msg) {
        Logs.logError("JsToNative", "JS成功调用了appSendMessage" + msg);
        // A null listener is allowed; the message is then only logged.
        if (mJsListener != null) {
            mJsListener.appSendMsg(msg);
        }
    }
}
