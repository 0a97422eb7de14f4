/*
 * Shows a full-width dialog pinned to the top of the screen that closes when its image is tapped,
 * or by itself three seconds after being shown.
 */
package com.evvitia.notch.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evvitia.notch.R

class PushDialog(context: Context) : Dialog(context, R.style.PushDialogStyle) {

    init {
        setContentView(R.layout.dialog_push)
        findViewById<View>(R.id.image).setOnClickListener { dismiss() }
        window.statusBarColor = Color.parseColor("#FED351")

        // A transparent background removes the default dialog frame, so only the layout's own
        // drawing shows.
        window.setBackgroundDrawable(ColorDrawable(0))
        val params = window.attributes
        // Clearing and then OR-ing the same bit leaves FLAG_NOT_FOCUSABLE set, so the dialog does
        // not take key focus.
        params.flags = params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv() or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.gravity = Gravity.TOP
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    override fun show() {
        super.show()
        Handler().postDelayed({
            try {
                // A tap on the image may already have dismissed it before the timer fires.
                if (isShowing) {
                    dismiss()
                }
            } catch (ignored: Exception) {

            }
        }, 3000)
    }
}
