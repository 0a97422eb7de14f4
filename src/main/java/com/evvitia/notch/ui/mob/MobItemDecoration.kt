package com.evvitia.notch.ui.mob

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

import com.evvitia.notch.controllers.DeviceInfoManager

/**
 * Spacing for the two-column staggered grid of mob options: the outer edges get a full gap and the
 * middle a half gap on each side, so both gaps look equal. Full-span rows (the headers and the
 * load-more footer) are left alone.
 */
class MobItemDecoration : RecyclerView.ItemDecoration() {

    private val space = DeviceInfoManager.getInstance().designedDp2px(4f, 375)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (lp.isFullSpan) return
        if (lp.spanIndex % 2 == 0) {
            outRect.set(space, 0, space / 2, 0)
        } else {
            outRect.set(space / 2, 0, space, 0)
        }
    }
}
