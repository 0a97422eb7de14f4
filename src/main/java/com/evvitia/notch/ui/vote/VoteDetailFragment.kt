/*
 * Shows one vote post by supplying PostBaseFragment with its app bar, scrolling list, bottom bar
 * and header view, and by building a VoteDetailViewModel from the post id and a VoteRepository.
 * The header observes the view model: each loaded post rebuilds one option row per vote option,
 * and each vote result opens the result screen. A scroll listener on the list fades the app bar's
 * icons, background, line and title, and swaps the status bar style, based on how far the header
 * has moved. The code needs an order: getCreatedView sets binding, getViewModel needs binding, and
 * getPostView needs viewModel.
 */
package com.evvitia.notch.ui.vote

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.FragmentVoteDetailBinding
import com.evvitia.notch.databinding.ListItemVoteOptionBinding
import com.evvitia.notch.databinding.ViewVoteHeaderBinding
import com.evvitia.notch.repository.post.PostBaseRepository
import com.evvitia.notch.repository.post.VoteRepository
import com.evvitia.notch.ui.postbase.PostBaseFragment
import com.evvitia.notch.ui.postbase.PostBaseViewModel
import com.evvitia.notch.ui.postbase.PostBaseViewModelFactory
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.LoadingDialog
import com.evvitia.notch.widget.PostBottomBar
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

class VoteDetailFragment: PostBaseFragment() {

