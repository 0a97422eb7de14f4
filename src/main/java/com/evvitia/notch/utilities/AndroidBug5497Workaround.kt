package com.evvitia.notch.utilities

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup

/**
 * Android issue 5497: an activity laid out behind the status bar (full screen) is not resized by
 * adjustResize when the soft keyboard opens, so inputs at the bottom end up under the keyboard.
 * This shrinks the content view's child to the part of the window the keyboard leaves visible,
 * and gives it its full height back when the keyboard goes.
 */
object AndroidBug5497Workaround {

    fun assistActivity(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val child = content.getChildAt(0) ?: return
        val visible = Rect()
        val location = IntArray(2)
        var lastVisibleBottom = -1
        content.viewTreeObserver.addOnGlobalLayoutListener {
            child.getWindowVisibleDisplayFrame(visible)
            // Setting the height below triggers another layout; only a changed frame acts.
            if (visible.bottom == lastVisibleBottom) return@addOnGlobalLayoutListener
            lastVisibleBottom = visible.bottom
            val rootHeight = child.rootView.height
            content.getLocationInWindow(location)
            // Less than a quarter of the window hidden is just the navigation bar, not a keyboard.
            child.layoutParams.height = if (rootHeight - visible.bottom > rootHeight / 4) {
                visible.bottom - location[1]
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            child.requestLayout()
        }
    }
}
