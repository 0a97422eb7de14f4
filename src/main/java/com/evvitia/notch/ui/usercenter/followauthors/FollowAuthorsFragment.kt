/*
 * Lists the followed authors page by page. The fragment handles follow taps itself as the
 * adapter's AuthorsListener and forwards each one to viewModel.subscribe. The author list and
 * refreshState both run updateStateViews, so the loading, error and empty views are recomputed
 * from their latest values, whichever changes. Later pages show in the load-more footer bound to
 * networkState, hasMore and retry. All observers use the fragment itself as the lifecycle owner.
 */
package com.evvitia.notch.ui.usercenter.followauthors

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.FragmentFollowAuthorsBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment

/**
 * The authors the user follows, paged, with a follow button per row.
 */
class FollowAuthorsFragment : BaseFragment(), AuthorsAdapter.AuthorsListener {

    companion object {
        @JvmStatic
        fun newInstance() = FollowAuthorsFragment()
    }

    private lateinit var binding: FragmentFollowAuthorsBinding
    private lateinit var viewModel: FollowAuthorsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_authors, container, false)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this).get(FollowAuthorsViewModel::class.java)
        binding.viewModel = viewModel
        binding.appBar.setLeftClickListener(View.OnClickListener { activity?.finish() })

        // The fragment is passed twice: once as the adapter's second argument and once as the
        // listener that receives onSubscribeClick.
        val adapter = AuthorsAdapter(inflater.context, this, this)
        binding.rvFollow.run {
            setLayoutManager(LinearLayoutManager(context))
            addItemDecoration(viewModel.itemDecoration)
            setAdapter(adapter)
            // The list has no pull; the error view's tap refreshes it.
            setRefreshEnabled(false)
            // The footer is bound with the fragment as owner, not a view lifecycle owner.
            bindLoadMoreState(this@FollowAuthorsFragment, viewModel.networkState, viewModel.hasMore, viewModel.retry)
        }
        // Rows can arrive after refreshState has settled, so each new list recomputes the state
        // views.
        viewModel.authors.observe(this, Observer {
            adapter.submitList(it)
            updateStateViews()
        })
        viewModel.refreshState.observe(this, Observer { updateStateViews() })
        return binding.root
    }

    /**
     * The loading, error and empty views cover the list only while it has no rows.
     */
    private fun updateStateViews() {
        // While status is null, before any refresh state exists, all three views stay hidden even
        // with no rows.
        val status = viewModel.refreshState.value?.status
        val empty = viewModel.authors.value.isNullOrEmpty()
        binding.loadingView.visibility = if (empty && status == Status.RUNNING) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (empty && status == Status.FAILED) View.VISIBLE else View.GONE
        // The three conditions exclude each other, so at most one view shows; for example, SUCCESS
        // with no rows shows only emptyView, and SUCCESS with 3 rows hides all three.
        binding.emptyView.visibility = if (empty && status == Status.SUCCESS) View.VISIBLE else View.GONE
    }

    /**
     * The whole tapped view goes to the view model, not just its context.
     */
    override fun onSubscribeClick(view: View, authorId: Int) = viewModel.subscribe(view, authorId)
}
