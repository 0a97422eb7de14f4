/*
 * Fills in the wallpaper-specific parts of PostBaseFragment: the bound layout, the view model, the
 * app bar, list, bottom bar and the post header view. onCreate reads the post id from the
 * arguments, getCreatedView inflates the binding, getViewModel builds the model and hands it to
 * the binding, and getPostView observes the model's wallpaper response to fill a
 * WallpaperViewHolder. Calls must come in that order: getViewModel writes to binding, and
 * getPostView reads the lateinit viewModel.
 */
package com.evvitia.notch.ui.postwallpaper

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.PostWallpaperResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.FragmentPostWallpaperBinding
import com.evvitia.notch.repository.post.PostWallpaperRepository
import com.evvitia.notch.ui.main.post.viewholder.WallpaperViewHolder
import com.evvitia.notch.ui.postbase.PostBaseFragment
import com.evvitia.notch.ui.postbase.PostBaseViewModel
import com.evvitia.notch.ui.postbase.PostBaseViewModelFactory
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.PostBottomBar
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

class PostWallpaperFragment : PostBaseFragment() {

    companion object {

        private const val ARGUMENTS_BUNDLE_EXTRA_KEY = "POST_ID"

        /**
         * The post id goes into the fragment arguments so it survives fragment recreation, unlike
         * a constructor value.
         */
        fun newInstance(postId: Int) =
            PostWallpaperFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENTS_BUNDLE_EXTRA_KEY, postId)
                }
            }
    }

    private var postId: Int = 0

    private lateinit var binding: FragmentPostWallpaperBinding
    private lateinit var viewModel: PostWallpaperViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give 0.
        postId = arguments?.getInt(ARGUMENTS_BUNDLE_EXTRA_KEY) ?: 0
    }

    override fun getCreatedView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_post_wallpaper,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData used in the layout bindings update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun getViewModel(): PostBaseViewModel {
        // The provider keeps one model per fragment, so the factory and its new repository are
        // used only when no PostWallpaperViewModel is stored yet.
        viewModel = ViewModelProviders.of(
            this,
            PostBaseViewModelFactory(
                postId,
                PostWallpaperRepository(
                    AppDatabase.getInstance()
                )
            )
        ).get(PostWallpaperViewModel::class.java)
        binding.viewModel = viewModel
        return viewModel
    }

    override fun getAppBar(): CommonAppBar = binding.appBar

    override fun getRecyclerView(): BaseRefreshRecyclerView = binding.recyclerView

    override fun getBottomBar(): PostBottomBar = binding.bottomBar

    override fun getScrollOffset(): Int = 0

    /**
     * The holder is created against the inner RecyclerView and uses the model's repository.
     */
    override fun getPostView(): View {
        val wallpaperViewHolder =
            WallpaperViewHolder.create(
                binding.recyclerView.getInnerRecyclerView(),
                this,
                viewModel.repository
            )
        wallpaperViewHolder.setBottomBarVisible(false)
        viewModel.wallpapaerResponseLiveData.observe(
            this,
            object : Observer<BaseV3Response<PostWallpaperResponseModel>> {
                override fun onChanged(response: BaseV3Response<PostWallpaperResponseModel>?) {
                    // The labeled run lets the null checks leave only this block, so
                    // updateViewStatus and dismissLoading still run for a null response or one
                    // without data.
                    run tryObserved@{
                        val data = response ?: return@tryObserved
                        val postData = data.response ?: return@tryObserved
                        wallpaperViewHolder.bind(postData.post)
                        // The title prefers showInfo content and falls back to the post title when
                        // showInfo or its content is null.
                        val title = postData.post.showInfo?.content
                            ?: postData.post.title
                        wallpaperViewHolder.setTitle(title)
                    }
                    updateViewStatus(response)
                    dismissLoading()
                }
            })
        return wallpaperViewHolder.itemView
    }
}
