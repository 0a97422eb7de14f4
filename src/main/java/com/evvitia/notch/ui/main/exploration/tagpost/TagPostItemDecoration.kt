/*
 * Adds horizontal spacing between the items of a RecyclerView, sized through
 * DeviceInfoManager.designedDp2px. The first item gets a larger left gap, the last gets a right
 * gap as well, and the other items get the smaller left gap only.
 */
package com.evvitia.notch.ui.main.exploration.tagpost

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evvitia.notch.controllers.DeviceInfoManager

class TagPostItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        parent?.let {
            // If the view has no layout position, this returns RecyclerView.NO_POSITION (-1). With
            // zero items that equals itemCount - 1, so the last-item branch runs.
            val position = it.getChildLayoutPosition(view)
            val itemCount = it.adapter!!.itemCount
            // This branch is checked first, so in a single-item list the lone item gets the left
            // gap of 20 and no right gap.
            if (position == 0) {
                val left = DeviceInfoManager.getInstance().designedDp2px(20f, 375)
                val right = 0
                outRect?.set(left, 0, right, 0)
            } else if (position == itemCount - 1) {
                val left = DeviceInfoManager.getInstance().designedDp2px(9f, 375)
                val right = DeviceInfoManager.getInstance().designedDp2px(20f, 375)

                outRect?.set(left, 0, right, 0)
            } else {
                val left = DeviceInfoManager.getInstance().designedDp2px(9f, 375)
                val right = 0

                outRect?.set(left, 0, right, 0)
            }
        }

    }
}
