package xy.rn.utils

import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * OkHttp client behind the RN fetch bridge (XYRNRequest).
 */
object OkHttpUtils {

    private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

    /* 带请求体的方法，参数以JSON发送 */
    private val BODY_METHODS = setOf("POST", "PUT", "PATCH", "DELETE")

    private val client: OkHttpClient by lazy { OkHttpClient() }

    /**
     * POST, PUT, PATCH and DELETE send params as a JSON body ("{}" when there are none). Any other
     * method, including a missing one ("null"), is a GET whose Map params become query parameters
     * (null values are left out). Header values are sent as their text. The call is asynchronous
     * and ends in callback; a url that cannot be parsed throws here.
     */
    fun request(url: String, method: String, headers: HashMap<String, Any>, params: Any?, callback: Callback) {
        val builder = Request.Builder()
        for ((key, value) in headers) {
            builder.addHeader(key, value.toString())
        }
        val upperMethod = method.uppercase()
        if (upperMethod in BODY_METHODS) {
            val json = if (params == null) "{}" else GsonUtils.formatToJson(params)
            builder.url(url).method(upperMethod, json.toRequestBody(JSON_TYPE))
        } else {
            val urlBuilder = url.toHttpUrl().newBuilder()
            if (params is Map<*, *>) {
                for ((key, value) in params) {
                    if (value != null) {
                        urlBuilder.addQueryParameter(key.toString(), value.toString())
                    }
                }
            }
            builder.url(urlBuilder.build()).get()
        }
        client.newCall(builder.build()).enqueue(callback)
    }
}
