/* Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry here serves:
 * the chat service is absent, so opening it shows nothing and only logs. The start parameters of
 * the chat last asked for are kept, so a test can see what would have been opened. */
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {

    private static final String TAG = "ZCSobotApi";

    private static volatile Information lastOpened;

    /**
     * No chat screen exists without the Sobot service; the request is logged and nothing opens.
     */
    public static void openZCChat(Context context, Information information) {
        lastOpened = information;
        Log.i(TAG, "customer-service chat is not available, nothing opened");
    }

    /** The start parameters of the chat last asked for, or null. */
    public static Information lastOpened() {
        return lastOpened;
    }
}
