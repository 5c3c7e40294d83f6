/* Stand-in for Umeng push (com.umeng.message.api): result of registering for a device token. */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
