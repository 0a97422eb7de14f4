/*
 * Shows one video post as a list header above the post's other content, filling the hooks that
 * PostBaseFragment calls. The post id and optional preloaded post come from the arguments in
 * onCreate, and getViewModel builds a VideoViewModel from that id. getPostView needs that
 * viewModel, because it builds the header holder from the viewModel's repository and observes its
 * response. Each response rebinds and plays the header video, onStart starts playback only the
 * first time, scrolling the header away stops it, and onDestroyView releases the player.
 */
package com.evvitia.notch.ui.video

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.FragmentVideoBinding
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.VideoRepository
import com.evvitia.notch.ui.main.post.viewholder.VideoViewHolder
import com.evvitia.notch.ui.postbase.PostBaseFragment
import com.evvitia.notch.ui.postbase.PostBaseViewModel
import com.evvitia.notch.ui.postbase.PostBaseViewModelFactory
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.PostBottomBar
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView

class VideoFragment : PostBaseFragment() {

    companion object {

        private const val ARGUMENTS_BUNDLE_EXTRA_KEY = "POST_ID"
        private const val ARGUMENTS_BUNDLE_EXTRA_KEY_POST = "ARGUMENTS_BUNDLE_EXTRA_KEY_POST"

        fun newInstance(postId: Int, post: V3Post? = null) = VideoFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGUMENTS_BUNDLE_EXTRA_KEY, postId)
                putParcelable(ARGUMENTS_BUNDLE_EXTRA_KEY_POST, post)
            }
        }
    }

    private lateinit var viewModel: VideoViewModel
    private lateinit var binding: FragmentVideoBinding
    private lateinit var headerHolder: VideoViewHolder

    private var postId: Int = 0
    private var post: V3Post? = null
    /**
     * Set to false after the first onStart playback, so later starts only rebind the post without
     * restarting the video.
     */
    private var isFirstIn = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to id 0 and a null post; the observer in getPostView fills
        // the post from the first response.
        postId = arguments?.getInt(ARGUMENTS_BUNDLE_EXTRA_KEY) ?: 0
        post = arguments?.getParcelable(ARGUMENTS_BUNDLE_EXTRA_KEY_POST)
    }

    override fun getCreatedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun getAppBar(): CommonAppBar {
        return binding.appBar
    }

    override fun getViewModel(): PostBaseViewModel {
        // The factory receives postId, so this must run after onCreate has read the arguments.
        viewModel = ViewModelProviders.of(this, PostBaseViewModelFactory(postId, VideoRepository(AppDatabase.getInstance())))
            .get(VideoViewModel::class.java)
        binding.viewModel = viewModel
        return viewModel
    }

    override fun getRecyclerView(): BaseRefreshRecyclerView {
        binding.recyclerView.getInnerRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // Index 0 is the header, so once any other row is the first visible one, the
                    // header has scrolled off.
                    val layoutManager = (binding.recyclerView.getInnerRecyclerView().layoutManager as LinearLayoutManager)
                    if (layoutManager.findFirstVisibleItemPosition() != 0) { // 离开当前界面，让video停止
                        headerHolder.binding.videoView.stop()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return binding.recyclerView
    }

    override fun getBottomBar(): PostBottomBar {
        return binding.bottomBar
    }

    override fun getPostView(): View {
        headerHolder = VideoViewHolder.create(binding.recyclerView.getInnerRecyclerView(), this, viewModel.repository).apply {
            setBottomBarVisible(false)
        }
        viewModel.responseLiveData.observe(this, Observer {
            // A null response or null inner response skips binding, but the status view is still
            // updated and the loading indicator is still dismissed.
            it?.response?.apply {
                // The post is stored so that onStart can rebind it when the fragment returns to
                // the foreground.
                this@VideoFragment.post = this.post
                headerHolder.bindInFragment(post)
                headerHolder.binding.videoView.play()
                // The title prefers showInfo.content and falls back to the post title when
                // showInfo or its content is null.
                headerHolder.setTitle(post.showInfo?.content ?: post.title)
            }
            updateViewStatus(it)
            dismissLoading()
        })
        return headerHolder.itemView
    }

    override fun getScrollOffset(): Int {
        return 0
    }

    fun hasVideo(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerHolder.binding.videoView.releasePlayer()
    }

    override fun onStart() {
        super.onStart()
        post?.apply {
            headerHolder.bindInFragment(this)
            if (isFirstIn) {
                headerHolder.binding.videoView.play()
                isFirstIn = false
            }
        }
    }

}
