/*
 * Keeps one post type's feed in the database and exposes it as a paged list, so the database is
 * the only source the UI reads. When paging reaches the end of stored rows, the boundary callback
 * fetches older pages through getLoadMoreApi and writes them with insertResultIntoDatabase.
 * refresh and loadTop only post to trigger LiveData; switchMap then runs the network call and
 * database writes on the io scheduler. The two resulting states are merged into the Listing's
 * refreshState. firstKey and boundaryCallback.lastKey are cursors shared by these paths, and
 * getListing must run first because the handlers use the lateinit boundaryCallback.
 */
package com.evvitia.notch.repository.postlistbase

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.support.annotation.WorkerThread

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.controllers.VideoPlayerManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.EventRecommendationPostArrived
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

abstract class PostListBaseDatabaseRepository(val db: AppDatabase) : IListingRepository<V3Post>() {

    abstract fun getLoadMoreApi(lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>>
    /**
     * A null result means this repository has no top-load endpoint, and handleLoadTop then returns
     * LiveData that never gets a value.
     */
    abstract fun getLoadTopApi(firstKey: Long): Observable<BaseV3Response<V3PostsResponseModel>>?
    abstract val refreshApi: Observable<BaseV3Response<V3PostsResponseModel>>
    abstract val postType: Int

    /**
     * Assigned only in initListing, so it stays uninitialised until getListing is first called.
     */
    internal lateinit var boundaryCallback: PostListBaseBoundaryCallback
    private var cachedListing: Listing<V3Post>? = null

    /**
     * Cursor passed to getLoadTopApi; refresh and top loads overwrite it, falling back to 0 when
     * the response has no firstKey.
     */
    internal var firstKey: Long = 0

    val hasMore = MutableLiveData<Boolean>()

    /**
     * Builds the listing once and returns the same instance on later calls, so every caller shares
     * one paged list and one boundary callback.
     */
    final override fun getListing(): Listing<V3Post> {
        if (cachedListing == null) {
            cachedListing = initListing()
        }
        return cachedListing!!
    }

    private fun initListing(): Listing<V3Post> {
        boundaryCallback = PostListBaseBoundaryCallback(
                this::insertResultIntoDatabase,
                this::getLoadMoreApi
        )

        // Paging config: pages of 6 rows, prefetch distance 0 and initial load size hint 0.
        val dataSourceFactory = db.v3PostDao().queryAllAsDataSourceByType(postType)
        val pagedListBuilder = LivePagedListBuilder<Int, V3Post>(
                dataSourceFactory,
                PagedList.Config.Builder()
                        .setPageSize(6)
                        .setPrefetchDistance(0)
                        .setInitialLoadSizeHint(0)
                        .build()
        ).setBoundaryCallback(boundaryCallback)

        // Merges refresh and top-load progress so the UI observes both through one refreshState.
        val refreshState = MediatorLiveData<NetworkState>()

        refreshState.addSource(this.refreshState) {
            refreshState.postValue(it)
        }
        refreshState.addSource(this.loadTopState) {
            refreshState.postValue(it)
        }

        return Listing(
                pagedList = pagedListBuilder.build(),
                hasMore = hasMore,
                networkState = boundaryCallback.networkState,
                refreshState = refreshState,
                retry = { boundaryCallback.helper.retryAllFailed() },
                refresh = this::refresh
        )
    }

    fun refresh() {
        _refreshTrigger.postValue(null)
    }

    fun loadTop() {
        _loadTopTrigger.postValue(null)
    }

    private val _refreshTrigger = MutableLiveData<Unit>()
    /**
     * switchMap calls handleRefresh only while this LiveData is observed, here through the merged
     * refreshState. A new trigger drops the previous request's LiveData, but that request still
     * completes and writes to the database.
     */
    private val refreshState: LiveData<NetworkState> = Transformations.switchMap(_refreshTrigger) {
        handleRefresh()
    }
    open fun handleRefresh(): LiveData<NetworkState> {
        val data = MutableLiveData<NetworkState>()
        data.value = NetworkState.loading()
        refreshApi
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeInRepository(this, {
                    // Clearing and reinserting happen in one transaction, so observers never see
                    // this type's posts empty between the delete and the insert.
                    db.runInTransaction {
                        // Both cursors restart from the fresh page; a missing key becomes 0.
                        boundaryCallback.lastKey = it.response?.lastKey ?: 0
                        firstKey = it.response?.firstKey ?: 0
                        // Recommendation feeds also drop the stored banner, and
                        // insertResultIntoDatabase saves the new one.
                        if (postType == V3Post.POST_TYPE_RECOMMENDATION) {
                            db.stringEntityDao().deleteRecommendBanner()
                        }
                        db.v3PostDao().deleteByType(postType)
                        insertResultIntoDatabase(it)
                        data.postValue(NetworkState.loaded(Unit))
                    }
                }, {
                    data.postValue(NetworkState.error(it.message))
                })

        return data
    }


    private val _loadTopTrigger = MutableLiveData<Unit>()
    private val loadTopState: LiveData<NetworkState> = Transformations.switchMap(_loadTopTrigger) {
        handleLoadTop()
    }
    open fun handleLoadTop(): LiveData<NetworkState> {
        val data = MutableLiveData<NetworkState>()
        // When no top API exists, no loading state is posted and nothing is requested.
        getLoadTopApi(firstKey)?.apply {
            data.postValue(NetworkState.loading())
            this.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeInRepository(this@PostListBaseDatabaseRepository, {
                        db.runInTransaction {
                            insertTopResultIntoDatabase(it)
                            firstKey = it.response?.firstKey ?: 0
                            // Loaded carries Unit when new feeds arrived and null when none did,
                            // so observers can tell an empty top load apart.
                            data.postValue(NetworkState.loaded(if (!it.response?.feeds.isNullOrEmpty()) Unit else null))
                        }
                    }, {
                        data.postValue(NetworkState.error(it.message))
                    })
        }
        return data
    }

    @WorkerThread
    internal fun insertResultIntoDatabase(response: BaseV3Response<V3PostsResponseModel>) {
        // Posted even when feeds is null or empty, in which case hasMore becomes null or false
        // from the response.
        hasMore.postValue(response.response?.hasMore)
        response.response?.feeds?.takeIf { it.isNotEmpty() }?.let {
            val entities = ArrayList<V3Post>()
            // Appended posts continue after the current row count. Example: with 12 rows and 3
            // feeds, the sequences are 12, 13 and 14.
            val rowNum = db.v3PostDao().queryRowNum()
            for (i in 0 until (response.response?.feeds?.size ?: 0)) {
                val feedModel = it.get(i)
                val post = feedModel.convertToV3Post()
                post.sequence = rowNum + i
                post.type = postType
                entities.add(post)
                val videoModel = feedModel.video
                videoModel?.let {
                    it.videoUrl?.let { videoUrl ->
                        Observable.just(Unit).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({
                            VideoPlayerManager.getInstance().preload(videoUrl)
                            Log.i("VIDEO_PRELOAD", "SUCCESS")
                        }, {
                            Log.i("VIDEO_PRELOAD", "FAILED")
                            it.printStackTrace()
                        })
                    }
                }
            }


            db.v3PostDao().insertAll(entities)
        }

        if (postType == V3Post.POST_TYPE_RECOMMENDATION) {
            // Save Recommend Banner
            response.response?.banners?.takeIf { it.isNotEmpty() }?.let {
                db.stringEntityDao().saveRecommendBanner(it)
            }
        }
    }

    @WorkerThread
    internal fun insertTopResultIntoDatabase(resp: BaseV3Response<V3PostsResponseModel>) {
        // Announces the number of arrived feeds, 0 when the response has none, before anything is
        // written.
        EventBus.getDefault().post(EventRecommendationPostArrived(resp.response?.feeds?.size ?: 0))
        resp.response?.feeds?.run {
            if (isEmpty()) {
                // An empty top result inserts nothing and only deletes the row with id -1.
                db.v3PostDao().deleteById(-1)
            } else {
                val entities = ArrayList<V3Post>()
                for (i in 0 until size) {
                    val feedModel = get(i)
                    val post = feedModel.post
                    post.indexInfo = feedModel.indexInfo
                    post.video = feedModel.video
                    post.photos = feedModel.photos
                    post.longPhotos = feedModel.longPhotos
                    // New top posts take sequences 0 to n-1, and the last-read entity takes n.
                    // Example: 3 feeds become 0, 1 and 2, and the marker becomes 3.
                    post.sequence = i
                    post.type = postType
                    entities.add(post)
                }
                val entity = V3Post.createLastReadPositionEntity()
                entity.sequence = entities.count()
                entities.add(entity)
                // Existing rows are shifted by n+1 before the insert so they sort after the new
                // block. In the 3-feed example, an old row at 0 moves to 4.
                db.v3PostDao().increaseAllSequenceBy(entities.count())
                db.v3PostDao().insertAll(entities)
            }

        }
    }

    /**
     * Writes the new praise count to the stored post on the io scheduler; errors are swallowed by
     * the empty handler.
     */
    fun handlePostPraiseCount(postId: Int, praiseCount: Int) {
        Observable.just(postId).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribeInRepository(this, {
            db.v3PostDao().updatePraiseCountById(postId, praiseCount)
        }, {})
    }

    /**
     * Same pattern as the praise update, for comment counts.
     */
    fun handlePostCommentCount(postId: Int, commentCount: Int) {
        Observable.just(postId).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribeInRepository(this, {
            db.v3PostDao().updateCommentCountById(postId, commentCount)
        }, {})
    }
}
