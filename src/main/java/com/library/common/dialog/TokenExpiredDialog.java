/*
 * Thin Dialog subclass whose four-argument constructor sets a content layout and sizes the window
 * to 80 percent of screen width; the other constructors only pass through to Dialog. getView
 * returns null and setGravity does nothing when the dialog has no window.
 */
package com.library.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class TokenExpiredDialog extends Dialog {

    public TokenExpiredDialog(Context context) {
        super(context);
    }

    public TokenExpiredDialog(Context context, int theme) {
        super(context, theme);
    }

    protected TokenExpiredDialog(Context context, boolean cancelable,
                                 DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TokenExpiredDialog(Context context, int resId, int layout) {
        super(context, resId);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: on a 1080-pixel-wide display the width becomes (int)(1080 * 0.8) = 864 pixels;
        // height keeps the window's existing setting.
        params.width = (int) (dm.widthPixels * 0.8F);
        window.setAttributes(params);
    }

    public View getView() {

        Window w = getWindow();
        if (null != w) {
            return w.getDecorView();
        } else {
            return null;
        }
    }

    public void setGravity(int gravity) {
        Window w = getWindow();
        if (null != w) {
            w.setGravity(gravity);
        }
    }

}
