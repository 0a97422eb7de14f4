/*
 * Shows a fixed-size status box that by default cannot be cancelled, with a spinner or a success
 * or failure icon next to a message. setStatus sets the content and the blocking behaviour. Both
 * show() and setStatus record showTime, which dismissAfterShowingAtLeastNSeconds uses so that a
 * quick result still stays on screen for a minimum time.
 */
package com.evvitia.notch.widget

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.support.annotation.IntDef
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.evvitia.notch.R
import com.evvitia.notch.utilities.Log

class StatusDialog(context: Context) : Dialog(context) {

    /**
     * Wall-clock milliseconds of the last show() or setStatus call. It stays zero until either one
     * runs.
     */
    private var showTime: Long = 0

    /**
     * Nullable because findViewById returns null when the layout lacks the id, so every use goes
     * through a safe call.
     */
    private val progress: ProgressBar?
    private val icon: ImageView?
    private val message: TextView?

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_status)
        progress = findViewById(R.id.progress)
        icon = findViewById(R.id.icon)
        message = findViewById(R.id.message)
        window?.let {
            it.setBackgroundDrawableResource(R.drawable.bg_dialog_status)
            val width = context.resources.getDimensionPixelOffset(R.dimen.dialog_loading_width)
            val height = context.resources.getDimensionPixelOffset(R.dimen.dialog_loading_height)
            it.setLayout(width, height)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * A status value outside the three constants matches no branch and leaves the spinner and icon
     * as they were. With block true, the back key and outside taps cannot cancel the dialog and
     * the screen is dimmed by 0.5. With block false, the dialog is cancelable and the screen is
     * not dimmed. Setting showTime here restarts the minimum-display clock.
     */
    fun setStatus(@Status status: Int, msg: String, block: Boolean = true): StatusDialog {
        when (status) {
            STATUS_PROGRESSING -> {
                progress?.visibility = View.VISIBLE
                icon?.visibility = View.GONE
            }
            STATUS_SUCCEED -> {
                progress?.visibility = View.GONE
                icon?.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_status_dialog_succeed)
                }
            }
            STATUS_FAILED -> {
                progress?.visibility = View.GONE
                icon?.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.drawable.ic_status_dialog_failed)
                }
            }
        }
        message?.text = msg

        showTime = System.currentTimeMillis()

        this.setCancelable(!block)
        this.setCanceledOnTouchOutside(!block)
        window?.setDimAmount(if (block) 0.5f else 0f)
        return this
    }

    override fun show() {
        showTime = System.currentTimeMillis()
        super.show()
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            // failures while dismissing are ignored
        }
    }

    /**
     * 弹窗显示时间不足n秒时，延迟到满n秒再关闭
     */
    fun dismissAfterShowingAtLeastNSeconds(n: Int) {
        Log.i("StatusDialog", (System.currentTimeMillis().toString() + " " + showTime.toString() + " " + (System.currentTimeMillis() - showTime).toString()))

        val currentShowTime = System.currentTimeMillis() - showTime
        if (currentShowTime >= n * 1000L) {
            dismiss()
        } else {
            // Example with n = 2 and 500 ms elapsed: the delay is 2000 - 500 = 1500 ms, recomputed
            // from the current clock. The new Handler posts to the calling thread's looper.
            Handler().postDelayed({
                dismiss()
            }, n * 1000L - (System.currentTimeMillis() - showTime))
        }
    }

    /**
     * Lint limits status arguments to the three constants, and SOURCE retention keeps the
     * annotation out of the compiled classes.
     */
    @IntDef(STATUS_PROGRESSING, STATUS_SUCCEED, STATUS_FAILED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status

    companion object {
        const val STATUS_PROGRESSING = 0
        const val STATUS_SUCCEED = 1
        const val STATUS_FAILED = 2
    }
}
