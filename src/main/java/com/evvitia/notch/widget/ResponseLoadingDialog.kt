/*
 * A centered loading dialog with no title, a transparent background and no dimming of what lies
 * behind it.
 */
package com.evvitia.notch.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import com.evvitia.notch.R

class ResponseLoadingDialog(context:Context):Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_response_loading)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setDimAmount(0.0f)
        window!!.setGravity(Gravity.CENTER)

    }

    /**
     * block(true) stops the back key and outside touches from closing the dialog; block(false)
     * allows both.
     */
    fun block(block:Boolean) {
        this.setCancelable(!block)
        this.setCanceledOnTouchOutside(!block)
    }

}
