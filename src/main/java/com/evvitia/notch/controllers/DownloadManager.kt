/*
 * Downloads a URL through Retrofit into a shared cache folder and reports progress, completion or
 * errors through DownloadCallback. init() must run before getInstance(), which otherwise throws
 * ManagerNotInitException. startDownload enqueues the request, and a successful body goes to
 * writeFile2Disk on an RxJava io thread. The folder is resolved once, when the companion is first
 * used, and both clear methods delete relative to it.
 */
package com.evvitia.notch.controllers

import android.content.Context

import com.evvitia.notch.QNApplication
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.service.DownloadFileService
import com.evvitia.notch.utilities.disk.DiskFileUtils
import com.evvitia.notch.utilities.disk.FileUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import kotlin.Unit

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class DownloadManager {

    companion object {

        private const val DOWNLOAD_FOLDER_NAME = "downloads"

        /**
         * Evaluated when the companion initializes, so QNApplication.instance() must already be
         * available; the third argument is 31,457,280 (30 × 1024 × 1024).
         */
        private var folderFile: DiskFileUtils.CacheDirInfo = DiskFileUtils.getDiskCacheDir(
            QNApplication.instance(),
            DOWNLOAD_FOLDER_NAME,
            1024 * 1024 * 30
        )

        private var instance: DownloadManager? = null

        fun getInstance(): DownloadManager = instance
            ?: throw ManagerNotInitException("DownloadManager not initialized yet!")

        fun init(): DownloadManager {

            return instance ?: synchronized(this) {

                instance ?: DownloadManager()
                    .also { instance = it }
            }
        }

    }

    interface DownloadCallback {

        fun onComplete(file: File)

        fun onError(t: Throwable)

        fun onDownloading(current: Long, total: Long)
    }

    /**
     * fileName defaults to the current millisecond time, evaluated per call, so two unnamed
     * downloads in the same millisecond share one file.
     */
    fun startDownload(
        context: Context,
        url: String,
        downloadCallback: DownloadCallback? = null,
        fileName: String = System.currentTimeMillis().toString()
    ) {

        // A new Retrofit client is built on every call, and downloadFile's url is resolved against
        // this base URL.
        val retrofit = Retrofit.Builder()
            .baseUrl(
                QNotchApi.getBaseUrl(
                    context
                )
            )
            .addConverterFactory(
                ScalarsConverterFactory.create()
            )
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build()
        val downloadFileService = retrofit.create(
            DownloadFileService::class.java
        )
        val call = downloadFileService
            .downloadFile(url)
        call.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Only 2xx codes count as successful; other statuses become an error carrying the
                // HTTP status message, and no file is written.
                if (response.isSuccessful) {

                    val file = File(
                        folderFile.path.absolutePath,
                        fileName
                    )

                    // Moves the blocking copy off the thread that delivers Retrofit callbacks,
                    // which on Android is the main thread.
                    Observable.just(Unit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe {
                            writeFile2Disk(
                                response,
                                file,
                                downloadCallback
                            )
                        }
                } else {
                    val throwable = Throwable(response.message())
                    downloadCallback?.onError(throwable)
                }
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                downloadCallback?.onError(t)
            }
        })
    }

    fun writeFile2Disk(
        response: Response<ResponseBody>,
        file: File,
        downloadCallback: DownloadCallback?
    ) {
        var currentLength: Long = 0
        var os: OutputStream? = null

        val `is` = response.body()?.byteStream()
        // With a null body the total is 0 and the stream is null, so the loop ends at once and
        // onComplete gets an empty file; an unknown length arrives as -1.
        val totalLength = response.body()?.
            contentLength() ?: 0L

        try {
            os = FileOutputStream(file)
            var current = 0
            val data = ByteArray(1024)

            // Kotlin assignments are not expressions, so an immediately invoked lambda stores the
            // chunk size in current and yields it for the -1 end check.
            while ({
                    current = `is`?.read(data) ?: -1
                    current
                }() != -1) {

                os.write(data, 0, current)
                currentLength += current.toLong()
                // Progress is cumulative: a 2500-byte body read as 1024, 1024 and 452 bytes
                // reports 1024, 2048 and 2500.
                downloadCallback?.onDownloading(currentLength, totalLength)
            }

            downloadCallback?.onComplete(file)

        } catch (e: FileNotFoundException) {
            downloadCallback?.onError(e)
            e.printStackTrace()
        } catch (e: IOException) {
            downloadCallback?.onError(e)
            e.printStackTrace()
        } finally {
            // Each close is guarded separately, so a failure closing the file still lets the
            // network stream close.
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     *
     * @param fileName the file name of downloaded file
     */
    fun clearDownloadedFile(fileName: String): Boolean =
        FileUtils.deleteFile(
            File(
                folderFile.path.absolutePath,
                fileName
            ).absolutePath
        )

    fun clearAllDownloadedFiles(): Boolean = FileUtils.deleteFile(
        folderFile.path.absolutePath
    )
}
