/*
 * An abstract post-list screen whose list carries one custom header view, and whose app bar fades
 * and swaps icon style depending on how far that header has scrolled off screen. getCreatedView
 * inflates the page and the header bindings, wires the app bar, and attaches a scroll listener
 * that maps the header's offset onto five alpha bands. The base list receives the header through
 * getListHeaderViews. Subclasses implement share and fill the header through setHeaderData and
 * handleFollowCountAndStatus. Both bindings are lateinit, so every other member assumes
 * getCreatedView has already run.
 */
package com.evvitia.notch.ui.homepage

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentHomepageBinding
import com.evvitia.notch.databinding.ViewHomepageHeaderBinding
import com.evvitia.notch.ui.postlistbase.PostListBaseFragment
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.LoadingDialog
import com.evvitia.notch.widget.UnFollowDialog
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

abstract class HomepageFragment : PostListBaseFragment() {
    override fun isPostListRefreshEnabled(): Boolean = false

    override fun ifScrollToTopWhenListChangeAfterRefresh(): Boolean = false

    private lateinit var binding: FragmentHomepageBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var unFollowDialog: UnFollowDialog
    private lateinit var headerBinding: ViewHomepageHeaderBinding
    private var followStatus = false

    abstract fun share(context: Context)

    @CallSuper
    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_homepage, container, false)
        // Setting the lifecycle owner lets LiveData-bound expressions in the layout update while
        // the fragment is active; the header binding below gets the same treatment.
        binding.setLifecycleOwner(this)
        // The header is inflated with the container only for layout params and is not attached,
        // because the base list adds it as a header view.
        headerBinding = DataBindingUtil.inflate<ViewHomepageHeaderBinding>(inflater, R.layout.view_homepage_header, container, false)
        headerBinding.setLifecycleOwner(this)
        binding.appBar.setLeftClickListener {
            (it.context as? Activity)?.finish()
        }
        binding.appBar.setRightClickListener {
            share(it.context)
        }
        // swallow clicks on the app bar
        binding.appBar.setThrottleClickListener(View.OnClickListener { })
        // Must run after binding is assigned, since the listener reads binding.rvPost and
        // headerBinding.
        observeRecyclerViewScroll()
        return binding.root
    }

    private fun observeRecyclerViewScroll() {
        binding.rvPost.getInnerRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The four thresholds are pixel values scaled from design sizes at a 375 width, in
            // ascending order (60, 70, 90, 100); the else-if bands below rely on that order.
            private val showWhiteIconYDiff = DeviceInfoManager.getInstance().designedDp2px(60F, 375)
            private val hideIconYDiff = DeviceInfoManager.getInstance().designedDp2px(70F, 375)
            private val titleStartFadeInYDiff = DeviceInfoManager.getInstance().designedDp2px(90F, 375)
            private val titleStartFadeOutYDiff = DeviceInfoManager.getInstance().designedDp2px(100F, 375)
            // Starts true so the first light-band scroll event actually swaps to white icons and
            // clears the light status bar flag.
            private var isDark = true
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                // The header's y goes negative as it scrolls up, so its absolute value is the
                // distance scrolled past.
                val headerOffset = Math.abs(headerBinding.root.y)
                if (headerOffset <= showWhiteIconYDiff) {
                    binding.appBar.setLeftIconAlpha(1f)
                    binding.appBar.setRightIconAlpha(1f)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)
                    setLightMode()
                } else if (headerOffset > showWhiteIconYDiff && headerOffset <= hideIconYDiff) {
                    // Icons fade out linearly across the second band, e.g. an offset exactly
                    // halfway between the first two thresholds gives alpha 0.5, reaching 0 at
                    // hideIconYDiff.
                    val alpha = 1 - (headerOffset - showWhiteIconYDiff) / (hideIconYDiff - showWhiteIconYDiff)
                    binding.appBar.setLeftIconAlpha(alpha)
                    binding.appBar.setRightIconAlpha(alpha)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)
                    setLightMode()
                } else if (headerOffset > hideIconYDiff && headerOffset <= titleStartFadeInYDiff) {
                    binding.appBar.setLeftIconAlpha(0f)
                    binding.appBar.setRightIconAlpha(0f)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)
                    setLightMode()
                } else if (headerOffset > titleStartFadeInYDiff && headerOffset <= titleStartFadeOutYDiff) {
                    // Everything fades in together, from 0 at titleStartFadeInYDiff to 1 at
                    // titleStartFadeOutYDiff, with the dark icon set already in place.
                    val alpha = (headerOffset - titleStartFadeInYDiff) / (titleStartFadeOutYDiff - titleStartFadeInYDiff)
                    binding.appBar.setLeftIconAlpha(alpha)
                    binding.appBar.setRightIconAlpha(alpha)
                    binding.appBar.setBackgroundAlpha(alpha)
                    binding.appBar.setLineAlpha(alpha)
                    binding.appBar.setTitleAlpha(alpha)
                    setDarkMode()
                } else if (headerOffset > titleStartFadeOutYDiff) {
                    binding.appBar.setLeftIconAlpha(1f)
                    binding.appBar.setRightIconAlpha(1f)
                    binding.appBar.setBackgroundAlpha(1f)
                    binding.appBar.setLineAlpha(1f)
                    binding.appBar.setTitleAlpha(1f)
                    setDarkMode()
                }
            }

            // Icons and the status bar flag change only on a dark-to-light transition, so repeated
            // scroll events in the light bands do no redundant work.
            private fun setLightMode() {
                if (isDark) {
                    binding.appBar.setLeftIcon(R.drawable.ic_left_white)
                    binding.appBar.setRightIcon(R.drawable.ic_share_white)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which exists from API 23,
                        // keeps the other flags and gives light status bar content over the header
                        // image.
                        activity?.window?.decorView?.systemUiVisibility?.apply {
                            activity?.window?.decorView?.systemUiVisibility = this.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                        }
                    }
                }
                isDark = false
            }

            private fun setDarkMode() {
                if (!isDark) {
                    binding.appBar.setLeftIcon(R.drawable.ic_left)
                    binding.appBar.setRightIcon(R.drawable.ic_title_share)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.decorView?.systemUiVisibility?.apply {
                            // Setting the flag back turns status bar content dark to match the
                            // opaque app bar.
                            activity?.window?.decorView?.systemUiVisibility = this.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        }
                    }
                }
                isDark = true
            }
        })
    }


    override fun getLoadingView(): View? = null

    override fun getErrorView(): View? = null

    override fun getRecyclerView(): BaseRefreshRecyclerView = binding.rvPost

    override fun getListEmptyView(): View? = null

    /**
     * The header binding's root is the only header view handed to the list.
     */
    override fun getListHeaderViews(): MutableList<View>? {
        val list = ArrayList<View>()
        list.add(headerBinding.root)
        return list
    }

    override fun showLoading(block: Boolean) {
        // The dialog is created on the first call only and reused afterwards; the empty view is
        // hidden while loading.
        if (!::loadingDialog.isInitialized) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog.show()
        headerBinding.emptyView.visibility = View.GONE
    }

    override fun showEmpty() {
        // dismissLoading hides the empty view, so it has to run before the empty view is made
        // visible, not after.
        dismissLoading()
        headerBinding.emptyView.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        // The check guards against dismissing before any showLoading call has created the dialog.
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
        headerBinding.emptyView.visibility = View.GONE
    }

    /**
     * Errors are reported only by a toast, since getErrorView returns null.
     */
    override fun showError() {
        dismissLoading()
        ToastManager.getInstance().showToast("似乎断开与互联网的连接")
    }

    fun setHeaderData(imageUrl: String?, title: String, description: String?, followCount: Int, followStatus: Boolean, showTag: Boolean, handleFollow: (View) -> Unit) {
        // The title goes both into the app bar, where it stays hidden until the last scroll bands,
        // and into the header.
        binding.appBar.setTitle(title)
        DataBindingAdapter.bindUrl2ImageView(headerBinding.ivImage, imageUrl, ContextCompat.getDrawable(headerBinding.root.context, R.drawable.ic_placeholder_homepage), null)
        headerBinding.tvTitle.text = title
        headerBinding.tvDes.text = description
        headerBinding.tagIcon.visibility = if (showTag) View.VISIBLE else View.GONE
        handleFollowCountAndStatus(followCount, followStatus)
        // Each call replaces the previous click listener, and the throttled listener forwards the
        // clicked view to the caller's handler.
        headerBinding.btnFollow.setThrottleClickListener(View.OnClickListener {
            handleFollow.invoke(it)
        })
    }

    /**
     * Updates the counter text and button look together, so callers can refresh them after a
     * follow action without rebuilding the header.
     */
    fun handleFollowCountAndStatus(followCount: Int, followStatus: Boolean) {
        this.followStatus = followStatus
        headerBinding.tvFollowNum.text = followCount.toString()
        // The selected state is inverted relative to following: the button is selected when not
        // following and unselected when following.
        if (followStatus) {
            headerBinding.btnFollow.isSelected = false
            headerBinding.btnFollow.text = "已关注"
        } else {
            headerBinding.btnFollow.isSelected = true
            headerBinding.btnFollow.text = "+ 关注"
        }
    }

    fun hideFollowButton() {
        // INVISIBLE rather than GONE keeps the button's space, so the header layout does not
        // shift.
        headerBinding.btnFollow.visibility = View.INVISIBLE
    }
}
