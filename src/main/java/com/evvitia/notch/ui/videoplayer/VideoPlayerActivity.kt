/*
 * Plays one post's video full screen, taking the post from the launching intent and resuming from
 * the position VideoPlayerManager holds for that post id. Playback starts at once with the
 * intent's post. A 403 from the video view asks the view model to reload the post, and each
 * reloaded post replaces the current one and plays again from the stored position. On destroy the
 * player is released, and the previous screen's video view, passed through start(), is played
 * again if isResuming() was true at the last pause.
 */
package com.evvitia.notch.ui.videoplayer

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import com.google.android.exoplayer2.SimpleExoPlayer
import com.evvitia.notch.R
import com.evvitia.notch.controllers.VideoPlayerManager
import com.evvitia.notch.databinding.ActivityVideoPlayerBinding
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.widget.QNVideoView
import java.lang.ref.SoftReference

/**
 * Video player
 */
class VideoPlayerActivity : BaseActivity() {

    private lateinit var viewModel: VideoPlayerViewModel

    private lateinit var binding: ActivityVideoPlayerBinding

    private var postId: Int = 0

    private var player: SimpleExoPlayer? = null

    /**
     * Written in onPause and read in onDestroy to decide whether the previous screen's video view
     * plays again.
     */
    private var continuePlayingAtLastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The post must be supplied under INTENT_EXTRA_KEY, as start() does.
        val post = intent.getParcelableExtra<V3Post>(INTENT_EXTRA_KEY)
        postId = post.id

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player)
        // The factory is needed because VideoPlayerViewModel takes the post id in its constructor.
        viewModel = ViewModelProviders.of(this, VideoPlayerViewModelFactory(post.id))
                .get(VideoPlayerViewModel::class.java)

        binding.videoView.playEndShowCover = false

        binding.videoView.setPost(post)
        binding.videoView.setBackListener { onBackPressed() }
        binding.videoView.setOrientationListener { onBackPressed() }
        // The reloaded post arrives through responseLiveData, observed below.
        binding.videoView.set403Listener {
            viewModel.refresh()
        }

        // In order to show the correct icon from the beginning.
        (findViewById<ImageButton>(R.id.exo_mode)).setImageResource(R.drawable.ic_video_player_portrait)

        // This fires only after refresh(), because switchMap produces nothing until refreshTrigger
        // has been set.
        viewModel.responseLiveData.observe(this, Observer {
            if (it != null) {
                binding.videoView.setPost(it)
                binding.videoView.restorePosition(VideoPlayerManager.getInstance().getPlayerPosition(post?.id ?: -1))
                binding.videoView.play()
            }
        })

        // The first playback uses the intent's post directly and does not wait for the view model.
        initiatePlayerWithPost(post)
    }

    private fun initiatePlayerWithPost(post: V3Post) {
        binding.videoView.setPost(post)
        binding.videoView.restorePosition(VideoPlayerManager.getInstance().getPlayerPosition(post.id))
        binding.videoView.play()
    }

    override fun onPause() {
        super.onPause()
        // The state is read before pause(), which would otherwise change what isResuming()
        // reports.
        continuePlayingAtLastPage = binding.videoView.isResuming()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()

        // Immersive mode is applied again on resume because the system can bring the bars back
        // while the activity is in the background.
        enterFullScreen()
    }

    override fun onStart() {
        super.onStart()

        enterFullScreen()

        // On first launch this follows the play() already called from onCreate.
        binding.videoView.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This player is released before the previous screen's view is told to play.
        binding.videoView.releasePlayer()
        if (continuePlayingAtLastPage && lastPageVideoViewRef != null) {
            lastPageVideoViewRef?.get()?.play()
        }
        // Clearing the shared reference keeps it from holding the previous screen's view after
        // this activity ends.
        lastPageVideoViewRef?.clear()
        lastPageVideoViewRef = null
    }

    /**
     * Called when shouldn't display navigation bar;
     */
    private fun enterFullScreen() {
        // enable full screen;
        with(this.window.decorView) {
            // Hides the status and navigation bars and lays content out beneath them; with the
            // sticky flag a swipe shows the bars only briefly.
            systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    companion object {
        private const val INTENT_EXTRA_KEY = "POST_INSTANCE"
        /**
         * Static so that start() can set it before the activity exists; the SoftReference lets the
         * view be collected.
         */
        var lastPageVideoViewRef: SoftReference<QNVideoView>? = null
        private const val LOG_TAG = "VideoPlayerActivity "

        /**
         * @param lastPageVideoView Is needed while the video view is playing in last page(like
         * Post detail activity) and playing play/pause operation is still needed after entering
         * current activity; No need to provide it if the video is not playing in last page(like
         * article);
         */
        fun start(context: Context, post: V3Post, lastPageVideoView: QNVideoView? = null) {
            // Replaces any earlier reference; when the argument is null, get() returns null and
            // onDestroy resumes nothing.
            lastPageVideoViewRef = SoftReference(lastPageVideoView)
            Intent(context, VideoPlayerActivity::class.java)
                    .apply { putExtra(INTENT_EXTRA_KEY, post) }
                    .run { context.startActivity(this) }
        }
    }


}
