/*
 * Fixed-size, non-cancelable dialog that records when it was shown, so it can be dismissed only
 * after staying visible for at least two seconds.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AlertDialog
import com.evvitia.notch.R
import com.evvitia.notch.utilities.Log

class SaveSuccessDialog(context: Context) : AlertDialog(context) {

    /**
     * Wall-clock milliseconds of the last show(); 0 until shown.
     */
    private var showTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setBackgroundDrawableResource(R.drawable.bg_dialog_save_success)
            setLayout(
                this@SaveSuccessDialog.context.resources.getDimensionPixelOffset(R.dimen.dialog_save_success_size),
                this@SaveSuccessDialog.context.resources.getDimensionPixelOffset(R.dimen.dialog_save_success_size)
            )
        }
        setCancelable(false)
    }

    override fun show() {
        showTime = System.currentTimeMillis()
        super.show()
    }

    override fun dismiss() {
        // Any exception from the base dismiss is caught and dropped.
        try {
            super.dismiss()
        } catch (e: Exception) {
        }

    }

    fun dismissAfterShowingAtLeast3Seconds() {
        Log.i(
            "SaveSuccessDialog",
            "${System.currentTimeMillis()} $showTime ${System.currentTimeMillis() - showTime}"
        )
        // Example: shown 500 ms ago, so dismiss is posted 1500 ms later; at 2000 ms or more it
        // dismisses at once.
        if (System.currentTimeMillis() - showTime >= 2000) {
            dismiss()
        } else {
            // Handler() binds to the calling thread's Looper, so the caller needs a thread that
            // has one.
            Handler().postDelayed({
                dismiss()
            }, 2000 - (System.currentTimeMillis() - showTime))
        }
    }
}
