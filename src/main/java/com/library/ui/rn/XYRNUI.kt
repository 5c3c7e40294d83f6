/*
 * Exposes native UI actions to React Native under the module name XYRNUI. These actions open a
 * generic RN page through an ARouter route, show a bottom share popup, start customer-service
 * chat, open the app's notification settings and go to a community order detail. Most methods need
 * a current activity and return quietly when there is none, while the share popup rejects its
 * promise instead. Parameters arrive from JS as ReadableMap values and are read into plain Kotlin
 * values or HashMaps before they are passed to the utility classes.
 */
package com.library.ui.rn

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeMap
import com.library.ui.popupwindow.BottomWxSharePop
import com.library.ui.utils.BusinessUtils
import com.library.ui.utils.NativeRnUtils
import com.library.ui.utils.NotifyManagerUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupType
import java.util.HashMap

class XYRNUI(val context: ReactApplicationContext) : ReactContextBaseJavaModule(context){


    /**
     * 打开RN通用页面
     * **/
    @ReactMethod
    fun openRnCommonPage(url: String) {
        if (currentActivity == null) {
            println("currentActivity not exit")
            return
        }

        // The JS-supplied url is sent as the action of the postcard for the fixed route
        // /userInfo/activities/rn.
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(url)
            .navigation()
    }


    /**
     * 开启分享弹窗
     */
    @ReactMethod
    private fun openSharePop(map: ReadableMap?, promise: Promise?) {
        // The popup is attached to this activity, so a destroyed or finishing one is refused
        // and the promise is rejected.
        if (currentActivity == null || (currentActivity?.isDestroyed == true || currentActivity?.isFinishing == true)) {
            promise?.reject("activity unavailable", "current activity is null, finishing or destroyed")
            return
        }
        // Copied into a local so that the later UI-thread lambda uses this same activity even if
        // currentActivity changes.
        val context: Activity = currentActivity ?: return
        try {
            val shortUrl: String? = map?.getString("shortlink")
            val path: String? = map?.getString("path")
            val title: String? = map?.getString("title")
            // type and imageType are required. A null map throws here, the exception is caught
            // below, and the promise is rejected.
            val type: Int = (map?.getInt("type") ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int"))
            val imageType: Int = map?.getInt("imageType")!!
            val base64: String? = map?.getString("thumbData")
            val sharePicUrl: String? = map?.getString("shareImage")
            val analysis: ReadableNativeMap? = map?.getMap("analysis") as ReadableNativeMap?
            val friendsParams: HashMap<String, Any> = (analysis?.getMap("Friends") as ReadableNativeMap?)?.toHashMap() ?: HashMap()
            val wechatMomentsParams: HashMap<String, Any> = (analysis?.getMap("WechatMoments") as ReadableNativeMap?)?.toHashMap() ?: HashMap()
            val copyLinkParams: HashMap<String, Any> = (analysis?.getMap("CopyLink") as ReadableNativeMap?)?.toHashMap() ?: HashMap()
            // The promise resolves as soon as parsing succeeds and before the popup is shown, so
            // JS cannot tell whether any sharing happened.
            promise!!.resolve("success")
            // Views must be created on the main thread, while React methods are called on a
            // separate native-modules thread.
            context.runOnUiThread {
                BottomWxSharePop(context, title, path, shortUrl, base64, type, sharePicUrl, imageType, friendsParams, wechatMomentsParams, copyLinkParams).let {
                    XPopup.Builder(context).isDestroyOnDismiss(true) //对于只使用一次的弹窗对象，推荐设置这个
                        .isViewMode(false)
                        .enableDrag(false).dismissOnTouchOutside(true).popupType(PopupType.Bottom).asCustom(it)
                        .show()
                }
            }
        } catch (e: Exception) {
            promise?.reject("wechat launch mini program error:", e)
        }
    }


    /**
     * 打开客服聊天
     */
    @ReactMethod
    fun toZCSobot(map: ReadableMap) {
        if (currentActivity == null) {
            println("currentActivity not exit")
            return
        }
        BusinessUtils.sendGoodsOrOrderGoodsInfo(currentActivity,null,null,null)
    }



    /**
     * 跳转通知设置
     */
    @ReactMethod
    fun openNotificationSettings() {
        if (currentActivity == null) {
            println("currentActivity not exit")
            return
        }
        NotifyManagerUtils.openNotificationSettingsForApp(currentActivity)
    }





    /**
     * 前往社区的订单详情
     * */
    @ReactMethod
    fun openCommunityOrderDetail(map: ReadableMap?) {
        try {
            // The back press is posted to the UI thread, while the order-detail navigation below
            // runs at once on the calling thread.
            currentActivity?.runOnUiThread {
                currentActivity?.onBackPressed()
            }
            val params1 = map?.toHashMap()
            // A value that is not a String, such as a JS number, gives null instead of throwing.
            val orderId = params1?.get("orderId") as? String
            NativeRnUtils.native2SqOrderDetails(orderId)
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }



    override fun getName(): String {
        return "XYRNUI"
    }
}
