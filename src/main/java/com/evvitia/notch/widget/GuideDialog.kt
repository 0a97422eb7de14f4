/*
 * Shows a full-screen guide overlay with a transparent background that the user dismisses with one
 * tap. The companion factories are the only way to build it, and each picks one of two guide
 * layouts. The window is set to lay out behind the status and navigation bars, so the detail
 * layout pushes its list down by the status bar height.
 */
package com.evvitia.notch.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.annotation.LayoutRes
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.utilities.setThrottleClickListener

/**
 * The private constructor limits the layout to the two ids that the factories pass.
 */
class GuideDialog private constructor(context: Context, @LayoutRes layoutId: Int) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutId)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogWindow = window
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        // These flags let content draw under the status and navigation bars, which is why the
        // detail layout adds top padding further down.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.setStatusBarColor(Color.TRANSPARENT)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (layoutId == R.layout.dialog_guide_wallpaper_detail) {
            val recyclerView = findViewById<View>(R.id.notchRecyclerView)
            // Runs on every global layout pass. The zero check means only the first pass adds the
            // status bar height, so later passes leave the padding alone.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener{
                val top = recyclerView.paddingTop
                if (top == 0) {
                    recyclerView.setPadding(recyclerView.paddingLeft, DeviceInfoManager.getInstance().STATUS_BAR_HEIGHT, recyclerView.paddingRight, recyclerView.paddingBottom)
                }
            })
        }
        // A tap anywhere on the guide's root view closes the dialog.
        val rootView = findViewById<View>(R.id.guideLayout)
        rootView.setThrottleClickListener(View.OnClickListener {
            dismiss()
        })
    }

    companion object {
        fun wallpaperListInstance(context: Context): GuideDialog {
            return GuideDialog(context, R.layout.dialog_guide_wallpaper_list)
        }

        fun wallpaperDetailInstance(context: Context): GuideDialog {
            return GuideDialog(context, R.layout.dialog_guide_wallpaper_detail)
        }
    }
}
