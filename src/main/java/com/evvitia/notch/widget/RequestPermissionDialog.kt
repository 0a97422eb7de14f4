/*
 * A full-screen dialog with a confirm button and a close button. init inflates the layout and
 * wires both buttons through setThrottleClickListener. It also stops the back key and outside
 * touches from dismissing the dialog, so the two buttons are the only ways to close it. Both
 * setters return the dialog, so calls can be chained before show.
 */
package com.evvitia.notch.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.evvitia.notch.R
import com.evvitia.notch.utilities.setThrottleClickListener

class RequestPermissionDialog constructor(context: Context):Dialog(context) {

    private var listener: View.OnClickListener? = null

    init {
        setContentView(R.layout.dialog_request_permission)

        // The stored listener is read at click time and runs before dismiss, so setListener may be
        // called after construction.
        findViewById<View>(R.id.confirm).setThrottleClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onClick(view)
                dismiss()
            }
        })

        findViewById<View>(R.id.close).setThrottleClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        // A transparent window background plus MATCH_PARENT width and height lets the dialog
        // layout itself draw across the whole window.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = lp

        //使得点击对话框外部不消失对话框
        setCanceledOnTouchOutside(false)
        //使得按返回键不消失对话框
        setCancelable(false)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    }

    fun setListener(listener: View.OnClickListener?): RequestPermissionDialog {
        this.listener = listener
        return this
    }

    /**
     * Forwards to Dialog.setOnDismissListener, so the listener fires after either button dismisses
     * the dialog.
     */
    fun setDismissListener(listener: DialogInterface.OnDismissListener?): RequestPermissionDialog {
        super.setOnDismissListener(listener)
        return this
    }

}
