/*
 * Shows the recommended-post feed with a banner header, handing its views and view model to the
 * shared post-list base fragment through the overridden getters. getCreatedView must run first: it
 * inflates both bindings, creates the view model and registers for EventBus events, which are
 * unregistered in onDestroyView. Refreshing waits until an installation id exists, and the
 * install-id event then triggers the first refresh if none has run. Arriving posts pause video and
 * slide a hint image in and out, and banner LiveData drives the header's visibility and content.
 */
package com.evvitia.notch.ui.main.post.recommendation

import android.animation.Animator
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.VideoPlayerManager
import com.evvitia.notch.databinding.FragmentRecommendationBinding
import com.evvitia.notch.databinding.ViewExplorationHeaderBinding
import com.evvitia.notch.model.Banner
import com.evvitia.notch.ui.postlistbase.PostListBaseFragment
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.EventInstallIdGenerated
import com.evvitia.notch.utilities.EventPostListScroll
import com.evvitia.notch.utilities.EventRecommendationPostArrived
import com.evvitia.notch.utilities.OpenNewPageUtil
import com.evvitia.notch.widget.banner.BGABanner
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendationFragment : PostListBaseFragment() {

    /**
     * Set in getCreatedView; the getters and event handlers below throw if used before then.
     */
    lateinit var binding: FragmentRecommendationBinding
    /**
     * Inflated apart from the main layout and passed to the list as a header through
     * getListHeaderViews.
     */
    lateinit var headerBinding: ViewExplorationHeaderBinding

    private lateinit var viewModel: RecommendationViewModel

    companion object {
        @JvmStatic
        fun newInstance() = RecommendationFragment()
    }

    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the base list places it, not this method.
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.view_exploration_header, container, false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommendation, container, false)
        // Needed so LiveData expressions bound in the layout update as values change.
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(RecommendationViewModel::class.java)
        binding.viewModel = viewModel
        // Registered only after binding and viewModel are set, because the @Subscribe handlers
        // read both.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun refresh() {
        // With an empty installation id the refresh is skipped; onEventInstallIdGenerated performs
        // it once the id exists.
        if (DeviceInfoManager.getInstance().INSTALLATION_ID.isNotEmpty()) {
            viewModel.refresh()
        }
    }

    override fun getViewModel(): PostListBaseViewModel = viewModel

    override fun getRecyclerView(): BaseRefreshRecyclerView {
        return binding.rvFeed
    }

    override fun getListHeaderViews(): List<View>? {
        // Adapter, delegate and banner observer are attached each time the base class asks for
        // header views.
        initHeader()
        return listOf(headerBinding.root)
    }

    /**
     * No empty-state view is supplied.
     */
    override fun getListEmptyView(): View? = null

    override fun getLoadingView(): View? {
        return binding.loadingView
    }

    override fun getErrorView(): View? {
        return binding.errorView
    }

    override fun hasVideo(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventInstallIdGenerated(event: EventInstallIdGenerated) {
        // The isRefreshed flag prevents a second refresh when refresh() already ran because the id
        // existed earlier.
        if (!viewModel.isRefreshed) {
            viewModel.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomNavigationPostReselected(event: EventPostListScroll) {
        // Every registered instance receives the event, so only the fragment the user currently
        // sees scrolls up and starts refreshing.
        if (userVisibleHint) {
            binding.rvFeed.scrollToPosition(0)
            binding.rvFeed.setRefreshing(true, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendationPostArrived(event: EventRecommendationPostArrived) {
        // pause playing video
        VideoPlayerManager.getInstance().pausePlayingVideo()

        // A count of zero or below shows the no-update image.
        if (event.num > 0) {
            binding.hint.setImageResource(R.drawable.bg_post_list_update)
        } else {
            binding.hint.setImageResource(R.drawable.bg_post_list_no_update)
        }

        // After 500 ms the hint fades in and moves down 20% of its measured height, e.g. a 100 px
        // hint ends at translationY 20.
        binding.hint.animate()
                .setStartDelay(500)
                .alpha(1f)
                .translationY(binding.hint.measuredHeight * 0.2f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // Second stage: wait 1000 ms, then fade out in place.
                        binding.hint.animate()
                                .setStartDelay(1000)
                                .alpha(0f)
                                .setListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animation: Animator?) {
                                    }

                                    override fun onAnimationEnd(animation: Animator?) {
                                        // Parks the hint one full height above, e.g. -100 for a
                                        // 100 px hint, so the next arrival slides down again; the
                                        // view's shared animator keeps its last start delay, hence
                                        // the reset to 0.
                                        binding.hint.translationY = -1f * binding.hint.measuredHeight
                                        binding.hint.animate().setStartDelay(0)
                                    }

                                    override fun onAnimationCancel(animation: Animator?) {
                                    }

                                    override fun onAnimationStart(animation: Animator?) {

                                    }
                                })
                                .start()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }
                })
                .start()
    }

    private fun initHeader() {
        // Each item loads its banner's pic with a placeholder; a null itemView is skipped.
        headerBinding.banner.setAdapter(object : BGABanner.Adapter<ImageView, Banner> {
            override fun fillBannerItem(banner: BGABanner?, itemView: ImageView?, model: Banner?, position: Int) {
                itemView?.let {
                    DataBindingAdapter.bindUrl2ImageView(it, model?.pic,
                            ContextCompat.getDrawable(headerBinding.root.context, R.drawable.ic_placeholder_banner), null)
                }
            }
        })

        headerBinding.banner.setDelegate(object : BGABanner.Delegate<ImageView, Banner> {
            override fun onBannerItemClick(banner: BGABanner?, itemView: ImageView?, model: Banner?, position: Int) {
                // Clicks do nothing while the fragment has no context or the banner model is null.
                context?.let { context ->
                    model?.let { model ->
                        OpenNewPageUtil.openNewPage(context, model.url)
                    }
                }
            }
        })

        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed.
        viewModel.bannerList.observe(viewLifecycleOwner, Observer<List<Banner>?> {
            // A null or empty list hides the banner entirely.
            if (it.isNullOrEmpty()) {
                headerBinding.banner.visibility = View.GONE
            } else {
                headerBinding.banner.visibility = View.VISIBLE
                setListToTop()
                // Auto-play only runs with more than one banner.
                headerBinding.banner.setAutoPlayAble(it.size > 1)
                headerBinding.banner.setData(R.layout.item_banner_image, it, null)
            }
        })
    }

    private fun setListToTop() {
        // One-shot layout listener: scrolls to the top after the next layout pass so a newly shown
        // banner is in view, then removes itself so later layouts do not jump.
        binding.rvFeed.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rvFeed.scrollToPosition(0)

                binding.rvFeed.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