    /**
     * Read from the arguments in onCreate; it is 0 when the fragment was built without newInstance
     * or the key is absent.
     */
    private var postId: Int = 0
    lateinit private var headerBinding: ViewVoteHeaderBinding
    lateinit private var binding: FragmentVoteDetailBinding
    private var headerHeight = 0f
    lateinit private var viewModel: VoteDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postId = arguments?.getInt(ARGUMENTS_BUNDLE_EXTRA_KEY) ?: 0
        headerHeight = resources.getDimension(R.dimen.scaled_px_200)
    }

    override fun getCreatedView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_vote_detail, container, false)
        binding.lifecycleOwner = this
        // Adds the status bar height to the existing top padding so the app bar's content sits
        // below the status bar.
        binding.appBar.setPadding(
                binding.appBar.paddingLeft,
                binding.appBar.paddingTop + DeviceInfoManager.getInstance().STATUS_BAR_HEIGHT,
                binding.appBar.paddingRight,
                binding.appBar.paddingBottom
        )
        return binding.root
    }

    override fun getAppBar(): CommonAppBar {
        return binding.appBar
    }

    override fun getViewModel(): PostBaseViewModel {
        // The factory passes the post id and repository; ViewModelProviders returns the same
        // instance for this fragment while it stays in scope, so repeated calls reuse it.
        viewModel = ViewModelProviders.of(this,
                PostBaseViewModelFactory(postId, VoteRepository(AppDatabase.getInstance()) as PostBaseRepository))
                .get(VoteDetailViewModel::class.java)
        binding.viewModel = viewModel
        return viewModel
    }

    override fun getRecyclerView(): BaseRefreshRecyclerView {
        // Adds a new listener each time this method runs.
        binding.recyclerView.getInnerRecyclerView().addOnScrollListener(object: RecyclerView.OnScrollListener() {
            val base = 140f
            private val showWhiteIconYDiff = DeviceInfoManager.getInstance().designedDp2px(base, 375)
            private val hideIconYDiff = DeviceInfoManager.getInstance().designedDp2px(base + 10, 375)
            private val titleStartFadeInYDiff = DeviceInfoManager.getInstance().designedDp2px(base + 30, 375)
            private val titleStartFadeOutYDiff = DeviceInfoManager.getInstance().designedDp2px(base + 40, 375)
            // Starts true, so the first light-mode call switches the icon and status bar; after
            // that the icon and flags change only when the mode changes.
            private var isDark = true

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                // The header's y becomes negative as it scrolls up, so its absolute value is the
                // distance scrolled.
                val currentY = Math.abs(headerBinding.root.y)

                // Five bands in increasing order: below the first threshold the white icons show
                // fully on a clear bar; next the icons fade out; then everything is hidden; then
                // icons, background, line and title fade in together; past the last threshold all
                // are opaque.
                if (currentY <= showWhiteIconYDiff) {
                    binding.appBar.setLeftIconAlpha(1f)
                    binding.appBar.setRightIconAlpha(1f)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)
                    setLightMode()
                } else if (currentY > showWhiteIconYDiff && currentY <= hideIconYDiff) {
                    // Linear fade-out: a point halfway between the two thresholds gives a = 0.5,
                    // so both icons are drawn at alpha 0.5.
                    val a = (currentY - showWhiteIconYDiff).toFloat() / (hideIconYDiff - showWhiteIconYDiff)
                    binding.appBar.setLeftIconAlpha(1 - a)
                    binding.appBar.setRightIconAlpha(1 - a)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)
                    setLightMode()
                } else if (currentY > hideIconYDiff && currentY <= titleStartFadeInYDiff) {
                    binding.appBar.setLeftIconAlpha(0f)
                    binding.appBar.setRightIconAlpha(0f)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)
                    setLightMode()
                } else if (currentY > titleStartFadeInYDiff && currentY <= titleStartFadeOutYDiff) {
                    // Same interpolation for the fade-in band, so alpha climbs from 0 at
                    // titleStartFadeInYDiff to 1 at titleStartFadeOutYDiff.
                    val a = (currentY - titleStartFadeInYDiff).toFloat() / (titleStartFadeOutYDiff - titleStartFadeInYDiff)
                    binding.appBar.setLeftIconAlpha(a)
                    binding.appBar.setRightIconAlpha(a)
                    binding.appBar.setBackgroundAlpha(a)
                    binding.appBar.setLineAlpha(a)
                    binding.appBar.setTitleAlpha(a)
                    setDarkMode()
                } else if (currentY > titleStartFadeOutYDiff) {
                    binding.appBar.setLeftIconAlpha(1f)
                    binding.appBar.setRightIconAlpha(1f)
                    binding.appBar.setBackgroundAlpha(1f)
                    binding.appBar.setLineAlpha(1f)
                    binding.appBar.setTitleAlpha(1f)
                    setDarkMode()
                }
            }

            private fun setLightMode(){
                if (isDark) {
                    binding.appBar.setLeftIcon(R.drawable.ic_left_white)
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23; clearing it gives
                    // light status bar icons over the header.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.decorView?.apply {
                            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }
                }
                isDark = false
            }

            private fun setDarkMode(){
                if (!isDark) {
                    binding.appBar.setLeftIcon(R.drawable.ic_left)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.decorView?.apply {
                            // Setting the flag gives dark status bar icons to match the opaque app
                            // bar and the dark back icon.
                            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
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
        // Inflated with the inner RecyclerView as parent only for layout params; it is not
        // attached here, and the base class receives the returned root.
        headerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_vote_header,
                binding.recyclerView.getInnerRecyclerView(),
                false)
        headerBinding.lifecycleOwner = this
        headerBinding.viewModel = viewModel

        // Every emission updates the view status and dismisses the loading dialog, even a null
        // one. A non-null model clears the old option rows and inflates one row per option; a null
        // model leaves the existing rows as they are.
        viewModel.responseLiveData.observe(this, Observer { response ->
            updateViewStatus(response)
            if(response != null) response.response.also { model ->
                if (model != null) headerBinding.optionContainer.removeAllViews()
                model?.options?.forEach { option ->
                    val optionBinding: ListItemVoteOptionBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.list_item_vote_option,
                            headerBinding.optionContainer,
                            false)
                    optionBinding.let {
                        it.lifecycleOwner = this
                        it.option = option
                        it.listener = viewModel //把 viewModel 当成选项点击监听器传递进去
                        // The checkbox image depends on whether the vote allows several choices.
                        if(model.showInfo.multi) {
                            it.check.setImageResource(R.drawable.ic_vote_option_checkbox_multi)
                        }else{
                            it.check.setImageResource(R.drawable.ic_vote_option_checkbox_single)
                        }
                        headerBinding.optionContainer.addView(it.root)
                    }
                }
            }
            dismissLoading()
        })

        // A non-null result opens the result screen and then clears the selected options; with no
        // context attached, neither step runs.
        viewModel.voteResultResponseLiveData.observe(this, Observer {
            it?.let {
                context?.let { context: Context ->
                    VoteActivity.startResult(context, it)
                    viewModel.clearOptions()
                }
            }
        })

        return headerBinding.root
    }

    /**
     * The app bar height already includes the status bar padding added in getCreatedView.
     */
    override fun getScrollOffset(): Int {
        return binding.appBar.height
    }

    companion object {

        private const val ARGUMENTS_BUNDLE_EXTRA_KEY = "POST_ID"

        /**
         * Stores the id in the arguments bundle so onCreate can read it back, including when the
         * fragment is recreated.
         */
        fun newInstance(postId: Int): VoteDetailFragment {
            val fragment = VoteDetailFragment()
            val bundle = Bundle()
            bundle.putInt(ARGUMENTS_BUNDLE_EXTRA_KEY, postId)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Created on the first showLoading call and reused after that.
     */
    lateinit private var loadingDialog: LoadingDialog
    override fun showLoading(block: Boolean) {
        if(!::loadingDialog.isInitialized){
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog.show()
    }

    override fun dismissLoading() {
        // The guard lets dismissLoading run before any dialog exists, as it does on every response
        // emission.
        if(::loadingDialog.isInitialized){
            loadingDialog.dismiss()
        }
    }
}
