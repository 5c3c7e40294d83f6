package com.library.ui.interfac;

/**
 * Receives messages that web page script pushes to the app through JsToNative.
 */
public interface JsToNativeListener {

    /**
     * 收到JS发给App的消息
     * @param msg JS传来的消息
     */
    void appSendMsg(String msg);
}
