/*
 * Keeps one shared network setup: initNet stores the base URL and builds a RetrofitManager with
 * NetInterceptor, an inner class that reads the outer instance's mBaseUrl, headersMap and
 * mDomainNameMap on every request. initNet must run before getRetrofitManager or any request,
 * since the manager is lateinit and the interceptor parses mBaseUrl.
 */
package com.evvilio.lib_eye.netutil

import android.text.TextUtils
import com.mivator.datareport.netutil.HttpInterceptor
import com.mivator.datareport.netutil.RetrofitManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 网络工具类
 */
class NetManagerUtils private constructor() {

    private var mBaseUrl: String = ""

    companion object {
        /**
         * Created on the first getInstance call under a lock, so concurrent first callers get the
         * same instance.
         */
        private val sInstance: NetManagerUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetManagerUtils() }
        fun getInstance(): NetManagerUtils = sInstance
        /** URL_KEY */
        const val HTTP_URL_TEST_KEY = "http_url_test_key"
        /**需要替换的域名key*/
        const val DOMAIN_NAME = "Domain-Name"
    }
    /**
     * retrofit管理类
     */
    private lateinit var mRetrofitManager: RetrofitManager
    /**
     * 初始化网络库
     */
    fun initNet(url: String): RetrofitManager {
        //1.获取BaseUrl
        mBaseUrl = url
        //2.配置网络库管理器
        mRetrofitManager = RetrofitManager.baseUrl(mBaseUrl).addNetInterceptor(NetInterceptor()).addInterceptor(HttpInterceptor(HttpInterceptor.Logger { message -> })
            .setLevel(HttpInterceptor.Level.BODY)).initRetrofit()
        return mRetrofitManager
    }

    fun getRetrofitManager() = mRetrofitManager

    /**
     * Joins the strings as they are, so slashes are not adjusted: a base ending in "/" plus "/x"
     * gives a double slash.
     */
    fun getConcatUrl(netPath:String) = mBaseUrl+netPath

    private var mDomainNameMap: MutableMap<String, String?> = mutableMapOf()

    private var headersMap = linkedMapOf<String,String>()

    inner class NetInterceptor : Interceptor {
        private fun setHeader(key:String,value:String):NetInterceptor{
            if (headersMap == null) {
                headersMap = linkedMapOf()
            }
            headersMap[key] = value
            return this
        }
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            //为RequestBuilder设置默认Header信息
            val builder = request.newBuilder()
            val mNewUrl: HttpUrl
            // Headers already on the request win: request.headers matches the name ignoring case,
            // and a global value is added only when none is present.
            headersMap.forEach { (key, value) ->
                //是否有当前header
                val headerValues = request.headers(key)
                if (headerValues.isEmpty()){
                    //没有再添加 全局添加
                    builder.addHeader(key,value)
                }
            }
            //获取需要重定向域名
            val domainName = domainNameFromHeaders(request)
            //from request header.
            if (TextUtils.isEmpty(domainName)) {
                // Without a Domain-Name value, mBaseUrl.toHttpUrl() throws
                // IllegalArgumentException if the base URL was never set or is malformed.
                mNewUrl = getNewUrl(mBaseUrl.toHttpUrl(), request.url)
            } else {
                //获取对应的新域名，没有登记的名字按没有该 header 处理
                mNewUrl = mDomainNameMap[domainName]?.toHttpUrl() ?: getNewUrl(mBaseUrl.toHttpUrl(), request.url)
                //移除“header”
                builder.removeHeader(DOMAIN_NAME)
            }
            //根据解析的 mNewUrl 生成新的request
            val newRequest = builder
                .url(mNewUrl)
                .build()
            // In the Domain-Name branch the whole URL comes from mDomainNameMap; a name with no
            // entry there keeps the request's path and query on mBaseUrl, as without the header.
            return chain.proceed(newRequest)
        }

        private fun domainNameFromHeaders(request: Request): String? {
            val values = request.headers(DOMAIN_NAME)
            // Returns the first Domain-Name value or an empty string, never null, so the caller's
            // isEmpty check covers both a missing header and an empty value.
            return if (values.isNotEmpty()) {
                values[0]
            } else ""
        }

        // Swaps only scheme, host and port; path and query stay, so with a base path of /v1/, a
        // request to /users still goes to /users on the base host.
        private fun getNewUrl(baseUrl:HttpUrl?, url: HttpUrl): HttpUrl {
            if (baseUrl == null) {
                return url
            }
            return url.newBuilder()
                .scheme(baseUrl.scheme)
                .host(baseUrl.host)
                .port(baseUrl.port)
                .build()
        }
    }


}
