/*
 * Builds and drives a list row that plays a post's video inside a PostItemView frame. The
 * companion create inflates the video layout and wraps it in a full-width PostItemView. The init
 * block then wires up the video view. bind or bindInFragment stores the post, which the
 * orientation listener and onViewAttachedToWindow both read. Attaching restores the playback
 * position saved in VideoPlayerManager, and detaching stops playback.
 */
package com.evvitia.notch.ui.main.post.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.controllers.VideoPlayerManager
import com.evvitia.notch.databinding.ListItemPostContentVideoBinding
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.PostBaseRepository
import com.evvitia.notch.ui.videoplayer.VideoPlayerActivity
import com.evvitia.notch.widget.PostItemView

class VideoViewHolder
private constructor(postItemView: PostItemView, val binding: ListItemPostContentVideoBinding) : PostViewHolder(postItemView) {

    // The last bound post. It stays null until bind or bindInFragment runs.
    private var post: V3Post? = null

    companion object {
        fun create(viewParent: ViewGroup,
                   lifecycleOwner: LifecycleOwner,
                   postRepository: PostBaseRepository,
                   praiseCountHandler: ((id: Int, totalPraise: Int)->Unit)? = null
        ): VideoViewHolder {
            val binding = DataBindingUtil.inflate<ListItemPostContentVideoBinding>(
                    LayoutInflater.from(viewParent.context),
                    R.layout.list_item_post_content_video,
                    viewParent,
                    false)
            binding.lifecycleOwner = lifecycleOwner
            val postView = PostItemView(viewParent.context).apply {
                // Inside the inner apply, layoutParams still refers to the PostItemView's own
                // params. If the view has none, new full-width, wrap-height params are created
                // instead.
                layoutParams = layoutParams?.apply {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)

                setContent(binding.root)
                setRepository(postRepository)
                setPriseCountHandler(praiseCountHandler)
            }
            return VideoViewHolder(postView, binding)
        }
    }

    init {
        binding.videoView.hideBackButton()
        // On an orientation change, VideoPlayerActivity is started with the current post and this
        // video view. Before any bind, post is null and nothing happens.
        binding.videoView.setOrientationListener{post?.apply{
            VideoPlayerActivity.start(binding.root.context, this, binding.videoView)
        }}
    }

    override fun bind(item: V3Post) {
        super.bind(item)
        post = item
        binding.videoView.setPost(item)
        // This is true when video or videoUrl is null, or when the URL is empty: null != false and
        // true != false both hold. Only a non-empty URL shows the content.
        if (item.video?.videoUrl?.isEmpty() != false) {
            view.setContentVisibility(View.GONE)
        } else {
            view.setContentVisibility(View.VISIBLE)
            binding.videoView.setShowSecondProgress(true)
        }
    }

    // Does the same as bind, but fills the frame through bindData instead of the base bind.
    fun bindInFragment(item: V3Post) {
        view.bindData(item)
        post = item
        binding.videoView.setPost(item)
        if (item.video?.videoUrl?.isEmpty() != false) {
            view.setContentVisibility(View.GONE)
        } else {
            view.setContentVisibility(View.VISIBLE)
            binding.videoView.setShowSecondProgress(true)
        }
    }

    fun onViewAttachedToWindow() {
        // When no post is bound, the saved position is looked up with id -1.
        binding.videoView.restorePosition(VideoPlayerManager.getInstance().getPlayerPosition(post?.id ?: -1))
    }

    fun onViewDetachedFromWindow() {
        binding.videoView.stop()
    }
}
