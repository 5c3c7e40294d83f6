/*
 * intercept reads the level once per call: at NONE it only passes the request on; otherwise it
 * logs the request line, headers and body, times the call, then logs the response status, headers
 * and body and returns the response unchanged. A failed call is logged and its IOException
 * rethrown. The level is volatile, so setLevel from another thread applies to later calls.
 */
package com.mivator.datareport.netutil

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Description: 网络请求日志拦截器
 * Hands request and response lines, headers and bodies to the logger when the level is BODY; at
 * NONE (the default) nothing is logged. Also used by com.evvilio.lib_eye.netutil.
 */
class HttpInterceptor(private val logger: Logger) : Interceptor {

    fun interface Logger {
        fun log(message: String)
    }

    enum class Level {
        NONE,
        BODY
    }

    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): HttpInterceptor {
        this.level = level
        return this
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }

        logger.log("--> ${request.method} ${request.url}")
        logHeaders(request.headers)
        val requestBody = request.body
        if (requestBody != null) {
            val buffer = Buffer()
            // The body is copied into a separate buffer for logging and decoded with the content
            // type's charset, or UTF-8 when none is given.
            requestBody.writeTo(buffer)
            logger.log(buffer.readString(requestBody.contentType()?.charset() ?: Charsets.UTF_8))
        }
        logger.log("--> END ${request.method}")

        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: IOException) {
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }
        // The time covers only proceed, including later interceptors and the network, not the
        // request logging.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        logger.log("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        logHeaders(response.headers)
        // peekBody leaves the body unread for the converter.
        logger.log(response.peekBody(Long.MAX_VALUE).string())
        logger.log("<-- END HTTP")
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) {
            logger.log("${headers.name(i)}: ${headers.value(i)}")
        }
    }
}
