/*
 * An AlertDialog with a fixed custom layout, width and background. It cannot be cancelled by the
 * back key or an outside touch, so tapping buttonLeft is the only dismissal this class provides.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.utilities.setThrottleClickListener

class CustomDialog(context: Context):AlertDialog(context), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom)
        window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_popup_window_save_option)
            // Width comes from a dimension resource, while height wraps the content.
            setLayout(this@CustomDialog.context.resources.getDimensionPixelOffset(R.dimen.dialog_custom_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(false)

        findViewById<View>(R.id.buttonLeft)?.setThrottleClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.buttonLeft -> {
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
    }

}
