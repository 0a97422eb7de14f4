/*
 * A FrameLayout that plays a post's video through a player it gets from VideoPlayerManager,
 * drawing a cover image with a play, repeat or error icon on top, and optionally a thin progress
 * bar while the controller is hidden. setPost binds the cover and duration text. play() builds a
 * cached media source and starts from the position VideoPlayerManager saved for the post; pause(),
 * stop() and the end of playback write positions back. The player is fetched on init and on attach
 * and given back on detach. A listener on it handles 403 errors by calling the 403 listener or
 * refetching the post, shows the error icon on other failures, and runs a 15-second timer during
 * buffering that stops playback when it finishes.
 */
package com.evvitia.notch.widget

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.evvitia.notch.R
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostResponseModel
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.controllers.VideoPlayerManager
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.setThrottleClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class QNVideoView : FrameLayout {
    /**
     * When true, reaching STATE_ENDED shows the cover with the repeat icon; when false the cover
     * stays hidden and the controller's play button takes the repeat icon instead. Both paths save
     * position 0 for the post.
     */
    var playEndShowCover = true

    /**
     * Started when the player enters buffering and cancelled on any other state, and also by play,
     * stop, setPost, restorePosition and setPlayer.
     */
    private var timeoutTimer = TimeoutCountDownTimer()

    private lateinit var playerView: PlayerView
    private lateinit var progressBar: ProgressBar
    private lateinit var coverLayout: View
    private lateinit var pauseButton: TrickyImageButton
    private lateinit var playButton: TrickyImageButton

    private lateinit var orientationButton: ImageButton
    private lateinit var backButton: ImageButton
    private lateinit var cover: ImageView
    private lateinit var icon: ImageView
    private lateinit var length: TextView

    private var post: V3Post? = null
    /**
     * Position stored by restorePosition; play() resets it to 0 after each fresh prepare.
     */
    private var errorPosition = 0L

    /**
     * Pending post refetch from reconnect403, disposed before play, stop, setPost and
     * restorePosition so a late response cannot rebind or restart this view.
     */
    private var disposable: Disposable? = null

    private var errorListener: (() -> Unit)? = null
    private var orientationListener: (() -> Unit)? = null
    private var backListener: (() -> Unit)? = null

    /**
     * The controller visibility listener only swaps the thin bar in and out while this is true.
     */
    private var showSecondProgress: Boolean = false

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    /**
     * The layout must be inflated before findViews, because every lookup there needs its children.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_video_view, this, true)
        findViews()
        setPlayer(VideoPlayerManager.getInstance().getPlayer(this))
    }

    private fun findViews() {
        playerView = findViewById(R.id.playerView)
        playerView.setControllerVisibilityListener(controllerVisibilityListener)

        progressBar = findViewById(R.id.progressBar)
        coverLayout = findViewById(R.id.coverLayout)
        coverLayout.setThrottleClickListener(View.OnClickListener {
            play()
        })
        cover = findViewById(R.id.cover)
        icon = findViewById(R.id.icon)
        length = findViewById(R.id.length)

        // These controls are part of the PlayerView's controller layout, so they are found inside
        // playerView rather than this view.
        pauseButton = playerView.findViewById(R.id.exo_pause)
        playButton = playerView.findViewById(R.id.exo_play)

        orientationButton = playerView.findViewById(R.id.exo_mode)
        orientationButton.setThrottleClickListener(View.OnClickListener {
            orientationListener?.invoke()
        })
        backButton = playerView.findViewById(R.id.exo_back)
        backButton.setThrottleClickListener(View.OnClickListener {
            backListener?.invoke()
        })
    }

    /**
     * The listener is removed from the old player before the swap so its callbacks stop reaching
     * this view; a null player leaves the view with no listener attached.
     */
    private fun setPlayer(player: SimpleExoPlayer?) {
        disposable?.dispose()
        timeoutTimer.cancel()
        playerView.player?.removeListener(eventListener)
        playerView.player = player
        playerView.player?.addListener(eventListener)
    }

    /**
     * Starts the update loop, but shows the bar only while the controller is hidden, since the
     * controller draws its own progress.
     */
    fun showSecondProgress() {
        updateProgress()
        if (!playerView.isControllerVisible) {
            progressBar.visibility = View.VISIBLE
        }
    }

    fun hideSecondProgress() {
        progressBar.visibility = View.GONE
        removeCallbacks(progressRunnable)
    }

    /**
     * Progress is a percentage of position over duration, e.g. 30000 ms of 120000 ms gives 25.
     * With no player both are 0, and 0.0/0 is NaN, which toInt turns into 0. The loop reschedules
     * itself every 500 ms and stops as soon as the view is not visible or detached.
     */
    fun updateProgress() {
        if (visibility == View.VISIBLE && isAttachedToWindow) {
            val player = playerView.player
            var position = 0L
            var duration = 0L
            if (null != player) {
                position = player.contentPosition
                duration = player.duration
            }
            progressBar.progress = ((position.toDouble() / duration) * 100).toInt()

            // Removing first keeps a single pending runnable however often this is called.
            removeCallbacks(progressRunnable)
            postDelayed(progressRunnable, 500L)
        }
    }


    /**
     * The read is reported before the checks below, so it is sent even when no player is
     * available.
     */
    fun play() {
        post?.let {
            AnalyticsManager.instance.reportPostReads(it.id)
        }
        disposable?.dispose()
        timeoutTimer.cancel()
        val v3Post = post ?: return
        val player = playerView.player ?: return

        VideoPlayerManager.getInstance().pauseOtherVideo(this)

        (context as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (player is SimpleExoPlayer) {
            hideCover()

            // The position VideoPlayerManager saved under this post's id.
            val position = VideoPlayerManager.getInstance().getPlayerPosition(v3Post.id)

            // A player that is buffering or ready is already prepared, so it only needs a seek to
            // the saved position and a resume; the media source is not rebuilt.
            if (isPlaying()) {
                if (position != player.currentPosition) {
                    player.seekTo(position)
                }
                player.playWhenReady = true

                return
            }

            // Otherwise the player is reset, dropping the old source, before a new one is built.
            player.stop(true)

            // Cache key: the file name of the video URL without its query string
            val key = v3Post.video?.videoUrl?.let { url ->
                val lastIndex = url.lastIndexOf("/")
                // For a URL path ending in "a/b/clip.mp4?t=1" the key is "clip.mp4", so URLs that
                // differ only in their query string share one cache entry.
                val temp = url.substring(lastIndex + 1, url.length)
                val videoKeys = temp.split("?")
                videoKeys[0]
            }

            // MyPolicy requires zero retries.
            val mediaSource =
                ExtractorMediaSource.Factory(VideoPlayerManager.getInstance().dataSourceFactory())
                    .setCustomCacheKey(key)
                    .setLoadErrorHandlingPolicy(MyPolicy())
                    .createMediaSource(Uri.parse(v3Post.video?.videoUrl))

            player.prepare(mediaSource)

            player.playWhenReady = true
            // After this line errorPosition equals the saved position, so playback starts from it;
            // errorPosition is then reset to 0.
            if (position != errorPosition) errorPosition = position
            player.seekTo(errorPosition)
            errorPosition = 0L
        }
    }

    /**
     * Saves 0 instead of currentPosition when playback has ended, so the next play starts from the
     * beginning; a missing post is saved under id -1.
     */
    fun pause() {
        (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerView.player?.playWhenReady = false
        hideSecondProgress()

        Log.i(
            "VideoPlayerManager",
            "savePlayerPosition from QNVideoView{${hashCode()}}.pause()"
        )
        val position = if (playerView.player?.playbackState == Player.STATE_ENDED) 0L
        else playerView.player?.currentPosition ?: 0L
        VideoPlayerManager.getInstance().savePlayerPosition(post?.id ?: -1, position)
    }

    fun stop() {
        disposable?.dispose()
        timeoutTimer.cancel()
        (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        Log.i(
            "VideoPlayerManager",
            "savePlayerPosition from QNVideoView{${hashCode()}}.stop()"
        )
        // The position is read before stop(true), which resets the player.
        val position = if (playerView.player?.playbackState == Player.STATE_ENDED) 0L
        else playerView.player?.currentPosition ?: 0L
        VideoPlayerManager.getInstance().savePlayerPosition(post?.id ?: -1, position)
        playerView.player?.stop(true)
        showCover()
        hideSecondProgress()
    }

    /**
     * Hands the player back to VideoPlayerManager and clears the view's reference;
     * onAttachedToWindow fetches a new one.
     */
    fun releasePlayer() {
        removeCallbacks(progressRunnable)

        disposable?.dispose()
        timeoutTimer.cancel()

        VideoPlayerManager.getInstance().releasePlayer(this)
        playerView.player = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setPlayer(VideoPlayerManager.getInstance().getPlayer(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    fun hideBackButton() {
        backButton.visibility = View.GONE
    }

    fun set403Listener(listener: (() -> Unit)?) {
        errorListener = listener
    }

    fun setOrientationListener(listener: (() -> Unit)?) {
        orientationListener = listener
    }

    fun setBackListener(listener: (() -> Unit)?) {
        backListener = listener
    }

    /**
     * True while buffering or ready, even when paused; isResuming additionally requires
     * playWhenReady.
     */
    fun isPlaying() =
        playerView.player != null &&
                playerView.player.playbackState != Player.STATE_IDLE &&
                playerView.player.playbackState != Player.STATE_ENDED

    fun isResuming() = isPlaying() && playerView.player?.playWhenReady == true

    /**
     * Stores a position and shows the cover without starting playback.
     */
    fun restorePosition(position: Long) {
        disposable?.dispose()
        timeoutTimer.cancel()
        this.errorPosition = position
        showCover()
    }

    fun getPosition(): Long {
        return if (playerView.player == null) {
            0L
        } else if (playerView.player.playbackState == Player.STATE_ENDED) {
            0L
        } else {
            playerView.player!!.currentPosition
        }
    }

    /**
     * Keeps the cover hidden when the player is already active, so rebinding does not hide running
     * video.
     */
    fun setPost(post: V3Post?) {
        disposable?.dispose()
        timeoutTimer.cancel()
        this.post = post
        DataBindingAdapter.bindUrl2ImageView(
            cover, post?.video?.indexPic, context.getDrawable(
                R.drawable.ic_placeholder_video_cover
            ), null
        )
        length.text = post?.video?.duration
        if (isPlaying()) hideCover() else showCover()
    }

    fun setShowSecondProgress(show: Boolean) {
        showSecondProgress = show
        if (showSecondProgress)
            showSecondProgress()
        else
            hideSecondProgress()
    }

    /**
     * The repeat variant also saves position 0, so tapping the cover starts the video over.
     */
    fun showCover(repeat: Boolean = false) {
        if (repeat) {
            icon.setImageResource(R.drawable.ic_video_player_repeat)

            Log.i(
                "VideoPlayerManager",
                "savePlayerPosition from QNVideoView{${hashCode()}}.showCover()"
            )
            VideoPlayerManager.getInstance().savePlayerPosition(post?.id ?: -1, 0L)
        } else {
            icon.setImageResource(R.drawable.ic_video_player_play)
        }
        coverLayout.visibility = View.VISIBLE
    }

    fun showError() {
        icon.setImageResource(R.drawable.ic_video_player_error)
        coverLayout.visibility = View.VISIBLE
    }

    fun hideCover() {
        coverLayout.visibility = View.GONE
    }

    /**
     * Fetches the post on the io scheduler and handles the result on the main thread. On success
     * it rebinds and plays, which resumes from the position onPlayerError saved; on failure the
     * error icon is shown.
     */
    fun reconnect403() {
        post?.let { currentPost ->
            disposable =
                QNotchApi.getInstance().getV3Post(currentPost.id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ response: BaseV3Response<V3PostResponseModel> ->
                        setPost(response.response?.post)
                        play()
                    }, { error: Throwable ->
                        showError()
                    })
        }
    }

    private val controllerVisibilityListener = object : PlayerControlView.VisibilityListener {
        override fun onVisibilityChange(controllerVisibility: Int) {
            // While loading, both buttons are hidden when the controller appears.
            if (controllerVisibility == View.VISIBLE && playerView.player?.isLoading == true) {
                //加载动画的判断
                pauseButton.setVisibilityGoneAndIgnoreNextOperation()
                playButton.setVisibilityGoneAndIgnoreNextOperation()
            }
            // The thin bar and the controller take turns: the bar hides when the controller shows
            // and comes back when it hides.
            if (showSecondProgress) {
                if (controllerVisibility == View.VISIBLE)
                    hideSecondProgress()
                else
                    showSecondProgress()
            }
        }
    }

    private val eventListener = object : Player.EventListener {
        override fun onPlayerError(error: ExoPlaybackException?) {
            super.onPlayerError(error)
            val cause = error?.cause
            // A 403 response is handled apart from other errors; the current position is saved
            // first so the replay resumes there.
            if (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 403) {
                ToastManager.getInstance().showDebugToast("403重连")
                VideoPlayerManager.getInstance().savePlayerPosition(post?.id ?: -1, playerView.player?.currentPosition ?: 0L)
                // invoke() returns Unit, so reconnect403 runs only when no 403 listener is set.
                errorListener?.invoke() ?: reconnect403()
            } else {
                showError()
            }
        }


        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Buttons are synced with the state only while the controller is visible: both hidden
            // during buffering, and pause or play shown when ready, depending on playWhenReady.
            if (playerView.isControllerVisible) {
                if (playbackState == Player.STATE_BUFFERING) {
                    pauseButton.visibility = View.GONE
                    playButton.visibility = View.GONE
                }

                if (playbackState == Player.STATE_READY) {
                    if (playerView.player?.playWhenReady == true)
                        pauseButton.visibility = View.VISIBLE
                    if (playerView.player?.playWhenReady == false) {
                        playButton.visibility = View.VISIBLE
                    }
                }
            }
            if (playbackState == Player.STATE_ENDED) {
                if (playEndShowCover)
                    showCover(true)
                else {
                    playButton.setImageResource(R.drawable.ic_video_player_repeat)
                    VideoPlayerManager.getInstance().savePlayerPosition(post?.id ?: -1, 0L)
                }
            } else {
                playButton.setImageResource(R.drawable.ic_video_player_play)
            }
            // Any state other than buffering cancels the timer, so timeout() fires only after 15
            // seconds of continuous buffering.
            if (playbackState == Player.STATE_BUFFERING) timeoutTimer.start() else timeoutTimer.cancel()
        }
    }

    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
        }
    }

    class MyPolicy : DefaultLoadErrorHandlingPolicy() {
        override fun getMinimumLoadableRetryCount(dataType: Int): Int {
            return 0
        }
    }

    /**
     * Runs 15 seconds in 1-second ticks; the ticks do nothing, and only onFinish acts.
     */
    inner class TimeoutCountDownTimer : CountDownTimer(15 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            timeout()
        }
    }

    /**
     * Drops any refetch, clears keep-screen-on, stops and resets the player and shows the error
     * icon; unlike stop(), it saves no position.
     */
    private fun timeout() {
        ToastManager.getInstance().showDebugToast("强制 15秒 timeout")
        disposable?.dispose()
        (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerView.player?.stop(true)
        showError()
        hideSecondProgress()
    }
}
