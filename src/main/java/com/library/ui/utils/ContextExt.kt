/*
 * Context extensions for network state, status bar height, dp/px conversion, screen size and
 * compat colour and drawable lookup, all reading from the context's resources or system services.
 */
package com.library.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

fun Context.isConnectedNetwork(): Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val ni = cm.activeNetworkInfo
    return ni != null && ni.isConnectedOrConnecting
}

/**
 *如果是空值或者null值则取默认
 * **/
inline fun <reified T> String.getEmptyOrDefault(default:() -> T) : T {
    // The literal text "null" counts as empty, so default() runs for both "" and "null".
    return  if(this.isEmpty() || this == "null"){
        default()
    }else{
        this as T
    }
}

fun Context.getStatusBarH() : Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    var statusHeight = -1
    if (resourceId > 0) {
        statusHeight = resources.getDimensionPixelSize(resourceId)
    }
    // A missing resource leaves -1, which converts to 0 or -1 depending on the screen density.
    return px2dp(statusHeight)
}


/**
 * dp转像素
 */
fun Context.dip2px(dpValue: Float): Float {
    val scale = resources.displayMetrics.density
    // The 0.5 is added but the result is not truncated, so 10dp at density 3 gives 30.5.
    return dpValue * scale + 0.5f
}


fun Context.px2dp(pxValue: Int): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale).roundToInt()
}

fun Context.getScreenWidth() : Int{
    return  resources.displayMetrics.widthPixels
}
fun Context.getScreenHeight() : Int{
    return  resources.displayMetrics.heightPixels
}

fun Context.getNewColor(colorId :Int): Int =  ContextCompat.getColor(this, colorId)
fun Context.getNewDrawable(drawableId :Int): Drawable? =  ContextCompat.getDrawable(this,drawableId)
