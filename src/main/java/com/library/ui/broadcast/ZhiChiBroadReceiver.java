/*
 * Handles broadcasts by opening the customer-service chat through ZCSobotApi, but only for the
 * sobot_notification_click action. Every other action is ignored.
 */
package com.library.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

public class ZhiChiBroadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the literal side avoids a NullPointerException when the intent carries no
        // action.
        if ("sobot_notification_click".equals(intent.getAction())) {
            //点击客服通知时打开客服会话
            Information information = new Information();
            information.setApp_key("YOUR_SOBOT_APP_KEY");
            ZCSobotApi.openZCChat(context,information);
        }
    }
}
