package com.evvitia.notch.ui.main.exploration

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.evvitia.notch.R
import com.evvitia.notch.databinding.FragmentExplorationBinding
import com.evvitia.notch.databinding.ViewExplorationHeaderBinding
import com.evvitia.notch.model.Banner
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.OpenNewPageUtil
import com.evvitia.notch.widget.banner.BGABanner
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

/**
 * The explore tab: a banner header over rows of tags, each row a horizontal carousel of its posts.
 * The rows live in Room (ExplorationRepository), so the last list shows at once while a refresh
 * runs; ExplorationStateObserver turns the refresh state into loading, error and retry.
 */
class ExplorationFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ExplorationFragment()
    }

    lateinit var binding: FragmentExplorationBinding
    private lateinit var headerBinding: ViewExplorationHeaderBinding
    lateinit var viewModel: ExplorationViewModel

    /**
     * Set by ExplorationStateObserver when a state carries an extra; the next list that arrives
     * then starts again from the top. Typed Any, because the observer also locks on it and Kotlin
     * forbids locking on a Boolean.
     */
    var needRefresh: Any = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exploration, container, false)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this).get(ExplorationViewModel::class.java)
        // The layout binds the app bar's search icon and the error view's retry to the view model.
        binding.viewModel = viewModel
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.view_exploration_header, container, false)

        viewModel.adapter = ExplorationAdapter(this)
        binding.rvExploration.let {
            // The layout manager goes first, since setAdapter sizes the load-more footer by it.
            it.setLayoutManager(LinearLayoutManager(context))
            it.addItemDecoration(viewModel.itemDecoration)
            it.setAdapter(viewModel.adapter)
            // One header, as the item decoration counts it.
            it.addHeader(headerBinding.root)
            it.bindLoadMoreState(this, viewModel.networkState, viewModel.hasMore, viewModel.retry)
            it.setOnRefreshListener(object : BaseRefreshRecyclerView.OnRefreshListener {
                override fun onRefresh(refreshLayout: BaseRefreshRecyclerView) {
                    viewModel.refresh()
                }
            })
        }

        viewModel.explorations.observe(this, Observer {
            viewModel.adapter.submitList(it)
            synchronized(needRefresh) {
                if (needRefresh == true) {
                    needRefresh = false
                    binding.rvExploration.scrollToPosition(0)
                }
            }
        })
        viewModel.refreshState.observe(this, ExplorationStateObserver(this))
        // Ends the pull-to-refresh animation once the refresh has an outcome.
        viewModel.refreshState.observe(this, Observer {
            if (it?.status != Status.RUNNING) binding.rvExploration.setRefreshing(false, false)
        })
        initHeader()

        // The boundary callback only pages on from stored rows, so the first page comes from a
        // refresh.
        viewModel.refresh()
        return binding.root
    }

    private fun initHeader() {
        headerBinding.banner.setAdapter(object : BGABanner.Adapter<ImageView, Banner> {
            override fun fillBannerItem(banner: BGABanner?, itemView: ImageView?, model: Banner?, position: Int) {
                itemView?.let {
                    DataBindingAdapter.bindUrl2ImageView(it, model?.pic,
                            ContextCompat.getDrawable(it.context, R.drawable.ic_placeholder_banner), null)
                }
            }
        })
        headerBinding.banner.setDelegate(object : BGABanner.Delegate<ImageView, Banner> {
            override fun onBannerItemClick(banner: BGABanner?, itemView: ImageView?, model: Banner?, position: Int) {
                val context = context ?: return
                model?.let { OpenNewPageUtil.openNewPage(context, it.url) }
            }
        })
        viewModel.bannerList.observe(this, Observer {
            // Without banners the header collapses instead of showing an empty carousel.
            if (it.isNullOrEmpty()) {
                headerBinding.banner.visibility = View.GONE
            } else {
                headerBinding.banner.visibility = View.VISIBLE
                headerBinding.banner.setAutoPlayAble(it.size > 1)
                headerBinding.banner.setData(R.layout.item_banner_image, it, null)
            }
        })
    }

    override fun showLoading(block: Boolean) {
        binding.loadingView.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    override fun dismissLoading() {
        binding.loadingView.visibility = View.GONE
    }
}
