/*
 * Shows the result screen of a vote post inside the post base screen. newInstance packs the post
 * id and the parcelled result into the arguments, and onCreate reads them back. getViewModel
 * builds the view model from that id and result. getPostView, which needs binding and viewModel to
 * be set already, builds a header whose option rows are rebuilt each time voteResultLiveData
 * emits. A scroll listener on the list reads how far that header has moved and fades the app bar
 * and swaps the status bar icon colour to match.
 */
package com.evvitia.notch.ui.vote

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.api.VoteResultResponseModel
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.FragmentVoteResultBinding
import com.evvitia.notch.databinding.ListItemVoteResultOptionBinding
import com.evvitia.notch.databinding.ViewVoteResultHeaderBinding
import com.evvitia.notch.repository.post.VoteRepository
import com.evvitia.notch.ui.postbase.PostBaseFragment
import com.evvitia.notch.ui.postbase.PostBaseViewModel
import com.evvitia.notch.ui.postbase.PostBaseViewModelFactory
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.LoadingDialog
import com.evvitia.notch.widget.PostBottomBar
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

import kotlin.math.abs

class VoteResultFragment : PostBaseFragment() {

    private lateinit var headerBinding: ViewVoteResultHeaderBinding
    private lateinit var binding: FragmentVoteResultBinding
    private lateinit var viewModel: VoteResultViewModel

    private lateinit var loadingDialog: LoadingDialog

    private var postId = 0
    private var headerHeight = 0f

    /**
     * Read from the arguments in onCreate, then handed to the view model in getViewModel.
     */
    private lateinit var voteResultReponseModel: VoteResultResponseModel

