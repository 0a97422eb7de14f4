/*
 * Shows author search results and keeps them in step with the keyword. Each non-null value of
 * lastSearchWords starts viewModel.search. Both the resulting list and refreshState call
 * updateEmptyView, so the empty view always reflects the latest pair, whichever of the two changes
 * last. Follow taps go to authorFollow with the tapped view's context. Because LiveData replays
 * its current value to a new observer, a recreated view runs the search again for the same
 * keyword.
 */
package com.evvitia.notch.ui.search.author

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.FragmentSearchResultBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.ui.usercenter.followauthors.AuthorsAdapter

/**
 * The author tab of the search results: authors matching the keyword, each with a follow button.
 */
class SearchAuthorFragment : BaseFragment() {

    /**
     * No keyword is passed in; it comes from viewModel.lastSearchWords.
     */
    companion object {
        @JvmStatic
        fun newInstance() = SearchAuthorFragment()
    }

    private lateinit var binding: FragmentSearchResultBinding
    private lateinit var viewModel: SearchAuthorViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false)
        binding.setLifecycleOwner(this)
        // Scoped to this fragment, so the same view model and its results outlive a configuration
        // change.
        viewModel = ViewModelProviders.of(this).get(SearchAuthorViewModel::class.java)

        // Only the tapped view's context goes on to authorFollow, together with the author id.
        val adapter = AuthorsAdapter(inflater.context, this, object : AuthorsAdapter.AuthorsListener {
            override fun onSubscribeClick(view: View, authorId: Int) {
                viewModel.authorFollow(view.context, authorId)
            }
        })
        binding.rvResult.setLayoutManager(LinearLayoutManager(inflater.context))
        binding.rvResult.setAdapter(adapter)
        // Results change only with the keyword.
        binding.rvResult.setRefreshEnabled(false)
        // The load-more footer is driven by these three view-model values, not by the adapter.
        binding.rvResult.bindLoadMoreState(viewLifecycleOwner, viewModel.networkState, viewModel.hasMore, viewModel.retry)

        // A list can arrive after refreshState has already reported success, so the empty view is
        // checked here too.
        viewModel.list.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            updateEmptyView()
        })
        viewModel.refreshState.observe(viewLifecycleOwner, Observer { updateEmptyView() })
        // Replays the current keyword at once, then follows each new search.
        viewModel.lastSearchWords.observe(viewLifecycleOwner, Observer { keywords ->
            if (keywords != null) viewModel.search(keywords)
        })
        return binding.root
    }

    /**
     * The empty view shows once a search has answered with no author.
     */
    private fun updateEmptyView() {
        // RUNNING, FAILED or no state yet all keep the empty view hidden; for example, a failed
        // search with no rows shows neither the rows nor the empty view.
        val answered = viewModel.refreshState.value?.status == Status.SUCCESS
        binding.emptyView.visibility = if (answered && viewModel.list.value.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
