/* Stand-in for the Sobot chat SDK's screen helpers (com.sobot.chat.utils), which the app borrows
 * for its own layouts; they do the plain measurement work. */
package com.sobot.chat.utils;

import android.app.Activity;
import android.content.Context;

public class ScreenUtils {

    /**
     * Width of the activity's display in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
