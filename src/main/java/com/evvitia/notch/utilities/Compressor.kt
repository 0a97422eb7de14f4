package com.evvitia.notch.utilities

import android.content.Context

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler
import com.github.hiteshsondhi88.libffmpeg.FFmpeg
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException

/**
 * Runs ffmpeg command lines (video compression) through the FFmpegAndroid library, which ships the
 * binary and runs one command at a time.
 */
class Compressor(context: Context) {

    /** Exposed so callers can ask whether a command is still running. */
    val ffmpeg: FFmpeg = FFmpeg.getInstance(context)

    /**
     * Copies the binary for this CPU into place; needed once before [execCommand].
     */
    fun loadBinary(listener: InitListener) {
        try {
            ffmpeg.loadBinary(object : LoadBinaryResponseHandler() {
                override fun onSuccess() {
                    listener.onLoadSuccess()
                }

                override fun onFailure() {
                    listener.onLoadFail("ffmpeg binary could not be loaded")
                }
            })
        } catch (e: FFmpegNotSupportedException) {
            // No binary for this CPU architecture.
            listener.onLoadFail(e.message)
        } catch (e: LinkageError) {
            // The library's CPU probe has no native library for this CPU either: an
            // UnsatisfiedLinkError the first time, a NoClassDefFoundError on later loads.
            listener.onLoadFail(e.message)
        }
    }

    /**
     * Runs [cmd] (arguments separated by spaces, so paths must have none). Throws
     * FFmpegCommandAlreadyRunningException while another command runs, which callers report.
     */
    fun execCommand(cmd: String, listener: CompressListener) {
        val args = cmd.split(" ").filter { it.isNotEmpty() }.toTypedArray()
        ffmpeg.execute(args, object : ExecuteBinaryResponseHandler() {
            override fun onSuccess(message: String?) {
                listener.onExecSuccess(message)
            }

            override fun onFailure(message: String?) {
                listener.onExecFail(message ?: "")
            }

            override fun onProgress(message: String?) {
                listener.onExecProgress(message)
            }
        })
    }

    interface InitListener {
        fun onLoadSuccess()
        fun onLoadFail(reason: String?)
    }

    interface CompressListener {
        fun onExecSuccess(message: String?)
        fun onExecFail(reason: String)
        fun onExecProgress(message: String?)
    }
}
