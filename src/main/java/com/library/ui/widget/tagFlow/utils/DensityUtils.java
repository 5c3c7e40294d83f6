/*
 * dp2px scales by density and sp2px by scaledDensity, which follows the user's font size; both add
 * 0.5 before truncating, so 3 dp at density 1.5 gives 5.
 */
package com.library.ui.widget.tagFlow.utils;

import android.content.Context;

/**
 * dp and sp to pixels, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
