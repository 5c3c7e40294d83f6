package com.mivator.datareport.netutil

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Description: retrofit管理类
 * Built as a chain: baseUrl(url).addNetInterceptor(..).addInterceptor(..).initRetrofit(). Each
 * baseUrl call starts a new manager, so the two report modules keep their own hosts.
 * Also used by com.evvilio.lib_eye.netutil.
 */
class RetrofitManager private constructor(private val mBaseUrl: String) {

    private val mNetInterceptors = ArrayList<Interceptor>()
    private val mInterceptors = ArrayList<Interceptor>()
    private lateinit var mRetrofit: Retrofit

    companion object {
        fun baseUrl(url: String): RetrofitManager = RetrofitManager(url)
    }

    /**
     * 添加网络拦截器, run after the connection is made (OkHttp network interceptor).
     */
    fun addNetInterceptor(interceptor: Interceptor): RetrofitManager {
        mNetInterceptors.add(interceptor)
        return this
    }

    /**
     * 添加应用拦截器
     */
    fun addInterceptor(interceptor: Interceptor): RetrofitManager {
        mInterceptors.add(interceptor)
        return this
    }

    /**
     * Builds the OkHttp client and Retrofit; responses are parsed with Gson. Must run before
     * getService.
     */
    fun initRetrofit(): RetrofitManager {
        val builder = OkHttpClient.Builder()
        for (interceptor in mInterceptors) {
            builder.addInterceptor(interceptor)
        }
        for (interceptor in mNetInterceptors) {
            builder.addNetworkInterceptor(interceptor)
        }
        mRetrofit = Retrofit.Builder()
            .baseUrl(mBaseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return this
    }

    /**
     * 获取api服务
     */
    fun <T> getService(service: Class<T>): T = mRetrofit.create(service)
}
