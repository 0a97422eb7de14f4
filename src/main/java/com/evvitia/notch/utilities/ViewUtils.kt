package com.evvitia.notch.utilities

import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View

object ViewUtils {
    /**
     * Lets touches up to [dp] around [view] reach it.
     */
    fun extendViewTouchableArea(view: View, dp: Float) {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics).toInt()
        extendViewTouchableArea(view, px, px, px, px)
    }

    /**
     * Lets touches up to the given pixels beyond each side of [view] reach it, through a
     * TouchDelegate on its parent once it is laid out.
     */
    fun extendViewTouchableArea(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val parent = view.parent as? View ?: return
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            rect.left -= left
            rect.top -= top
            rect.right += right
            rect.bottom += bottom
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }
}
