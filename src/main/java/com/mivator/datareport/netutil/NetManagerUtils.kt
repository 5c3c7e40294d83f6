/*
 * Holds one lazily created network setup. initNet stores the base URL and builds a RetrofitManager
 * with a header and URL rewriting interceptor and a body-level HTTP logger. Each request passing
 * the interceptor gets the shared default headers it lacks, and its scheme, host and port are
 * replaced by the base URL's unless a Domain-Name header picks a mapped URL. initNet must run
 * first, because the manager is lateinit and the rewriting and concatenation read mBaseUrl.
 */
package com.mivator.datareport.netutil

import android.text.TextUtils

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import java.io.IOException
import java.util.LinkedHashMap

class NetManagerUtils private constructor() {

    private var headersMap : LinkedHashMap<String, String> = LinkedHashMap()
    private lateinit var mRetrofitManager : RetrofitManager
    private var mBaseUrl : String = ""
    /**
     * Looked up by the Domain-Name header value; each value must be a full URL string that
     * toHttpUrl can parse.
     */
    private var mDomainNameMap : Map<String, String> = LinkedHashMap()

    companion object {
        const val DOMAIN_NAME = "Domain-Name"
        const val HTTP_URL_TEST_KEY = "http_url_test_key"

        val instance: NetManagerUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetManagerUtils() }
    }

    /**
     * 初始化网络请求
     */
    fun initNet(url : String) : RetrofitManager{
        mBaseUrl = url

        mRetrofitManager = RetrofitManager.baseUrl(mBaseUrl)
            .addNetInterceptor(NetInterceptor())
            .addInterceptor(HttpInterceptor(HttpInterceptor.Logger { message ->
            }).setLevel(HttpInterceptor.Level.BODY))
            .initRetrofit()

        return mRetrofitManager
    }

    /**
     * 获取网络管理类
     */
    fun getRetrofitManager() = mRetrofitManager

    /**
     * 拼接完整请求地址
     */
    fun getConcatUrl(netPath : String) : String{
        return mBaseUrl + netPath
    }

    inner class NetInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original : okhttp3.Request = chain.request()

            val requestBuilder: okhttp3.Request.Builder = original.newBuilder()

            for (headerData in this@NetManagerUtils.headersMap){
                // A header already on the request wins; the default value is added only when no
                // header with that name exists.
                if (original.headers(headerData.key.toString()).isEmpty()){
                    requestBuilder.addHeader(headerData.key, headerData.value)
                }
            }

            val headerValue : String = domainNameFromHeaders(original)
            val mNewUrl : HttpUrl

            if (TextUtils.isEmpty(headerValue)){
                mNewUrl = getNewUrl(mBaseUrl.toHttpUrl(), original.url)
            } else{
                // With Domain-Name, the whole URL, path included, is replaced by the mapped one; a
                // name with no entry keeps path and query on mBaseUrl, as without the header.
                val newUrl = mDomainNameMap[headerValue]
                mNewUrl = newUrl?.toHttpUrl() ?: getNewUrl(mBaseUrl.toHttpUrl(), original.url)
                // Removed so the routing header is not sent to the server.
                requestBuilder.removeHeader(DOMAIN_NAME)
            }

            val request: Request = requestBuilder.url(mNewUrl).build()

            return chain.proceed(request)
        }

        private fun domainNameFromHeaders(request: okhttp3.Request): String {
            val headerValues = request.headers(DOMAIN_NAME)
            if (headerValues.isNotEmpty()) {
                // Only the first Domain-Name value counts; without the header the result is empty
                // and the base URL is applied.
                val headerValue = headerValues[0]
                return headerValue
            }

            return ""
        }

        private fun getNewUrl(baseUrl: HttpUrl?, url: HttpUrl): HttpUrl {
            // The base URL's path is ignored, since only scheme, host and port are copied; a null
            // base leaves the URL unchanged.
            return baseUrl?.let {
                url.newBuilder()
                    .scheme(it.scheme)
                    .host(it.host)
                    .port(baseUrl.port)
                    .build()
            } ?: url
        }

        /**
         * 设置请求头
         */
        private fun setHeader(key: String, value: String): NetInterceptor {
            if (this@NetManagerUtils.headersMap == null) {
                this@NetManagerUtils.headersMap =
                    java.util.LinkedHashMap()
            }
            this@NetManagerUtils.headersMap.put(key, value)
            return this
        }
    }
}
