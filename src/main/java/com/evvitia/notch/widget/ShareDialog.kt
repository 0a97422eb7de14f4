/*
 * Builds a share sheet anchored to the bottom of the screen from a data-bound layout, and hands
 * every share choice to one listener that the caller supplies. The binding's listener variable is
 * set to the dialog itself, so the layout can reach the onXxxClick methods. Each option method
 * passes the tapped View to the listener and then dismisses, while the close method only
 * dismisses. The caller tells the options apart by the View it receives, and can change the copy
 * option's icon and text before showing.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.annotation.DrawableRes
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.evvitia.notch.R
import com.evvitia.notch.databinding.DialogShareBinding
import com.evvitia.notch.utilities.ViewUtils
import android.app.Dialog

class ShareDialog(context: Context?) : Dialog(context, R.style.ShareDialogTheme) {
    private val mBinding: DialogShareBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_share,
        null,
        false
    )
    private var mListener: View.OnClickListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        mBinding.listener = this
        ViewUtils.extendViewTouchableArea(mBinding.close, 4f)
        // The params object is edited in place and then assigned back, because window attributes
        // apply only once they are set on the window.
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

    fun onWechatClick(view: View) {
        mListener?.onClick(view)
        dismiss()
    }

    fun onWechatTimelineClick(view: View) {
        mListener?.onClick(view)
        dismiss()
    }

    fun onQQClick(view: View) {
        mListener?.onClick(view)
        dismiss()
    }

    fun onWeiboClick(view: View) {
        mListener?.onClick(view)
        dismiss()
    }

    fun onCopyClick(view: View) {
        mListener?.onClick(view)
        dismiss()
    }

    fun onMoreClick(view: View) {
        mListener?.onClick(view)
        dismiss()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun setCopyButtonIcon(@DrawableRes res: Int) {
        mBinding.copy.setImageResource(res)
    }

    fun setCopyButtonText(text: String) {
        mBinding.textCopy.text = text
    }

    /**
     * Returns this so it can be chained after construction. With a null listener, option taps only
     * dismiss the dialog.
     */
    fun setOnOptionItemClickListener(listener: View.OnClickListener?): ShareDialog {
        mListener = listener
        return this
    }
}
