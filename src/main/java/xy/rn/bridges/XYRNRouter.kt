/*
 * Lets React Native JavaScript open native screens by URI and receive their result.
 * openURLWithParams and appPay store the caller's promise in mPromise, then start an ACTION_VIEW
 * Intent on the UI thread with request code 1212 and the JavaScript map as the mapData extra. The
 * activity listener registered in init later settles and clears that promise when the screen
 * returns. back and goHome only act on the current activity and take no promise.
 */
package xy.rn.bridges

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson

import java.io.Serializable

class XYRNRouter(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Single slot for the pending result: a second open call before the first screen returns
     * replaces it, and only the newer promise is settled.
     */
    private var mPromise: Promise? = null

    override fun getName(): String {
        return "XYRNRouter"
    }

    private val mActivityEventListener: ActivityEventListener = object : BaseActivityEventListener() {
        override fun onActivityResult(
            activity: Activity?,
            requestCode: Int,
            resultCode: Int,
            intent: Intent?
        ) {
            // 1212 ties results to the startActivityForResult calls below. OK resolves the promise,
            // any other result code rejects it, and every result code clears it.
            if (requestCode == 1212 && mPromise != null) {
                when (resultCode) {
                    Activity.RESULT_CANCELED ->
                        mPromise!!.reject("E_ACTIVITY_CANCELLED", "Activity was cancelled")
                    Activity.RESULT_OK -> {
                        // The opened screen returns its data under mData; only a Map is serialized
                        // to JSON, so JavaScript gets either a JSON object string or an empty
                        // string, never null.
                        val journeyId = intent?.getSerializableExtra("mData")
                        val str: String = if(journeyId is Map<*, *>) {
                            val element = Gson().toJsonTree(journeyId)
                            element.asJsonObject.toString()
                        }
                        else {
                            ""
                        }
                        mPromise!!.resolve(str)
                    }
                    else ->
                        mPromise!!.reject("E_ACTIVITY_RESULT", "Activity returned result code $resultCode")
                }
                mPromise = null
            }
        }
    }

    init {
        // Registration lets onActivityResult above receive the results delivered to the React host
        // activity.
        reactContext?.addActivityEventListener(mActivityEventListener)
    }

    @ReactMethod
    fun openURL(uri: String, promise: Promise?) {
        openURLWithParams(uri, Arguments.createMap(), promise)
    }

    @ReactMethod
    fun openURLWithParams(uri: String, map: ReadableMap?, promise: Promise?) {
        // Rejects at once without touching mPromise when there is no current activity, so an
        // earlier pending promise is kept.
        if (currentActivity == null) {
            promise?.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist")
            return
        }
        // The promise is stored before the UI-thread block runs, because the listener settles
        // whatever mPromise holds when the result arrives.
        mPromise = promise
        try {
            // runOnUiThread may run the block later, so the outer catch only covers scheduling;
            // failures to start the activity are handled by the inner catch.
            currentActivity?.runOnUiThread {
                Log.i("rn", "$uri")
                Log.i("rn", "startActivityForResult")
                var finalUri: String? = uri
                // This one URI is redirected to the web-view route; the pay-order check below
                // still compares the original uri.
                if ("bbmall://union.com/toActivity".equals(uri)) {
                    finalUri = "bbmall://union.com/toWebView"
                }
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(finalUri))
                val intentFlag = map?.toHashMap()?.get("intentFlag")
                i.putExtra("mapData", map?.toHashMap() as Serializable?)
                i.putExtra("from", "rn")
                Log.i("rn", "${intentFlag}")
                // A numeric intentFlag replaces all flags on the Intent rather than adding to
                // them.
                if (intentFlag != null) {
                    i.flags = (intentFlag as Number).toInt()
                }
                try {
                    currentActivity?.startActivityForResult(i, 1212)
                } catch (e: Exception) {
                    mPromise?.reject("E_FAILED_TO_START_ACTIVITY", e)
                    mPromise = null
                    return@runOnUiThread
                }
                // After the pay-order screen is started with a successRNUrl entry in the map, the
                // current activity is finished.
                if ("bbmall://union.com/toPayOrder" == uri) {
                    if (map?.hasKey("successRNUrl") == true) {
                        currentActivity?.finish()
                    }
                }
            }
        } catch (e: Exception) {
            mPromise!!.reject("E_FAILED_TO_START_ACTIVITY", e)
            mPromise = null
        }
    }

    /**
     * js调用收银台
     */
    @ReactMethod
    fun appPay(map: ReadableMap?, promise: Promise?) {
        if (currentActivity == null) {
            promise?.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist")
            return
        }
        mPromise = promise
        try {
            currentActivity?.runOnUiThread {
                // Same flow as openURLWithParams with a fixed pay-order URI, but with no
                // intentFlag handling and no URI remapping.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse("bbmall://union.com/toPayOrder"))
                i.putExtra("mapData", map?.toHashMap() as Serializable?)
                i.putExtra("from", "rn")
                currentActivity?.startActivityForResult(i, 1212)
            }
        } catch (e: Exception) {
            mPromise!!.reject("E_FAILED_TO_START_ACTIVITY", e)
            mPromise = null
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun back(map: ReadableMap?) {
        // Acts like the system back button on the current activity; the map is only logged.
        currentActivity?.runOnUiThread { currentActivity?.onBackPressed() }
        Log.i("XYRNRouter->", "${map?.toHashMap()}")
    }

    /**
     * 调用原生方式返回到首页
     */
    @ReactMethod
    fun goHome() {
        val intent = Intent()
        intent.action = "rn_go_home"
        // The rn_go_home broadcast is sent, with FLAG_EXCLUDE_STOPPED_PACKAGES keeping it from
        // stopped apps, before the current activity finishes.
        intent.addFlags(Intent.FLAG_EXCLUDE_STOPPED_PACKAGES)
        currentActivity?.sendBroadcast(intent)
        currentActivity?.finish()
    }

}
