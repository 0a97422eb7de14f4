/*
 * Builds, measures and caches the header and footer views that MainListItemDecoration reserves
 * space for and draws. Each getter looks up the topic id of the adapter position. On a cache miss
 * it creates a holder through the adapter, binds it for that position, measures its view to the
 * list width minus both paddings, lays it out at the origin and stores it by id. Later calls for
 * any position with the same topic id return the stored view without binding again, so its content
 * and size come from the first position requested. invalidate empties both caches so the next
 * requests rebuild the views.
 */
package com.evvitia.notch.ui.wallpaper.itemdecoration

import android.support.v4.util.LongSparseArray
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class TopicDecorationViewProvider(val adapter: TopicDecorationAdapter<RecyclerView.ViewHolder>, val paddingHorizontal: Int) {
    /**
     * Both caches are keyed by topic id, and a stored view is not re-measured, even if the list
     * width changes, until invalidate runs.
     */
    val headerViews = LongSparseArray<View>()
    val footerViews = LongSparseArray<View>()

    fun getHeaderView(recyclerView: RecyclerView, adapterPosition: Int): View {
        val headerViewTopicId = adapter.getTopicId(adapterPosition)
        var headerView = headerViews.get(headerViewTopicId)
        if (headerView == null) {
            val viewHolder = adapter.onCreateTopicHeaderViewHolder(recyclerView)
            adapter.onBindTopicHeaderViewHolder(viewHolder, adapterPosition)

            headerView = viewHolder.itemView

            // The view is not attached to a parent, so when it has no layout params it gets
            // wrap-content on both axes.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            // The width is exact: with a 1080 px list and padding 40 the view is 1000 wide,
            // matching the offset onDrawOver translates by. The height is UNSPECIFIED, so the view
            // takes its content height.
            val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(recyclerView.width - paddingHorizontal * 2, View.MeasureSpec.EXACTLY)
            val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(recyclerView.height - paddingHorizontal * 2, View.MeasureSpec.UNSPECIFIED)

            headerView.measure(widthSpec, heightSpec)
            // Laying out at 0,0 gives the detached view bounds, so draw can paint it onto the
            // decoration canvas.
            headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)

            headerViews.put(headerViewTopicId, headerView)
        }

        return headerView
    }

    fun getFooterView(recyclerView: RecyclerView, adapterPosition: Int): View {
        val footerViewTopicId = adapter.getTopicId(adapterPosition)
        var footerView = footerViews.get(footerViewTopicId)
        if (footerView == null) {
            val viewHolder = adapter.onCreateTopicFooterViewHolder(recyclerView)
            adapter.onBindTopicFooterViewHolder(viewHolder, adapterPosition)

            footerView = viewHolder.itemView

            if (footerView.getLayoutParams() == null) {
                footerView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(recyclerView.width - 2 * paddingHorizontal, View.MeasureSpec.EXACTLY)
            val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(recyclerView.height - 2 * paddingHorizontal, View.MeasureSpec.UNSPECIFIED)
            // Unlike the header, the footer's specs go through getChildMeasureSpec with the list's
            // own padding and the footer's layout params. A wrap-content width therefore becomes
            // AT_MOST the exact width minus that padding.
            footerView.measure(
                    ViewGroup.getChildMeasureSpec(
                            widthSpec,
                            recyclerView.paddingLeft + recyclerView.paddingRight,
                            footerView.layoutParams.width),
                    ViewGroup.getChildMeasureSpec(
                            heightSpec,
                            recyclerView.paddingTop + recyclerView.paddingBottom,
                            footerView.layoutParams.height))
            footerView.layout(0, 0, footerView.measuredWidth, footerView.measuredHeight)

            footerViews.put(footerViewTopicId, footerView)
        }

        return footerView
    }

    /**
     * After clearing, the next getter call for each topic creates, binds and measures a fresh
     * view, which is how changed topic data or list width reaches the decoration.
     */
    fun invalidate() {
        headerViews.clear()
        footerViews.clear()
    }
}
