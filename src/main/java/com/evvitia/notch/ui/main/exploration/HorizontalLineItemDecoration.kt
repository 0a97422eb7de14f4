/*
 * Draws a horizontal line of lineHeight pixels under list items. getItemOffsets makes room below
 * each qualifying item, and onDraw paints a rectangle into that room, inset by the parent's
 * padding plus leftAndRightPadding. An item at position p qualifies when spaceHeaderCount <= p <
 * itemCount - 1 - spaceFooterCount, so the last item never gets a line. The header and footer
 * counts only apply when their UseDivider flag is false. Both methods must use the same test, so
 * the drawn line stays inside the space that was reserved.
 */
package com.evvitia.notch.ui.main.exploration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.annotation.ColorInt
import android.support.v7.widget.RecyclerView
import android.view.View

import com.evvitia.notch.QNApplication
import com.evvitia.notch.R
import com.evvitia.notch.utilities.QNUtil

class HorizontalLineItemDecoration(private val leftAndRightPadding: Int,
                                   private val lineHeight: Int,
                                   @param:ColorInt val lineColor: Int = QNUtil.getColorFromRes(QNApplication.instance(), R.color.gray_line),
                                   var footerCount:Int = 0,
                                   var footerUseDivider:Boolean = true,
                                   var headerCount:Int = 0,
                                   var headerUseDivider:Boolean = true) : RecyclerView.ItemDecoration() {

    private val linePaint: Paint = Paint().apply {
         color = lineColor
     }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, footerCount 1 with footerUseDivider false gives spaceFooterCount 1, so with
        // 10 items the lines stop after position 7.
        val spaceFooterCount = if (footerUseDivider) 0 else footerCount
        val spaceHeaderCount = if (headerUseDivider) 0 else headerCount

        // This uses the adapter position, while onDraw uses the layout position, so the two can
        // differ while the adapter is changing.
        val childViewHolderAdapterPosition = parent.getChildAdapterPosition(view)
        if (childViewHolderAdapterPosition >= spaceHeaderCount && childViewHolderAdapterPosition < state.itemCount - 1 - spaceFooterCount) {
            outRect.set(0, 0, 0, lineHeight)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val spaceFooterCount = if (footerUseDivider) 0 else footerCount
        val spaceHeaderCount = if (headerUseDivider) 0 else headerCount

        val childCount = parent.childCount
        // This requires an adapter to be attached, because `!!` throws when none is set.
        if (childCount >= 1 && parent.adapter!!.itemCount >= 1) {
            val startX = parent.paddingLeft + leftAndRightPadding
            val endX = parent.width - parent.paddingRight - leftAndRightPadding

            //Int until childCount = Int in 0..childCount - 1
            for (i in 0..childCount - 1) {
                val childView = parent.getChildAt(i)
                val childLayoutPosition = parent.getChildLayoutPosition(childView)

                // The rectangle fills exactly the lineHeight strip that getItemOffsets reserved
                // below the child.
                val startY = childView.bottom
                val endY = childView.bottom + lineHeight

                if (childLayoutPosition >= spaceHeaderCount && childLayoutPosition < state.itemCount - 1 - spaceFooterCount)
                    c.drawRect(Rect(startX, startY, endX, endY), linePaint)
            }
        }
    }

}
