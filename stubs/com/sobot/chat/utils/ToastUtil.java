/* Stand-in for the Sobot chat SDK's toast helper (com.sobot.chat.utils), used by the app for its own
 * messages; it shows a plain short toast. */
package com.sobot.chat.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
}
