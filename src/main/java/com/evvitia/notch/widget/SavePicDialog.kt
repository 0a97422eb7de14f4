/*
 * Shows a small, centered message dialog over an Activity without dimming the screen, and closes
 * it 1.5 seconds after show(). The delayed close is posted on a Handler that the dialog owns. Both
 * dismiss() and window detachment clear that Handler's queue, so no pending close outlives the
 * dialog.
 */
package com.evvitia.notch.widget

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import com.evvitia.notch.R

class SavePicDialog(val context: Activity, val msg: String = MESSAGE_SAVE) : Dialog(context) {
    /**
     * Created on the constructing thread, so its callbacks run on that thread's looper.
     */
    val handler = Handler()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_save_pic)
        window.setBackgroundDrawableResource(R.drawable.bg_round_white_16dp)
        window.setGravity(Gravity.CENTER)
        window.setDimAmount(0f)
        val tvSave = findViewById<TextView>(R.id.tvSave)
        tvSave.text = msg
    }

    override fun show() {
        super.show()
        handler.postDelayed({
            // Skips the close when the dialog is already hidden but the callback still runs.
            if (isShowing) {
                dismiss()
            }
        }, 1500)
    }

    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    companion object {
        const val MESSAGE_SAVE = "\u5DF2\u4FDD\u5B58\u5728\u7CFB\u7EDF\u76F8\u518C"
    }
}
