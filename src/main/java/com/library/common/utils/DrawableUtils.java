package com.library.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Drawing helpers.
 */
public class DrawableUtils {

    /**
     * A bitmap of the view as it is laid out, drawn over bgColor (0 leaves it transparent).
     */
    public static Bitmap createBitmapFromView(View view, int bgColor) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        view.draw(canvas);
        return bitmap;
    }
}
