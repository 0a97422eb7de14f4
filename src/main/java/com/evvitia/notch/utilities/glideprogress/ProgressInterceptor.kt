/*
 * Wraps every OkHttp response body in ProgressResponseBody and keeps a static URL-to-listener map
 * that those bodies read. A listener must be added under the exact request URL string before the
 * response arrives, and it stays in the map until removeListener is called.
 */
package com.evvitia.notch.utilities.glideprogress

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为响应体加上加载进度百分比的回调
 */
class ProgressInterceptor : Interceptor {
    /**
     * 按url保存的ProgressListener
     */
    companion object {
        private val LISTENER_MAP = HashMap<String, ProgressListener>()

        fun addListener(url: String, listener: ProgressListener) {
            LISTENER_MAP[url] = listener
        }

        fun getListener(url: String): ProgressListener? {
            return LISTENER_MAP[url]
        }

        fun removeListener(url: String) {
            LISTENER_MAP.remove(url)
        }
    }

    /**
     * 根据chain创建ProgressResponseBody
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // The key is the full URL text, query included, so it must match what addListener was
        // given.
        val url = request.url().toString()

        val body = response.body()
        val responseBody = body?.let {
            ProgressResponseBody(url, it)
        }
        return response.newBuilder()
                .body(responseBody)
                .build()
    }
}
