package com.library.ui.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.library.ui.R

/**
 * 底部弹窗
 */
object XYDialogUtil {

    /**
     * A dialog holding view, pinned to the bottom of the screen at full width. It is returned
     * unshown.
     */
    fun getBottomDialog(context: Context, view: View): Dialog {
        val dialog = Dialog(context, R.style.BottomPopWindowDialogStyle)
        dialog.setContentView(view)
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.IOSAnimationStyle)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        return dialog
    }
}

/**
 * Screen height in pixels.
 */
fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
}

/**
 * dp to pixels plus 0.5, so that truncating the result rounds it: 50dp at density 3.0 gives
 * 150.5.
 */
fun dip2px(context: Context, dpValue: Float): Float {
    return dpValue * context.resources.displayMetrics.density + 0.5f
}
