/*
 * Exposes HTTP calls to React Native JavaScript as the XYRNRequest native module. fetch takes the
 * options map and turns Double values in params and header into plain decimal strings. It then
 * builds the final URL from host, path or the common base URL, and adds Authorization, source,
 * version and, for the test base URL, route headers from shared preferences before handing the
 * request to OkHttpUtils. The OkHttp callback settles the JavaScript promise once, based on the
 * status code, then times the exchange and reports it through ReportEyeDataUtil. getNetEnvironment
 * and isTestUrl both read the stored rn_base_url to tell which backend environment the app points
 * at.
 */
package xy.rn.bridges

import android.content.Context.MODE_PRIVATE
import android.text.TextUtils

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.framework.http.utils.LogUtils
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.tools.ToastUtils
import com.evvilio.lib_eye.ReportEyeDataUtil

import java.io.IOException
import java.math.BigDecimal

import okhttp3.Call
import okhttp3.Response

import xy.rn.configs.RequestModuleEnv
import xy.rn.core.RNSingleManager
import xy.rn.utils.GsonUtils
import xy.rn.utils.OkHttpUtils
import xy.rn.utils.StrUtils

class XYRNRequest(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    @ReactMethod
    fun fetch(map: ReadableMap, promise: Promise) {
        /**
         * Create Request
         *
         * @param {Map} options: {
         *   @param {String} host? Optional, prepended to path when not blank
         *   @param {String} path Can be a complete http(s) url, or the path of the local API interface,
         *   which is then combined with the common base url
         *   @param {String} method
         *   @param {Json} header
         *   @param {Json} params
         * }
         */
        LogUtils.e("ReadableMap=${map.toHashMap()}")
        // toHashMap gives plain Java collections, and the React Native bridge delivers numbers as
        // Double, which is why params and header are normalised below; the outer catch rejects
        // with code -1 if reading or casting the options fails before the request is sent.
        val options = map.toHashMap()
        try {
            var host = options["host"] as? String
            // A missing path becomes an empty string; a path that is not a String throws
            // ClassCastException here, which the outer catch turns into a rejection.
            var path = (options["path"] ?: "") as String
            var method: String? = options["method"] as String?
            val header = (options["header"] as? HashMap<String, Any>) ?: HashMap<String, Any>()
            val parameters = options["params"]
            // Only a Map params value is normalised, in place, so the same object is what gets
            // sent; a list or scalar params value goes to OkHttpUtils as is.
            when (parameters) {
                is Map<*, *> -> adjustParams(parameters as HashMap<String, Any>)
            }

            LogUtils.e("XYRNRequestParam====$parameters")
            // With no host, a path beginning with http in any letter case is used unchanged, and
            // any other path becomes the common base URL followed by StrUtils.removeFirst(path);
            // with a host set, the URL is simply host followed by path with no separator added.
            path = when {
                host.isNullOrBlank() -> { // host为空
                    if (path.startsWith("http", true) || path.startsWith(
                            "https",
                            true
                        )
                    ) { // 默认的完整路径
                        path
                    } else { // 相对路径，使用默认的基础URL
                        val removeFirst = StrUtils.removeFirst(path)
                        RequestModuleEnv.getCommonBaseUrl() + removeFirst
                    }
                }

                else -> { // host不为空，拼接主机和路径
                    host += path
                    host
                }
            }
            // 处理header里面的key-value，把Double值转成BigDecimal字符串
            header?.let {
                val keys: Set<String>? = header.keys
                keys?.let {
                    for (keyItem in it) {
                        if (header[keyItem] != null && header[keyItem] is Double) {
                            header[keyItem] = BigDecimal.valueOf(header[keyItem] as Double).stripTrailingZeros().toPlainString()
                        }
                    }
                }
            }
            // The bearer token is read from the user_token preferences file on every call, so a
            // token saved there takes effect on the next fetch.
            val sharedPreferences = RNSingleManager.application.getSharedPreferences("user_token", MODE_PRIVATE)
            val token = sharedPreferences.getString("token", "")
            if (header != null) {
                header["Authorization"] = "Bearer ${token}"
            }
            if (isTestUrl()) {
                if (header != null) {
                    header["route"] = "${getTestRoute()}"
                }
            }
            header?.put("source", "Android")
            header?.put("version", RNSingleManager.versionName)
            // minus returns a new map, so the token is kept out of the log but still goes out with
            // the request.
            LogUtils.e("header:====${header?.minus("Authorization")}")

            if (header != null) {
                OkHttpUtils.request(
                    path,
                    method.toString(),
                    header,
                    parameters,
                    object : okhttp3.Callback {
                        // Runs on an OkHttp worker thread for transport failures; the rejection
                        // uses an empty code, unlike HTTP errors (status code) and exceptions
                        // (-1).
                        override fun onFailure(call: Call, e: IOException) {
                            // 处理网络请求失败
                            LogUtils.e("React fetch failed")
                            // 使用Promise将错误返回给RN端
                            promise.reject("", "fetch failed")
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Records whether the promise has been resolved or rejected, so the
                            // catch below never settles it a second time.
                            var settled = false
                            try {
                                // The body can be read only once; data is reused for both parses
                                // and for the reports below.
                                val data = response.body?.string()
                                val requestUrl = path
                                LogUtils.e("接口路径：${requestUrl}-----response:${data}")
                                // 处理网络请求成功的响应 于完成返回数据给RN端
                                if (response.code == 200 || response.code == 201) {
                                    val typeToken = object : TypeToken<Map<String, Any>>() {}.type
                                    val any: Map<String?, @JvmSuppressWildcards Any?>? =
                                        GsonUtils.getBean<Map<String?, @JvmSuppressWildcards Any?>?>(
                                            data,
                                            typeToken
                                        )

                                    // 如果正常返回数据，使用Promise将成功的数据返回给RN端
                                    val writableMap: WritableMap =
                                        com.facebook.react.bridge.Arguments.makeNativeMap(any)
                                    promise.resolve(writableMap)
                                    settled = true
                                }else {
                                    // 处理网络请求错误的响应 返回错误码
                                    promise.reject(response.code.toString(), "fetch failed")
                                    settled = true
                                    LogUtils.e("React fetch failed code=${response.code}")

                                    // When the calling activity is gone the method returns here,
                                    // so neither the toast nor the timing and error reports below
                                    // happen for this response.
                                    if (currentActivity == null || currentActivity!!.isFinishing || currentActivity!!.isDestroyed) {
                                        return
                                    }
                                    // Toasts need the main thread, while this callback runs on an
                                    // OkHttp worker thread; response.message is the HTTP reason
                                    // phrase.
                                    currentActivity?.runOnUiThread { // 使用Toast提示用户错误信息
                                        ToastUtils.s(currentActivity, response.message)
                                    }
                                }
                                // Milliseconds from sending the request to receiving the response
                                // headers; for example, sent at 1000 and received at 1350 gives
                                // 350.
                                val sr =
                                    response.receivedResponseAtMillis - response.sentRequestAtMillis
                                val typeToken = object : TypeToken<Map<String, Any>>() {}.type
                                // The body is parsed a second time as a map for the reporting
                                // fields; if that yields null, the non-null assertion throws and
                                // the catch only prints, because the promise is already settled.
                                val gsonLinkedTreeMap =
                                    GsonUtils.getBean<LinkedTreeMap<String, Any>?>(
                                        data,
                                        typeToken
                                    )
                                var traceId = ""
                                if (gsonLinkedTreeMap!!["traceId"] != null) {
                                    traceId = gsonLinkedTreeMap["traceId"] as String
                                }
                                // For any code other than 200, including 201, the trace id gains
                                // the raw body and request URL, so a trace id abc becomes
                                // abc-<body>--<url>.
                                if (response.code != 200) {
                                    traceId = "$traceId-$data--$requestUrl"
                                }
                                // Every response that reaches this point is reported with command
                                // code 2 and the raw body, whatever its HTTP status.
                                ReportEyeDataUtil.reportSuccess(
                                    cmdCode = 2,
                                    path = requestUrl,
                                    protocol = 1,
                                    sr = sr,
                                    responseCode = data
                                )

                                //业务异常上报。。
                                if (gsonLinkedTreeMap["success"] != null) {
                                    // A body with success false is reported as a business error
                                    // with command code 4 and the trace id; success true produces
                                    // no error report.
                                    val success = gsonLinkedTreeMap["success"] as Boolean
                                    if (!success) {
                                        ReportEyeDataUtil.reportError(
                                            cmdCode = 4,
                                            path = requestUrl,
                                            protocol = 1,
                                            sr = sr,
                                            msg = "$traceId"
                                        )
                                    }
                                } else {
                                    // A body without a success field is also reported with code 4,
                                    // with a message built from its error and path fields joined
                                    // by ~~~path:.
                                    ReportEyeDataUtil.reportError(
                                        cmdCode = 4,
                                        path = requestUrl,
                                        protocol = 1,
                                        sr = sr,
                                        msg =  "${gsonLinkedTreeMap["error"] as String}~~~path:${gsonLinkedTreeMap["path"] as String}"
                                    )
                                }
                            } catch (e: Exception) {
                                // Failures before the promise is settled reject it; later ones
                                // only print.
                                if (!settled) {
                                    promise.reject("-1", "fetch failed")
                                }
                                e.printStackTrace()
                            }
                        }
                    }
                )
            }
        } catch (exception: Exception) {
            // 使用Promise将异常返回给RN端
            promise.reject("-1", "fetch failed")
            println(exception.printStackTrace())
        }
    }

    /**
     * As a blocking synchronous method, it returns its value directly to JavaScript, for example
     * {"networkEnvironment":"test"}, instead of through a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getNetEnvironment(): String {
        val networkEnvironment = getCurrNetType()
        val jsonObject = JsonObject().apply {
            addProperty("networkEnvironment", networkEnvironment)
        }
        return jsonObject.toString()
    }

    /**
     * Maps the stored rn_base_url to one of four environment labels by exact string match; any
     * other value, including an unset preference, falls through to prod.
     */
    private fun getCurrNetType(): String {
        val sharedPreferences = RNSingleManager.application.getSharedPreferences("rn_base_url", MODE_PRIVATE)
        val baseUrl = sharedPreferences.getString("rn_base_url", "")
        when(baseUrl) {
            "http://trade.test.shop.example/api/" -> {
                return "test"
            }
            "http://trade.dev.shop.example/api/" -> {
                return "dev"
            }
            "http://trade.fix.shop.example/api/" -> {
                return "fix"
            }
            "https://shop-trade.pre.example/api/" -> {
                return "pre"
            }
            else -> {
                return "prod"
            }
        }
    }

    /**
     * Read from its own TEST_ROUTE preferences file; fetch sends it as the route header only when
     * isTestUrl is true.
     */
    private fun getTestRoute(): String? {
        val sharedPreferences = RNSingleManager.application.getSharedPreferences("TEST_ROUTE", MODE_PRIVATE)
        return sharedPreferences.getString("TEST_ROUTE", "")
    }

    /**
     * rn_base_url 为测试环境地址时返回true，此时请求头才添加字段 route = getTestRoute()
     */
    private fun isTestUrl(): Boolean {
        val sharedPreferences = RNSingleManager.application.getSharedPreferences("rn_base_url", MODE_PRIVATE)
        val baseUrl = sharedPreferences.getString("rn_base_url", "")
        // Compares against the same string that getCurrNetType labels test, so the route header is
        // sent exactly when getNetEnvironment reports test.
        if (!TextUtils.isEmpty(baseUrl) && "http://trade.test.shop.example/api/" == baseUrl) {
            return true
        }
        return false
    }

    // 把参数中的Double值转成BigDecimal字符串，嵌套的HashMap递归处理
    private fun adjustParams(params: HashMap<String, Any>?) {
        // Assigning a new value to an existing key while iterating the key set leaves the map's
        // structure unchanged, so the loop can assign directly. Example: {price=12.50,
        // sku={weight=1.0}} becomes {price="12.5", sku={weight="1"}}. Lists and other map types
        // are left unchanged.
        params?.keys?.let {
            for (key in it) {
                val value = params[key]
                when (value) {
                    is Double -> {
                        // Convert the Double to its plain decimal string
                        params[key] = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
                    }

                    is HashMap<*, *> -> {
                        // Recursively adjust nested HashMaps
                        adjustParams(value as HashMap<String, Any>)
                    }
                }
            }
        }
    }


    /**
     * JavaScript reaches this module under this name through NativeModules.
     */
    override fun getName(): String {
        return "XYRNRequest"
    }

}
