/* Stand-in for Umeng push (com.umeng.message), whose served 6.0.1 lacks the api.UPush* callbacks the
 * code uses. The push service is absent: registration gets no device token and answers with a
 * failure, no message ever arrives, and alias calls answer that nothing is registered. Turning push
 * on or off only starts or stops delivery to this device, so with nothing to deliver it is
 * confirmed. The alias last asked for is kept, so a test can see what would have been bound. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static final String NOT_REGISTERED = "push service is not available, no device token";

    private static PushAgent instance;

    private String alias;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Keys are kept by the real service for its connection; nothing connects here.
     */
    public static void setup(Context context, String appKey, String messageSecret) {
        Log.i(TAG, "setup: " + NOT_REGISTERED);
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
    }

    /**
     * No push service answers, so registration fails without a token.
     */
    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", NOT_REGISTERED);
    }

    /**
     * The device token; empty, since registration never succeeds.
     */
    public String getRegistrationId() {
        return "";
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        this.alias = type + ":" + alias;
        callback.onMessage(false, NOT_REGISTERED);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        if ((type + ":" + alias).equals(this.alias)) {
            this.alias = null;
        }
        callback.onMessage(false, NOT_REGISTERED);
    }

    /** The alias last asked for and not deleted, as "type:alias", or null. */
    public String getAlias() {
        return alias;
    }

    public void enable(UPushSettingCallback callback) {
        callback.onSuccess();
    }

    public void disable(UPushSettingCallback callback) {
        callback.onSuccess();
    }
}
