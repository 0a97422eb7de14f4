/*
 * Shows a full-screen MainTheme dialog that plays a frame animation from its layout only while the
 * dialog is started.
 */
package com.evvitia.notch.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.evvitia.notch.R

class LoadingDialog(context: Context?) : Dialog(context, R.style.MainTheme) {
    private val animationDrawable: AnimationDrawable

    init {
        setContentView(R.layout.dialog_loading)
        val image = findViewById<ImageView>(R.id.loading)
        // The cast throws if the layout's image drawable is not an AnimationDrawable.
        animationDrawable = image.drawable as AnimationDrawable
        window.setWindowAnimations(R.style.NoAnimationDialog)
        val dialogWindow = window
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
    }

    override fun onStop() {
        super.onStop()
        animationDrawable.stop()
    }

    /**
     * Starting the animation here and stopping it in onStop ties playback to the dialog's visible
     * lifetime.
     */
    override fun onStart() {
        animationDrawable.start()
        super.onStart()
    }
}
