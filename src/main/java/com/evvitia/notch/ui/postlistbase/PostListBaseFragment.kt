package com.evvitia.notch.ui.postlistbase

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.controllers.VideoPlayerManager
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.ui.main.post.PostListAdapter
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

/**
 * Base of every post list: binds the view model's Listing (paged posts, refresh and load-more
 * state, has-more, retry) to the subclass's BaseRefreshRecyclerView through a [PostListAdapter],
 * and shows the subclass's loading, empty and error views. Pulling down loads what is newer.
 */
abstract class PostListBaseFragment : BaseFragment() {

    private lateinit var adapter: PostListAdapter

    /**
     * Final so subclasses supply their layout through getCreatedView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return getCreatedView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recyclerView = getRecyclerView()
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false))
        // Praise counts changed inside a holder go back to the view model, which writes them where
        // the list reads them.
        adapter = PostListAdapter(this, ifShowPostTag()) { postId, praiseCount ->
            getViewModel().handlePostPraiseCount(postId, praiseCount)
        }
        recyclerView.setAdapter(adapter)
        getListHeaderViews()?.forEach { recyclerView.addHeader(it) }
        recyclerView.setRefreshEnabled(isPostListRefreshEnabled())
        recyclerView.setOnRefreshListener(object : BaseRefreshRecyclerView.OnRefreshListener {
            override fun onRefresh(refreshLayout: BaseRefreshRecyclerView) {
                getViewModel().loadTop()
            }
        })
        getErrorView()?.setOnClickListener { refresh() }

        observeData()
        refresh()
    }

    open fun refresh() {
        getViewModel().refresh()
    }

    open fun observeData() {
        val listing = getViewModel().repository.getListing()
        val recyclerView = getRecyclerView()
        listing.pagedList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            // Rows that arrive after the refresh ended (a database list updates a moment later)
            // take the place of the empty view; an empty list that arrives after it (a network
            // list answers before its list is built) shows it.
            if (!it.isNullOrEmpty()) dismissLoading() else if (listing.refreshState.value?.status == Status.SUCCESS) showEmpty()
        })
        recyclerView.bindLoadMoreState(viewLifecycleOwner, listing.networkState, listing.hasMore, listing.retry)
        listing.refreshState.observe(viewLifecycleOwner, Observer { state ->
            val isEmpty = adapter.itemCount == 0
            when (state?.status) {
                Status.RUNNING -> if (isEmpty) showLoading()
                Status.SUCCESS -> {
                    recyclerView.setRefreshing(false, false)
                    if (listing.pagedList.value.isNullOrEmpty()) showEmpty() else dismissLoading()
                    if (ifScrollToTopWhenListChangeAfterRefresh()) recyclerView.scrollToPosition(0)
                }
                Status.FAILED -> {
                    recyclerView.setRefreshing(false, false)
                    if (isEmpty) showError() else dismissLoading()
                }
                null -> {
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) pauseVideo()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) pauseVideo()
    }

    private fun pauseVideo() {
        if (hasVideo()) {
            VideoPlayerManager.getInstance().pausePlayingVideo()
        }
    }

    override fun showLoading(block: Boolean) {
        getErrorView()?.visibility = View.GONE
        getListEmptyView()?.visibility = View.GONE
        getLoadingView()?.visibility = View.VISIBLE
    }

    open fun showEmpty() {
        getErrorView()?.visibility = View.GONE
        getLoadingView()?.visibility = View.GONE
        getListEmptyView()?.visibility = View.VISIBLE
    }

    open fun showError() {
        getLoadingView()?.visibility = View.GONE
        getListEmptyView()?.visibility = View.GONE
        getErrorView()?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        getLoadingView()?.visibility = View.GONE
        getListEmptyView()?.visibility = View.GONE
        getErrorView()?.visibility = View.GONE
    }

    abstract fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    abstract fun getRecyclerView(): BaseRefreshRecyclerView

    abstract fun getViewModel(): PostListBaseViewModel

    abstract fun getListHeaderViews(): List<View>?

    abstract fun getListEmptyView(): View?

    abstract fun getLoadingView(): View?

    abstract fun getErrorView(): View?

    /**
     * Lists with video pause it when they go out of sight.
     */
    open fun hasVideo(): Boolean = false

    open fun isPostListRefreshEnabled(): Boolean = true

    open fun ifScrollToTopWhenListChangeAfterRefresh(): Boolean = true

    open fun ifShowPostTag(): Boolean = true
}
