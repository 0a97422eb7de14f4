/*
 * Builds topic header and footer views outside the RecyclerView's hierarchy so that
 * MainListItemDecoration can size and draw them itself. For an adapter position it looks up the
 * topic id and returns the cached view for that topic if there is one. Otherwise it creates and
 * binds a holder through the adapter, measures the view to the list width minus both side
 * paddings, lays it out at the origin and caches it by topic id. Cached views keep their first
 * binding until invalidate clears both caches.
 */
package com.evvitia.notch.ui.main.wallpaper.itemdecoration

import android.support.v4.util.LongSparseArray
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class TopicDecorationViewProvider(val adapter: TopicDecorationAdapter<RecyclerView.ViewHolder>,
                                  val paddingHorizontal: Int) {
    /**
     * The caches are keyed by topic id, not position, so every position of one topic shares a view
     * bound for whichever position asked first.
     */
    val headerViews: LongSparseArray<View> = LongSparseArray()
    val footerViews: LongSparseArray<View> = LongSparseArray()

    fun getHeaderView(recyclerView: RecyclerView, adapterPosition: Int): View {
        val topicId = adapter.getTopicId(adapterPosition)
        var view: View? = headerViews.get(topicId)
        if (view != null) {
            return view
        }

        val vh = adapter.onCreateTopicHeaderViewHolder(recyclerView)
        adapter.onBindTopicHeaderViewHolder(vh, adapterPosition)
        view = vh.itemView
        // A view without layout params is given wrap_content ones so that measuring has sizes to
        // read.
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The width is exact: list width less the padding on each side, e.g. 1080 - 2 * 48 = 984
        // px. The height is unspecified, so the view takes its natural height, which then becomes
        // the reserved offset.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(recyclerView.width - paddingHorizontal * 2, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            recyclerView.height - paddingHorizontal * 2,
            View.MeasureSpec.UNSPECIFIED
        )
        view.measure(widthSpec, heightSpec)
        // Layout at the origin gives the view real bounds, which draw needs on the translated
        // canvas.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        headerViews.put(topicId, view)

        return view
    }

    fun getFooterView(recyclerView: RecyclerView, adapterPosition: Int): View {
        val topicId = adapter.getTopicId(adapterPosition)
        var view: View? = footerViews.get(topicId)
        if (view != null) {
            return view
        }

        val vh = adapter.onCreateTopicFooterViewHolder(recyclerView)
        adapter.onBindTopicFooterViewHolder(vh, adapterPosition)
        view = vh.itemView
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(recyclerView.width - paddingHorizontal * 2, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            recyclerView.height - paddingHorizontal * 2,
            View.MeasureSpec.UNSPECIFIED
        )
        // Footers pass through getChildMeasureSpec, which also subtracts the RecyclerView's own
        // padding and applies the view's layout params. With wrap_content the width becomes
        // at-most instead of exact, so footers can be narrower than headers.
        view.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.paddingLeft + recyclerView.paddingRight, view.layoutParams.width),
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                recyclerView.paddingTop + recyclerView.paddingBottom,
                view.layoutParams.height
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        footerViews.put(topicId, view)

        return view
    }

    /**
     * Clearing both caches makes the next request rebuild and rebind every view, since cached
     * views are never rebound otherwise.
     */
    fun invalidate() {
        headerViews.clear()
        footerViews.clear()
    }
}
