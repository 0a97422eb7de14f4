/*
 * A bottom-anchored, full-width dialog with a delete action and a cancel action. Its layout uses
 * data binding to call onDeleteClick and onCancelClick on this dialog. A caller sets the delete
 * listener through setOnDeleteClickListener, which returns the dialog so calls can be chained.
 */
package com.evvitia.notch.widget

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.evvitia.notch.R
import com.evvitia.notch.databinding.DialogDeletePostBinding
import com.evvitia.notch.utilities.ViewUtils

class DeletePostDialog(context: Context): Dialog(context, R.style.ShareDialogTheme) {

    private var listener: View.OnClickListener? = null

    /**
     * Declared before the init block so it is initialized first, because property initializers and
     * init blocks run in declaration order.
     */
    private val binding: DialogDeletePostBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_delete_post, null, false)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.listener = this
        ViewUtils.extendViewTouchableArea(binding.cancelBtn, 4f)

        val window = window
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.dimAmount = 0.4f
        wlp.windowAnimations = R.style.ShareDialogAnimation
        // Reassigning the attributes applies the edited gravity, size, dim amount and animation to
        // the window.
        window.attributes = wlp

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun onDeleteClick(view: View) {
        // The listener runs before the dialog is dismissed. With no listener set, the tap only
        // closes the dialog.
        listener?.onClick(view)
        dismiss()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun setDeleteButtonText(text: String) {
        binding.deleteTv.text = text
    }

    fun setOnDeleteClickListener(listener: View.OnClickListener?): DeletePostDialog {
        this.listener = listener
        return this
    }
}
