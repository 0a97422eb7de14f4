/*
 * Spaces and decorates a two-column staggered grid of wallpapers grouped by topic. getItemOffsets
 * reserves room above an item whose position has a topic header and below one with a footer, sized
 * from views that TopicDecorationViewProvider builds and caches, and sets side gaps by column.
 * onDrawOver then draws those same cached views into the reserved space and adds a divider along
 * each footer's bottom edge. Both passes query one adapter, so its hasHeader and hasFooter answers
 * must agree between offsetting and drawing.
 */
package com.evvitia.notch.ui.main.wallpaper.itemdecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View

/**
 * paddingHorizontal and dividerWidth are pixel values; a quarter of paddingHorizontal is the small
 * gap used between cells.
 */
class MainListItemDecoration(val adapter: TopicDecorationAdapter< RecyclerView.ViewHolder>,
                             val paddingHorizontal: Int,
                             val dividerWidth: Int) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint
    private val topicDecorationViewProvider: TopicDecorationViewProvider

    init {
        topicDecorationViewProvider = TopicDecorationViewProvider(adapter, paddingHorizontal)
        dividerPaint = Paint()
        dividerPaint.setColor(Color.parseColor("#F9F9F9"))
        // The stroke width equals dividerWidth so that the line drawn in onDrawOver fills the
        // footer's bottom band exactly.
        dividerPaint.setStrokeWidth(dividerWidth.toFloat())
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Views being removed report NO_POSITION; they keep the zero offsets set by super.
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Placeholder items get no offsets at all.
        if (adapter.isPlaceHolder(adapterPosition)) {
            return
        }
        if (adapter.hasHeader(adapterPosition)) {
            // The header's measured height becomes the top offset, leaving exactly the space
            // onDrawOver paints it into; the view is built on the first request for its topic and
            // reused afterwards.
            outRect.top = topicDecorationViewProvider.getHeaderView(parent, adapterPosition).height
        } else {
            // Without a header the top gap is a quarter of the padding, e.g. 48 px padding gives
            // 12 px.
            outRect.top = paddingHorizontal / 4
        }
        if (adapter.hasFooter(adapterPosition)) {
            outRect.bottom = topicDecorationViewProvider.getFooterView(parent, adapterPosition).height
        } else {
            outRect.bottom = paddingHorizontal / 4
        }

        // A full-span item gets the outer left padding and a right inset of a quarter padding plus
        // half the parent width, so its content fills about the left half; e.g. parent 1080 and
        // padding 48 give left 48 and right 12 + 540 = 552. The cast throws unless the layout
        // manager is staggered.
        if ((view.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams).isFullSpan()) {
            outRect.left = paddingHorizontal
            outRect.right = paddingHorizontal / 4 + parent.width / 2
        } else {
            // An even span index is the left column: outer padding on the left and a quarter
            // toward the neighbour, mirrored for odd spans. With padding 48 the gap between
            // columns is 12 + 12 = 24 px.
            if ((view.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams).spanIndex % 2 == 0) {
                outRect.left = paddingHorizontal
                outRect.right = paddingHorizontal / 4
            } else {
                outRect.left = paddingHorizontal / 4
                outRect.right = paddingHorizontal
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val childCount = parent.childCount
        // Nothing is drawn when no children are attached or the adapter is empty; the !! requires
        // an adapter to be set.
        if (childCount < 1 || parent.adapter!!.itemCount < 1) {
            return
        }
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)

            val adapterPosition = parent.getChildAdapterPosition(view)
            if (adapterPosition == RecyclerView.NO_POSITION) {
                continue
            }

            // Only left-column items draw headers, and the header is drawn at full content width
            // from the left padding, so one header spans the row.
            if ((view.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams).spanIndex % 2 == 0 && adapter.hasHeader(adapterPosition)) {
                val headerView = topicDecorationViewProvider.getHeaderView(parent, adapterPosition)

                c.save()
                // The translation puts the header's origin at the left padding, directly above the
                // item's top, inside the offset reserved earlier.
                c.translate(paddingHorizontal.toFloat(), (view.top - headerView.height).toFloat())
                headerView.draw(c)
                c.restore()
            }

            if ((view.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams).spanIndex % 2 == 0 && adapter.hasFooter(adapterPosition)) {
                val footerView = topicDecorationViewProvider.getFooterView(parent, adapterPosition)

                c.save()
                // The footer's origin is placed at the item's bottom edge, inside the bottom
                // offset.
                c.translate(paddingHorizontal.toFloat(), view.getBottom().toFloat())
                footerView.draw(c)
                // The line spans the footer's width (parent width minus both paddings) at footer
                // height minus half the divider, so the stroke ends at the footer's bottom; e.g.
                // footer 100 and divider 2 put it at y 99.
                c.drawLine(
                    0f,
                    (footerView.height - dividerWidth / 2).toFloat(),
                    (parent.width - paddingHorizontal * 2).toFloat(),
                    (footerView.height - dividerWidth / 2).toFloat(),
                    dividerPaint
                )
                // Restoring undoes the translation before the next child is handled.
                c.restore()
            }
        }
    }
}
