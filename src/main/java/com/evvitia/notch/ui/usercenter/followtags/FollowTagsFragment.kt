/*
 * Builds the followed-tags screen: onCreateView inflates the bound layout, gets the view model and
 * wires the recycler to the view model's paged tags and load-more state. Two observers, one on the
 * tag list and one on the refresh state, both call updateStateViews. That method reads the current
 * value of both, so the state views stay right whichever changes last. Follow taps in the rows
 * come back through onSubscribeClick and go on to the view model.
 */
package com.evvitia.notch.ui.usercenter.followtags

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.FragmentFollowTagsBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment

/**
 * The tags the user follows, paged, with a follow button per row.
 */
class FollowTagsFragment : BaseFragment(), TagsAdapter.TagsListener {

    companion object {
        @JvmStatic
        fun newInstance() = FollowTagsFragment()
    }

    private lateinit var binding: FragmentFollowTagsBinding
    private lateinit var viewModel: FollowTagsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_tags, container, false)
        // Without a lifecycle owner, LiveData expressions bound in the layout would not update the
        // views.
        binding.setLifecycleOwner(this)
        // Scoped to this fragment, so the view model and its paged list survive recreation.
        viewModel = ViewModelProviders.of(this).get(FollowTagsViewModel::class.java)
        binding.viewModel = viewModel
        binding.appBar.setLeftClickListener(View.OnClickListener { activity?.finish() })

        // This fragment implements TagsAdapter.TagsListener, so follow taps in a row reach
        // onSubscribeClick below.
        val adapter = TagsAdapter(inflater.context, this, this)
        binding.rvFollow.run {
            setLayoutManager(LinearLayoutManager(context))
            addItemDecoration(viewModel.itemDecoration)
            setAdapter(adapter)
            // The list has no pull; the error view's tap refreshes it.
            setRefreshEnabled(false)
            bindLoadMoreState(this@FollowTagsFragment, viewModel.networkState, viewModel.hasMore, viewModel.retry)
        }
        // Submitting the list alone would not hide the loading or empty view, so the state views
        // are updated on every new page list too.
        viewModel.tags.observe(this, Observer {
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
        // With no refresh posted yet, the status is null and matches none of the three checks, so
        // all three views are gone.
        val status = viewModel.refreshState.value?.status
        // A list not loaded yet counts the same as one with no rows.
        val empty = viewModel.tags.value.isNullOrEmpty()
        binding.loadingView.visibility = if (empty && status == Status.RUNNING) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (empty && status == Status.FAILED) View.VISIBLE else View.GONE
        // For example, a SUCCESS refresh with no rows shows only emptyView, and with rows shows
        // none of the three.
        binding.emptyView.visibility = if (empty && status == Status.SUCCESS) View.VISIBLE else View.GONE
    }

    override fun onSubscribeClick(view: View, tagId: Int) = viewModel.subscribe(view, tagId)
}
