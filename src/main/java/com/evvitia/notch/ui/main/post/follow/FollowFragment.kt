/*
 * Shows the followed-posts feed. The base post-list fragment drives the list through the view
 * model and recycler view returned here, and this class supplies its own loading, error and empty
 * states. The view model's user stream chooses between a not-logged-in placeholder and a refresh,
 * and its upload list fills a publish header placed above the posts. The fragment registers on the
 * default EventBus when its view is created and unregisters in onDestroyView, so bottom-navigation
 * reselects and new uploads can scroll the list back to the top.
 */
package com.evvitia.notch.ui.main.post.follow

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.evvitia.notch.R
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.databinding.FragmentFollowBinding
import com.evvitia.notch.ui.postlistbase.PostListBaseFragment
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel
import com.evvitia.notch.utilities.EventPostListScroll
import com.evvitia.notch.utilities.EventUploadPost
import com.evvitia.notch.widget.PostPublishLayout
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowFragment : PostListBaseFragment() {
    private lateinit var binding: FragmentFollowBinding

    private lateinit var header: PostPublishLayout

    /**
     * Last login state seen by the user observer. A refresh happens only when it changes from
     * false to true, so repeated emissions for the same logged-in user don't reload the list.
     */
    private var isLoggedIn: Boolean = false

    private lateinit var viewModel: FollowViewModel

    /**
     * Lets setUserVisibleHint refresh only the first time the page becomes visible once the view
     * model exists.
     */
    private var isFirstVisibleToUser: Boolean = true

    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(FollowViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Built in code rather than inflated, and handed to the base class through
        // getListHeaderViews.
        header = PostPublishLayout(binding.root.context)
        header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun observeData() {
        super.observeData()
        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            isLoggedIn = if (user == null || user.userId == 0) {
                showNotLoggedIn()
                false
            } else {
                if (!isLoggedIn) {
                    viewModel.refresh()
                }
                true
            }
            binding.rvFollow.setRefreshEnabled(isLoggedIn)
        })
        viewModel.uploadList.observe(viewLifecycleOwner, Observer { uploadList ->
            header.setData(uploadList)
        })
    }

    override fun getViewModel(): PostListBaseViewModel = viewModel

    override fun getRecyclerView(): BaseRefreshRecyclerView = binding.rvFollow

    /**
     * Always returns a one-item list holding the publish header.
     */
    override fun getListHeaderViews(): List<View>? {
        val list = mutableListOf<View>()
        list.add(header)
        return list
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before getCreatedView sets viewModel. That early call is skipped and
        // leaves isFirstVisibleToUser true, so the first visible call after creation still
        // refreshes.
        if (isVisibleToUser && ::viewModel.isInitialized) {
            if (isFirstVisibleToUser) {
                viewModel.refresh()
            }
            isFirstVisibleToUser = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomNavigationPostReselected(event: EventPostListScroll) {
        // Only the page currently visible to the user reacts, so other list pages receiving the
        // same event stay where they are.
        if (userVisibleHint) {
            binding.rvFollow.scrollToPosition(0)
            binding.rvFollow.setRefreshing(true, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewPostInsert(event: EventUploadPost) {
        // Scroll to the top once the list has laid out the new post, then stop listening
        binding.rvFollow.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs on the first layout pass after the event and then removes itself, so later
            // layouts don't keep jumping back to the top.
            override fun onGlobalLayout() {
                binding.rvFollow.stopNestedScroll()
                binding.rvFollow.scrollToPosition(0)
                binding.rvFollow.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun getListEmptyView(): View? = null

    override fun getLoadingView(): View? = null

    override fun getErrorView(): View? = null

    override fun hasVideo(): Boolean = true

    /**
     * The block argument is ignored; the loading view is always shown.
     */
    override fun showLoading(block: Boolean) {
        binding.loadingView.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
    }

    override fun showEmpty() {
        // Reads the login state from UserManager at call time rather than from isLoggedIn.
        if (UserManager.getInstance().isLoggedIn()) {
            showNotFollow()
        } else {
            showNotLoggedIn()
        }
    }

    private fun showNotFollow() {
        binding.loadingView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.emptyView.isClickable = false
        binding.emptyView.setImageResource(R.drawable.bg_follow_empty)
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun showNotLoggedIn() {
        binding.loadingView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        // Only the unlogged placeholder is made clickable; the no-follow image is not.
        binding.emptyView.isClickable = true
        binding.emptyView.setImageResource(R.drawable.bg_follow_unlogged)
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showError() {
        binding.emptyView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        binding.loadingView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(): FollowFragment {
            return FollowFragment()
        }
    }
}
