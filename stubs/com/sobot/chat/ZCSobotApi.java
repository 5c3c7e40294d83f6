/* Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry here serves:
 * the chat service is absent, so opening it shows nothing and only logs. */
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {

    private static final String TAG = "ZCSobotApi";

    /**
     * No chat screen exists without the Sobot service; the request is logged and nothing opens.
     */
    public static void openZCChat(Context context, Information information) {
        Log.i(TAG, "customer-service chat is not available, nothing opened");
    }
}
