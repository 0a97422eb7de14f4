/*
 * Keeps one ExoPlayer per QNVideoView, creating it on first request and releasing it on demand,
 * with every player sharing one renderers factory and one track selector. It also remembers
 * playback positions per post id in memory and can stop every active view except one. Network
 * reads go through an OkHttp source wrapped by a cache data source over a 100 MB
 * least-recently-used disk cache. preload fills the first megabyte of a URL into that same cache.
 * The companion's getInstance gives the single shared manager.
 */
package com.evvitia.notch.controllers

import android.net.Uri
import android.util.SparseLongArray
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheUtil
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.evvitia.notch.QNApplication
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.disk.DiskFileUtils
import com.evvitia.notch.widget.QNVideoView
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.HashMap

class VideoPlayerManager {
    /**
     * Each view maps to at most one player; an entry leaves the map only through releasePlayer.
     */
    private val playerMap: HashMap<QNVideoView, SimpleExoPlayer> = HashMap()

    // 内存中保存各页面最近一次播放的位置信息(重启应用会清除)
    private val playerPositions = SparseLongArray(5)

    /**
     * Built once by dataSourceFactory while holding the manager's lock.
     */
    private var sourceFactory: DataSource.Factory? = null
    /**
     * Volatile so the unlocked first check in simpleCache sees a fully built cache.
     */
    @Volatile
    private var simpleCache: SimpleCache? = null
    private var renderersFactory: RenderersFactory? = null
    private var adaptiveTrackSelection: TrackSelection.Factory? = null
    private var trackSelector: TrackSelector? = null

    /**
     * Repeated calls with the same view return the same player; a new player is built only when
     * the view has no entry.
     */
    fun getPlayer(view: QNVideoView): SimpleExoPlayer {
        var simpleExoPlayer = playerMap[view]
        if (simpleExoPlayer == null) {
            simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(
                QNApplication.instance(), renderersFactory(), trackSelector()
            )
            playerMap[view] = simpleExoPlayer
        }
        return simpleExoPlayer
    }

    /**
     * For a view with no entry, nothing is released and remove does nothing.
     */
    fun releasePlayer(view: QNVideoView) {
        if (playerMap[view] != null) {
            playerMap[view]!!.release()
        }
        playerMap.remove(view)
    }

    /**
     * A null argument matches no key, so every ready or buffering view is stopped.
     */
    fun pausePlayingVideo() {
        pauseOtherVideo(null)
    }

    /**
     * Views whose players are idle or ended are skipped; stop and showCover are called on the
     * view, not on the player.
     */
    fun pauseOtherVideo(view: QNVideoView?) {
        playerMap.keys
            .filterNot { it == view }
            .filter {
                val player = playerMap[it]
                player != null &&
                        (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING)
            }
            .forEach {
                it.stop()
                it.showCover()
            }
    }

    /**
     * SparseLongArray returns 0 for an id never saved, so such a post plays from the start; after
     * savePlayerPosition(7, 12000), get(7) returns 12000.
     */
    fun getPlayerPosition(postId: Int): Long {
        Log.i(
            TAG,
            "getPlayerPosition postId:$postId, position:${playerPositions.get(postId)}"
        )
        return playerPositions.get(postId)
    }

    /**
     * A later save for the same id overwrites the earlier position.
     */
    fun savePlayerPosition(postId: Int, position: Long) {
        playerPositions.put(postId, position)
        Log.i(
            TAG,
            "savePlayerPosition postId:$postId, position:$position"
        )
    }

