/*
 * Passes an OkHttp response body through unchanged while counting the bytes read from it. The
 * listener is looked up once, when the body is created. The first source() call wraps the original
 * source in ProgressSource, and later calls return the same buffered source, so bytes are counted
 * once.
 */
package com.evvitia.notch.utilities.glideprogress

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class ProgressResponseBody(
        url: String,
        // 原始responseBody
        private val body: ResponseBody) : ResponseBody() {

    // 利用Okio包装的带缓冲的source
    private var bufferedSource: BufferedSource? = null

    // 回调监听
    private var listener: ProgressListener? = ProgressInterceptor.getListener(url)

    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(
                    ProgressSource(body.source())
            )
        }
        return bufferedSource!!
    }

    /**
     * 核心，主要是进度回调
     */
    inner class ProgressSource(source: Source) : ForwardingSource(source) {
        var totalBytesRead = 0L
        // 记录当前进度百分比
        var currentProgress = 0

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            val fullLength = body.contentLength()
            // With no known length (-1 or 0), no progress can be computed, so reads pass through
            // without callbacks.
            if (fullLength <= 0L) {
                return bytesRead
            }
            if (bytesRead == -1L) {
                // End of stream counts as fully read, which brings progress to 100.
                totalBytesRead = fullLength
            } else {
                totalBytesRead += bytesRead
            }
            // Example: 500 of 2000 bytes gives 25; the listener fires only when this differs from
            // the last value, so 0% is never reported.
            val progress = (100f * totalBytesRead / fullLength).toInt()
            listener?.let {
                // 每请求1%的进度回调一次
                if (progress != currentProgress) {
                    it.onProgress(progress)
                }
                //请求完成后置空listener, 不然会持续回调
                if (totalBytesRead == fullLength) {
                    listener = null
                }
            }

            currentProgress = progress
            return bytesRead
        }
    }
}
