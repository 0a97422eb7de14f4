/*
 * A FrameLayout that inflates a pull-to-refresh layout holding a BaseRecyclerView, then forwards
 * list setup, header/footer and refresh calls to those two inner views. setAdapter creates and
 * adds the load-more footer. It must run after setLayoutManager, so the staggered-grid case is
 * detected. It must also run before setLoadMoreEnabled or setBiggerLoadMore, which use the footer
 * without checking. Refresh gestures reach the caller through OnRefreshListener, and load-more
 * state reaches the footer from LiveData.
 */
package com.evvitia.notch.widget.recyclerview

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.content.Context
import android.graphics.Color
import android.support.annotation.ColorInt
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.evvitia.notch.R
import com.evvitia.notch.repository.NetworkState
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BaseRefreshRecyclerView : FrameLayout {

    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var baseRecyclerView: BaseRecyclerView
    /**
     * Only setAdapter assigns this. Reading it earlier throws
     * UninitializedPropertyAccessException; bindLoadMoreState guards against that, but
     * setLoadMoreEnabled and setBiggerLoadMore do not.
     */
    private lateinit var footerView: LoadMoreFooterView

    interface OnRefreshListener {
        fun onRefresh(refreshLayout: BaseRefreshRecyclerView)
    }

    private var refreshListener: OnRefreshListener? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Every shorter constructor delegates to this one, so init runs exactly once per instance.
        init()
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views are added directly under this frame, where
        // the findViewById calls below look for them.
        layoutInflater.inflate(R.layout.view_base_refresh_recycler_view, this, true)
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        baseRecyclerView = findViewById(R.id.baseRecyclerView)

        baseRecyclerView.setBackgroundColor(Color.WHITE)

        smartRefreshLayout.setHeaderMaxDragRate(2f)
        smartRefreshLayout.setEnableRefresh(true)
        // The refresh layout's own load-more is off; paging state is shown through the footer
        // added in setAdapter.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setEnableOverScrollBounce(false)
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        refreshListener = listener
        // Each call replaces the stored listener and installs the lambda again. The caller
        // receives this wrapper, not the inner refresh layout.
        smartRefreshLayout.setOnRefreshListener {
            refreshListener?.onRefresh(this)
        }
    }

    fun setRefreshing(refreshing: Boolean, notify: Boolean) {
        if (refreshing) {
            // With notify true, autoRefresh plays the animation and fires the refresh callback.
            // With notify false, only the animation plays and onRefresh is not called.
            if (notify) {
                smartRefreshLayout.autoRefresh()
            } else {
                smartRefreshLayout.autoRefreshAnimationOnly()
            }
        } else {
            smartRefreshLayout.finishRefresh()
        }
    }

    fun showEmptyView(view: View) {
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        // This removes every child, including the refresh layout and the list. Calls made
        // afterwards still act on those views even though they are no longer shown.
        removeAllViews()
        addView(view, lp)
    }

    fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        baseRecyclerView.layoutManager = manager
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        baseRecyclerView.addItemDecoration(decor)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        baseRecyclerView.adapter = adapter
        // Each call builds a fresh footer, and it is added after any headers or footers the caller
        // added before.
        footerView = LoadMoreFooterView(context)
        if (baseRecyclerView.layoutManager is StaggeredGridLayoutManager) { //自行处理一下针对瀑布流的情况
            // Full-span params stretch the footer across all columns of a staggered grid instead
            // of placing it in one column.
            val lp = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.isFullSpan = true
            footerView.layoutParams = lp
        } else {
            footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        baseRecyclerView.addFooter(footerView)
    }

    fun addHeader(header: View) {
        baseRecyclerView.addHeader(header)
    }

    fun addFooter(footer: View) {
        baseRecyclerView.addFooter(footer)
    }

    fun removeHeader(header: View) {
        baseRecyclerView.removeHeader(header)
    }

    fun removeFooter(footer: View) {
        baseRecyclerView.removeFooter(footer)
    }

    fun bindLoadMoreState(lifecycleOwner: LifecycleOwner, loadMoreState: LiveData<NetworkState>,
                          hasMore: LiveData<Boolean>, retry: () -> Unit) {
        // If setAdapter has not run yet, this silently binds nothing.
        if (::footerView.isInitialized)
            footerView.bindWithLiveState(lifecycleOwner, loadMoreState, hasMore, retry)
    }

    fun setRefreshEnabled(enabled: Boolean) {
        smartRefreshLayout.setEnableRefresh(enabled)
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        // Enabling adds the same footer instance again rather than creating a new one.
        if (enabled) baseRecyclerView.addFooter(footerView) else baseRecyclerView.removeFooter(footerView)
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        // The color goes to the refresh layout, not to this frame.
        smartRefreshLayout.setBackgroundColor(color)
    }

    fun getInnerRecyclerView(): RecyclerView {
        return baseRecyclerView
    }

    fun setBiggerLoadMore(bigger:Boolean) {
        footerView.setBigger(bigger)
    }

    fun scrollToPosition(position: Int){
        baseRecyclerView.scrollToPosition(position)
    }

    fun hasArticleWebView(hasWebView: Boolean) {
        // Turns the inner list's horizontal-drag handling for web views on or off.
        baseRecyclerView.hasWebView(hasWebView)
    }
}
