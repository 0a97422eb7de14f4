/*
 * Shows a confirm-or-cancel sheet at the bottom of the screen, set up like the share sheet. It
 * uses a data-bound layout whose listener variable is the dialog, dims the screen by 0.4, and can
 * be cancelled with the back key or an outside tap. Confirming passes the tapped View to the
 * caller's listener and then dismisses, while cancelling only dismisses.
 */
package com.evvitia.notch.widget

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.evvitia.notch.R
import com.evvitia.notch.databinding.DialogUnfollowBinding
import com.evvitia.notch.utilities.ViewUtils

class UnFollowDialog(context: Context) : Dialog(context, R.style.ShareDialogTheme) {
    private var listener: View.OnClickListener? = null
    private val binding: DialogUnfollowBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_unfollow, null, false)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.listener = this
        ViewUtils.extendViewTouchableArea(binding.cancelBtn, 4f)
        window.attributes.let {
            it.gravity = Gravity.BOTTOM
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.dimAmount = 0.4f
            it.windowAnimations = R.style.ShareDialogAnimation
            window.attributes = it
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun onSureClick(view: View) {
        listener?.onClick(view)
        dismiss()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Returns this for chaining. With a null listener, the confirm button only dismisses the
     * dialog.
     */
    fun setOnSureClickListener(listener: View.OnClickListener?): UnFollowDialog {
        this.listener = listener
        return this
    }
}