    /**
     * Synchronized so concurrent first callers build only one factory; FLAG_IGNORE_CACHE_ON_ERROR
     * makes reads fall back to the network when the cache fails.
     */
    @Synchronized
    fun dataSourceFactory(): DataSource.Factory {
        if (sourceFactory == null) {
            val cache: Cache = simpleCache()
            val logger =
                HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                    Log.i(
                        "VIDEO",
                        message
                    )
                })
            logger.level =
                HttpLoggingInterceptor.Level.BASIC
            val client = OkHttpClient.Builder()
                .build()
            // The user agent comes from the system "http.agent" property, with no transfer
            // listener and an empty CacheControl.
            val upstreamFactory = OkHttpDataSourceFactory(
                client as Call.Factory,
                System.getProperty("http.agent"),
                null,
                CacheControl.Builder().build()
            )
            sourceFactory = CacheDataSourceFactory(
                cache,
                upstreamFactory,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
            )
        }
        return sourceFactory!!
    }

    /**
     * Double-checked locking: the lock is taken only while the cache is still null, and the null
     * check is repeated inside it.
     */
    fun simpleCache(): SimpleCache {
        if (simpleCache == null) {
            synchronized(this) {
                if (simpleCache == null) {
                    val leastRecentlyUsedCacheEvictor =
                        LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
                    val cacheDir = DiskFileUtils.getDiskCacheDir(
                        QNApplication.instance(),
                        CACHE_DIR_NAME,
                        CACHE_SIZE
                    )
                    // The evictor drops least recently used entries once stored bytes exceed
                    // CACHE_SIZE.
                    simpleCache = SimpleCache(cacheDir.path, leastRecentlyUsedCacheEvictor)
                }
            }
        }

        return simpleCache!!
    }

    fun renderersFactory(): RenderersFactory {
        if (renderersFactory == null) {
            renderersFactory = DefaultRenderersFactory(QNApplication.instance())
        }
        return renderersFactory!!
    }

    fun trackSelector(): TrackSelector {
        if (trackSelector == null) {
            // Adaptive selection lets the player switch between track variants as bandwidth
            // changes.
            trackSelector = DefaultTrackSelector(adaptiveTrackSelection())
        }
        return trackSelector!!
    }

    /**
     * Blocks until the range is cached. For "a/b/clip.mp4?x=1", lastIndexOf gives the index after
     * the last slash, substring yields "clip.mp4?x=1", and split keeps "clip.mp4" as the cache
     * key. With no slash, the index is 0 and the whole URL, minus any query, becomes the key.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun preload(videoUrl: String) {
        val simpleCache = simpleCache()
        // 最后一段路径
        val indexOfVideoByPrefix = videoUrl.lastIndexOf("/") + 1
        // 文件名(含查询参数)
        var key =
            videoUrl.substring(indexOfVideoByPrefix, videoUrl.length)
        // 去掉查询参数
        val split = key.split("?")
        key = split[0]

        val dataSpec = DataSpec(
            Uri.parse(videoUrl),
            0, // 开始缓存位置
            1 * 1024 * 1024, // 1M
            key
        )
        // Builds the shared factory if needed, but the download below reads through a separate
        // DefaultDataSource.
        dataSourceFactory()
        // The two nulls pass no progress counters and no cancel flag, so the call cannot be
        // stopped early.
        CacheUtil.cache(
            dataSpec, simpleCache, DefaultDataSourceFactory(
                QNApplication.instance(),Util.getUserAgent(
                    QNApplication.instance(),
                    "QNotch"
                )
            ).createDataSource(), null, null
        )
    }

    private fun adaptiveTrackSelection(): TrackSelection.Factory {
        if (adaptiveTrackSelection == null) {
            adaptiveTrackSelection = AdaptiveTrackSelection.Factory()
        }
        return adaptiveTrackSelection!!
    }

    companion object {
        private const val TAG = "VideoPlayerManager"
        private const val CACHE_DIR_NAME = "qnotch_cache_videos"
        /**
         * 1024 * 1024 * 100 = 104857600 bytes, used both as the evictor limit and as the size
         * passed to getDiskCacheDir.
         */
        private const val CACHE_SIZE = 1024 * 1024 * 100L

        @Volatile
        private var instance: VideoPlayerManager? = null
        var lastVideoPostId: Int? = null

        /**
         * Returns the same object as getInstance.
         */
        fun init(): VideoPlayerManager {
            return getInstance()
        }

        /**
         * Uses the same double-checked pattern as simpleCache; the volatile field keeps other
         * threads from seeing a half-built manager.
         */
        fun getInstance(): VideoPlayerManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance =
                            VideoPlayerManager()
                    }
                }
            }
            return instance!!
        }
    }

}
