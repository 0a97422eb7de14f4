/*
 * Shows tag search results for the current keyword. Observing lastSearchWords calls
 * viewModel.search for each non-null keyword, and also again for the replayed value when the view
 * is recreated. The list and refreshState both run updateEmptyView, so the empty view follows
 * whichever of them changed last. Follow taps reach tagFollow with the tapped view's context.
 */
package com.evvitia.notch.ui.search.tag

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
import com.evvitia.notch.ui.usercenter.followtags.TagsAdapter

/**
 * The tag tab of the search results: tags matching the keyword, each with a follow button.
 */
class SearchTagFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SearchTagFragment()
    }

    private lateinit var binding: FragmentSearchResultBinding
    private lateinit var viewModel: SearchTagViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false)
        binding.setLifecycleOwner(this)
        // Scoped to this fragment, so results survive a configuration change.
        viewModel = ViewModelProviders.of(this).get(SearchTagViewModel::class.java)

        // The adapter's listener gets the tapped view; only its context and the tag id are passed
        // on.
        val adapter = TagsAdapter(inflater.context, this, object : TagsAdapter.TagsListener {
            override fun onSubscribeClick(view: View, tagId: Int) {
                viewModel.tagFollow(view.context, tagId)
            }
        })
        binding.rvResult.setLayoutManager(LinearLayoutManager(inflater.context))
        binding.rvResult.setAdapter(adapter)
        // Results change only with the keyword.
        binding.rvResult.setRefreshEnabled(false)
        // Later pages report progress, end of results and retry through these view-model values.
        binding.rvResult.bindLoadMoreState(viewLifecycleOwner, viewModel.networkState, viewModel.hasMore, viewModel.retry)

        // Rows may arrive after refreshState has settled, so the empty view is rechecked with
        // every list.
        viewModel.list.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            updateEmptyView()
        })
        // Together with the list observer, this makes the outcome independent of which value
        // arrives first.
        viewModel.refreshState.observe(viewLifecycleOwner, Observer { updateEmptyView() })
        // Replays the current keyword at once, then follows each new search.
        viewModel.lastSearchWords.observe(viewLifecycleOwner, Observer { keywords ->
            if (keywords != null) viewModel.search(keywords)
        })
        return binding.root
    }

    /**
     * The empty view shows once a search has answered with no tag.
     */
    private fun updateEmptyView() {
        // Only SUCCESS with a null or empty list shows the empty view; for example, three rows
        // after SUCCESS hide it.
        val answered = viewModel.refreshState.value?.status == Status.SUCCESS
        binding.emptyView.visibility = if (answered && viewModel.list.value.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
