package com.evvitia.notch.ui.topicbase

import android.arch.lifecycle.Observer
import android.arch.paging.PagedListAdapter
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.controllers.ActivityManager
import com.evvitia.notch.databinding.FragmentTopicBaseBinding
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

/**
 * Base of the wallpaper, avatar and GIF topic lists: an app bar and a pull-to-refresh list of the
 * view model's paged pictures, with a loading view and a tap-to-retry error view while the list is
 * still empty. Subclasses supply the view model, app bar, layout manager, adapter and decoration.
 * A push for the list on top (ActivityManager.topicRefreshTrigger) refreshes it.
 */
abstract class TopicBaseFragment : BaseFragment() {

    private lateinit var binding: FragmentTopicBaseBinding

    /**
     * Set when a refresh brought changed pictures; the list they produce is shown from the top.
     */
    private var scrollToTopOnNextList = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topic_base, container, false)
        binding.setLifecycleOwner(this)
        binding.viewModel = getViewModel()
        setupAppBar(binding.commonAppBar)

        val recyclerView = binding.baseRefreshRecyclerView
        // The layout manager goes first: setAdapter shapes the load-more footer after it.
        recyclerView.setLayoutManager(getRecyclerViewLayoutManager())
        getRecyclerViewItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        recyclerView.setAdapter(getRecyclerViewAdapter())
        recyclerView.setOnRefreshListener(object : BaseRefreshRecyclerView.OnRefreshListener {
            override fun onRefresh(refreshLayout: BaseRefreshRecyclerView) {
                getViewModel().refresh()
            }
        })
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = getViewModel()
        val adapter = getRecyclerViewAdapter()
        val recyclerView = binding.baseRefreshRecyclerView

        viewModel.getPagedListLiveData().observe(this, Observer {
            adapter.submitList(it)
            if (scrollToTopOnNextList) {
                scrollToTopOnNextList = false
                recyclerView.scrollToPosition(0)
            }
        })
        recyclerView.bindLoadMoreState(this, viewModel.getNetWorkState(), viewModel.getHasMore(), viewModel.getRetry())
        viewModel.getRefreshState().observe(this, Observer { state ->
            val isEmpty = adapter.itemCount == 0
            when (state?.status) {
                Status.RUNNING -> {
                    binding.errorView.visibility = View.GONE
                    if (isEmpty) binding.loadingView.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    recyclerView.setRefreshing(false, false)
                    binding.loadingView.visibility = View.GONE
                    // The repository marks a refresh that changed the stored pictures with an
                    // extra; an unchanged one is plain LOADED and keeps the scroll position.
                    if (state.extra != null) scrollToTopOnNextList = true
                }
                Status.FAILED -> {
                    recyclerView.setRefreshing(false, false)
                    binding.loadingView.visibility = View.GONE
                    if (isEmpty) binding.errorView.visibility = View.VISIBLE
                }
                null -> {
                }
            }
        })
        ActivityManager.getInstance().topicRefreshTrigger.observe(this, Observer {
            recyclerView.setRefreshing(true, true)
        })
        viewModel.refresh()
    }

    /**
     * Which topic list this screen shows.
     */
    abstract fun getTopicType(): Constants.TopicType

    /**
     * Must return the same view model on every call while the fragment lives.
     */
    abstract fun getViewModel(): TopicBaseViewModel

    abstract fun setupAppBar(commonAppBar: CommonAppBar)

    abstract fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager

    /**
     * Must return the same adapter on every call; it is both set on the list and fed the pages.
     */
    abstract fun getRecyclerViewAdapter(): PagedListAdapter<Picture, RecyclerView.ViewHolder>

    abstract fun getRecyclerViewItemDecoration(): RecyclerView.ItemDecoration?
}