    companion object {
        private const val ARGUMENTS_BUNDLE_EXTRA_KEY_ID = "POST_ID"
        private const val ARGUMENTS_BUNDLE_EXTRA_KEY_MODEL = "RESULT_MODEL"

        /**
         * The post id is stored as its own int next to the whole parcelled model, so onCreate can
         * read it without unpacking the model.
         */
        fun newInstance(voteResult: VoteResultResponseModel): VoteResultFragment {
            return VoteResultFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENTS_BUNDLE_EXTRA_KEY_ID, voteResult.post.id)
                    putParcelable(ARGUMENTS_BUNDLE_EXTRA_KEY_MODEL, voteResult)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment made without arguments fails here, so it has to be created through
        // newInstance.
        arguments?.let {
            postId = it.getInt(ARGUMENTS_BUNDLE_EXTRA_KEY_ID)
            voteResultReponseModel = it.getParcelable<VoteResultResponseModel>(ARGUMENTS_BUNDLE_EXTRA_KEY_MODEL)
        } ?: throw IllegalStateException()

        headerHeight = resources.getDimension(R.dimen.scaled_px_200)
    }

    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_vote_result, container, false)
        binding.lifecycleOwner = this

        with(binding.appBar) {
            // Adds the status bar height to the app bar's existing top padding, so its contents
            // sit below the status bar.
            val paddingTop = paddingTop + DeviceInfoManager.getInstance().STATUS_BAR_HEIGHT
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        return binding.root
    }

    override fun getAppBar(): CommonAppBar {
        return binding.appBar
    }

    override fun getViewModel(): PostBaseViewModel {

        // The factory gets postId, so onCreate must have run before this. get returns a
        // VoteResultViewModel that is stored for getPostView and the data binding.
        viewModel = ViewModelProviders.of(this,
                PostBaseViewModelFactory(postId, VoteRepository(AppDatabase.getInstance())))
                .get(VoteResultViewModel::class.java)
        // The result from the arguments is passed in each time this method runs.
        viewModel.setResponseModel(voteResultReponseModel)
        binding.viewModel = viewModel

        return viewModel
    }

    override fun getRecyclerView(): BaseRefreshRecyclerView {
        binding.recyclerView.getInnerRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The four thresholds sit 0, 10, 30 and 40 above the same base. They split the
            // header's scroll distance into five bands, and onScrolled picks one band.
            val base = 140f
            private val showWhiteIconYDiff = DeviceInfoManager.getInstance().designedDp2px(base, 375)
            private val hideIconYDiff = DeviceInfoManager.getInstance().designedDp2px(base + 10, 375)
            private val titleStartFadeInYDiff = DeviceInfoManager.getInstance().designedDp2px(base + 30, 375)
            private val titleStartFadeOutYDiff = DeviceInfoManager.getInstance().designedDp2px(base + 40, 375)
            // Starts as true, so the first setLightMode call really switches to the white back
            // icon.
            private var isDark = true

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                // headerBinding is set in getPostView, so this needs the header to exist before
                // any scroll. abs turns the header's offset into a positive distance.
                val yDifference = abs(headerBinding.root.y)
                if (yDifference <= showWhiteIconYDiff) {
                    binding.appBar.setLeftIconAlpha(1f)
                    binding.appBar.setRightIconAlpha(1f)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)

                    setLightMode()
                } else if (yDifference > showWhiteIconYDiff && yDifference <= hideIconYDiff) {
                    // icons fade out while the header scrolls away
                    val ratio = 1 - (yDifference - showWhiteIconYDiff) / (hideIconYDiff - showWhiteIconYDiff)
                    // Example: with thresholds at 140 and 150 px, a distance of 145 gives 1 - 5 /
                    // 10 = 0.5, so the icons are half transparent.
                    binding.appBar.setLeftIconAlpha(ratio)
                    binding.appBar.setRightIconAlpha(ratio)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)

                    setLightMode()
                } else if (yDifference > hideIconYDiff && yDifference <= titleStartFadeInYDiff) {
                    // Between hiding the icons and the start of the fade-in, the whole app bar is
                    // invisible.
                    binding.appBar.setLeftIconAlpha(0f)
                    binding.appBar.setRightIconAlpha(0f)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)

                    setLightMode()
                } else if (yDifference > titleStartFadeInYDiff && yDifference <= titleStartFadeOutYDiff) {
                    // the whole app bar fades in
                    val ratio = (yDifference - titleStartFadeInYDiff) / (titleStartFadeOutYDiff - titleStartFadeInYDiff)
                    // Example: with thresholds at 170 and 180 px, a distance of 172 gives 2 / 10 =
                    // 0.2 for the icons, background, line and title.
                    binding.appBar.setLeftIconAlpha(ratio)
                    binding.appBar.setRightIconAlpha(ratio)
                    binding.appBar.setBackgroundAlpha(ratio)
                    binding.appBar.setLineAlpha(ratio)
                    binding.appBar.setTitleAlpha(ratio)

                    // Switches to dark icons once the bar's background starts to show.
                    setDarkMode()
                } else if (yDifference > titleStartFadeOutYDiff) {
                    // Past the last threshold, every part of the app bar is fully opaque.
                    binding.appBar.setLeftIconAlpha(1f)
                    binding.appBar.setRightIconAlpha(1f)
                    binding.appBar.setBackgroundAlpha(1f)
                    binding.appBar.setLineAlpha(1f)
                    binding.appBar.setTitleAlpha(1f)

                    setDarkMode()
                }
            }

            private fun setLightMode() {
                // Acts only on a change of mode, so repeated scroll events don't reset the icon or
                // the window flags.
                if (isDark) {
                    binding.appBar.setLeftIcon(R.drawable.ic_left_white)
                    // The light status bar flag exists only from API 23 (M).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.decorView?.let {
                            var flags = it.systemUiVisibility
                            // Clearing the flag gives light status bar icons, which show up
                            // against the header underneath.
                            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                            activity?.window?.decorView?.systemUiVisibility = flags
                        }
                    }
                }
                isDark = false
            }

            private fun setDarkMode() {

                if (!isDark) {
                    binding.appBar.setLeftIcon(R.drawable.ic_left)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.decorView?.let {
                            var flags = it.systemUiVisibility
                            // Setting the flag gives dark status bar icons over the now opaque app
                            // bar.
                            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            activity?.window?.decorView?.systemUiVisibility = flags
                        }
                    }
                }
                isDark = true
            }
        })
        return binding.recyclerView
    }

    override fun getBottomBar(): PostBottomBar {
        return binding.bottomBar
    }

    override fun getPostView(): View {
        // add vote item views
        val headerViewInflater = LayoutInflater.from(context)

        // The recycler view is passed as parent only for layout params. With attachToRoot false
        // the header is returned, not added.
        headerBinding = DataBindingUtil.inflate(headerViewInflater, R.layout.view_vote_result_header, binding.recyclerView.getInnerRecyclerView(),false)

        headerBinding.lifecycleOwner = this
        // Uses viewModel, so getViewModel must have run before this.
        headerBinding.viewModel = viewModel

        // The observer is tied to this fragment's lifecycle. Each emission with data replaces the
        // rows, so repeated results never stack up.
        viewModel.voteResultLiveData.observe(this, Observer<VoteResultResponseModel> { data ->
            data?.let {
                // The header container is cleared, then one inflated option row is appended for
                // each option in the emitted result.
                headerBinding.optionContainer.removeAllViews()
                it.options.forEach {
                    // Each row is inflated with the container as parent but not attached. addView
                    // below attaches it.
                    val optionItemView: ListItemVoteResultOptionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_vote_result_option,
                            headerBinding.optionContainer, false)

                    optionItemView.lifecycleOwner = this
                    optionItemView.option = it
                    headerBinding.optionContainer.addView(optionItemView.root)
                }

                // The dialog is closed only after an emission with data. A null emission leaves it
                // open.
                dismissLoading()
            }
        })



        return headerBinding.root
    }

    override fun getScrollOffset(): Int {
        // Matches the app bar height, so content scrolled to this offset ends up just below the
        // bar.
        return binding.appBar.height
    }

    override fun showLoading(block: Boolean) {
        // The dialog is made lazily on the first show and reused after that.
        if (!::loadingDialog.isInitialized) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog.show()
    }

    override fun dismissLoading() {
        // The check lets dismissLoading be called before any showLoading without touching an
        // uninitialized property.
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }
}
