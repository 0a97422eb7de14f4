/*
 * Shows post search results on top of the shared post-list base: the view is inflated with data
 * binding, the keyword LiveData is observed, and each non-null keyword starts a search in the view
 * model, while the overrides hand the base fragment this view model and the bound recycler view.
 */
package com.evvitia.notch.ui.search.content

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentSearchResultBinding
import com.evvitia.notch.ui.postlistbase.PostListBaseFragment
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import kotlin.jvm.JvmStatic

class SearchContentFragment : PostListBaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): SearchContentFragment {
            return SearchContentFragment()
        }
    }

    private lateinit var binding: FragmentSearchResultBinding
    private lateinit var viewModel: SearchContentViewModel

    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false)
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the view model outlives configuration changes of it.
        viewModel = ViewModelProviders.of(this).get(SearchContentViewModel::class.java)
        // Bound to the view lifecycle; LiveData hands the current keyword to the observer when it
        // becomes active, so a recreated view searches again with the latest keyword.
        viewModel.lastSearchWords.observe(viewLifecycleOwner, Observer { keywords ->
            if (keywords != null) search(keywords)
        })
        return binding.root
    }

    private fun search(keyword: String) {
        viewModel.search(keyword)
    }

    /**
     * No header, error, loading or empty views are supplied; the overrides below use the bound
     * emptyView and a toast instead.
     */
    override fun getListHeaderViews(): List<View>? {
        return null
    }

    override fun getViewModel(): PostListBaseViewModel {
        return viewModel
    }

    override fun getRecyclerView(): BaseRefreshRecyclerView {
        return binding.rvResult
    }

    override fun getErrorView(): View? {
        return null
    }

    override fun getLoadingView(): View? {
        return null
    }

    override fun getListEmptyView(): View? {
        return null
    }

    override fun showEmpty() {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun showError() {
        ToastManager.getInstance().showToast("似乎已断开与互联网的连接")
    }

    override fun dismissLoading() {
        binding.emptyView.visibility = View.GONE
    }

    /**
     * The block flag is ignored; loading and empty states both just show emptyView, and
     * dismissLoading hides it.
     */
    override fun showLoading(block: Boolean) {
        binding.emptyView.visibility = View.VISIBLE
    }

}
