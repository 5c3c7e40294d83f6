/* Stand-in for Umeng push (com.umeng.message): receives push messages. The push service is absent,
 * so no message is ever delivered to it. */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /**
     * No custom notification; null leaves the notification to the service.
     */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
