/*
 * Shows one loading dialog for the whole app, with a frame animation whose frames come from an
 * array resource, and hides it again. The dialog and its animation sit in static fields that show
 * and hide share, so each show first dismisses any dialog still open and then builds a new one.
 * show does nothing unless the context is an Activity that is neither finishing nor destroyed.
 * hide and the dismiss listener both pause the running animation and clear both fields. Exceptions
 * inside either method are caught and printed, not passed to the caller.
 */
package com.library.common.widget.loading;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.library.common.R;
import com.library.common.enumtype.DialogType;

public class LoaderDialogCommerce {
    /**
     * The one dialog currently shown, or null; show replaces it, and hide or the dismiss listener
     * clears it.
     */
    static Dialog mDialog;
    /**
     * The animation that plays in the current dialog; set to null only once it has been paused, so
     * a paused animation stays referenced here.
     */
    static FrameAnimation frameAnimation;

    public static void show(Context context, DialogType type) {
        if (context == null) return;
        try {
            if (!(context instanceof Activity) || ((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                return;
            }
            // Closes an earlier dialog before making the new one, so at most one loader is open at
            // a time.
            if (mDialog != null) {
                if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                    return;
                }
                mDialog.dismiss();
                mDialog = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.lib_base_PromptDialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.lib_base_loader_dialog_commerce, null);
            ImageView loadingView = view.findViewById(R.id.loading_view);
            frameAnimation = new FrameAnimation(loadingView,getRes(context),100,true);
            mDialog = builder.create();
            mDialog.show();
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // The width is set after show, on the window's live attributes, to 80% of the screen
            // width; for example, a 1080 px wide display gives 864 px.
            wlp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(wlp);
            mDialog.getWindow().setContentView(view);

            // FORBID_LOADING makes the dialog non-cancelable and NORMAL_LOADING makes it
            // cancelable; any other type returns here, before a dismiss listener is attached.
            switch (type) {
                case FORBID_LOADING:
                    mDialog.setCancelable(false);
                    break;
                case NORMAL_LOADING:
                    mDialog.setCancelable(true);
                    break;
                default:
                    return;
            }

            mDialog.setOnDismissListener(dialog -> {
                // Ignores the dismissal of an older dialog that a later show has already replaced,
                // so its late callback cannot pause the new animation or clear the new dialog.
                if (mDialog != dialog) return;
                if (frameAnimation!=null && !frameAnimation.isPause()){
                    frameAnimation.pauseAnimation();
                    frameAnimation = null;
                }
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void hide() {
        try {
            // Stops the animation first, then dismisses the dialog; each step is skipped when its
            // field is already null.
            if (frameAnimation!=null && !frameAnimation.isPause()){
                frameAnimation.pauseAnimation();
                frameAnimation = null;
            }
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void tryRecycleAnimationDrawable(AnimationDrawable animationDrawable) {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.setCallback(null);
        }
    }

    /**
     * Reads each entry of the array resource as a resource id, in order; an entry that is not a
     * resource gives -1. The TypedArray is recycled before the ids are returned.
     */
    private static int[] getRes(Context context) {
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.lib_base_anim_load_dialog_array);

        int len = typedArray.length();
        int[] resId = new int[len];
        for (int i = 0; i < len; i++) {
            resId[i] = typedArray.getResourceId(i, -1);
        }
        typedArray.recycle();
        return resId;
    }
}
