/*
 * Keeps a Room-backed paged list of posts in step with the network. The paged list reads only from
 * the database. Network results are written into the table and reach the list through Room.
 * Reaching the end of the list goes through a boundary callback that appends rows after the
 * existing ones. Pull-to-refresh replaces the whole table, and a top load inserts recommended
 * posts in front of it. The `sequence` numbers and `hasMore` are shared by all three paths, and
 * refresh and top-load progress are merged into one state for the view.
 */
package com.evvitia.notch.repository.postlist.database

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.support.annotation.WorkerThread

import com.evvitia.notch.api.PostsResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.EventRecommendationPostArrived

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * 列表+数据库的数据
 *
 * 逻辑：
 * 1. 所有首次载入的数据均来自数据库（刷新时的数据、第一次冷启动） 离线功能的实现
 * 2. 所有翻页动作均来自网络 每次一个网络请求
 * 3. 所有新的推荐内容均来自网络 每次一个网络请求 插入数据库
 * 4. 所有网络返回的数据均需要插入数据库 网络错误的页面刷新时的数据不要插入数据库
 *
 */
class PostListDataBaseRepository(val db: AppDatabase) : IListingRepository<PostsBean> {
    /**
     * 是否有更多 告诉view 是否显示footer被点击的loadMore
     */
    val hasMore = MutableLiveData<Boolean>()
    /**
     * 触发 顶部加载更多的liveData 订阅loadTop()
     */
    val loadTopTrigger = MutableLiveData<Unit>()
    /**
     * 保留为私有 只对内提供state
     */
    private val loadTopState = Transformations.switchMap(loadTopTrigger) {
        // switchMap starts a fresh `loadTop()` request for each value pushed into
        // `loadTopTrigger`, but only while something observes this state, which here is the
        // mediator built in `getListing()`.
        loadTop()
    }

    /**
     * 更新hasMore，并把网络返回的数据追加到数据库已有内容之后
     */
    @WorkerThread
    internal fun insertResultIntoDatabase(response: PostsResponseModel) {
        // Posted before the empty check, so an empty last page still turns the footer's load-more
        // off.
        hasMore.postValue(response.meta.pagination.hasMore)
        if (response.posts.isEmpty()) return
        // Appended rows continue from the current row count: with 10 rows and 3 new posts, the
        // posts get sequence 10, 11 and 12. This relies on existing sequences running 0..n-1.
        val queryRowNum = db.postsDao().queryRowNum()
        for (index in 0 until response.posts.size) {
            response.posts[index].sequence = queryRowNum + index
        }
        db.postsDao().insertAll(response.posts)
    }

    /**
     * 顶部加载更多时，该类型的页面一般为recommendation
     */
    @WorkerThread
    internal fun insertRecommendationResultIntoDatabase(response: PostsResponseModel) {
        // Posted even when nothing arrived, so listeners see a count of 0.
        EventBus.getDefault().post(EventRecommendationPostArrived(response.posts.size))
        if (response.posts.isEmpty()) return
        // New posts take 0..n-1. Existing rows are shifted up by n before the insert, so the new
        // rows are not shifted as well: with 3 posts, old sequence 0 becomes 3.
        for (index in 0 until response.posts.size) {
            response.posts[index].sequence = index
        }
        db.postsDao().increaseAllSequenceBy(response.posts.size)
        db.postsDao().insertAll(response.posts)
    }

    /**
     * 提供数据与view的交互接口
     */
    override fun getListing(): Listing<PostsBean> {
        // Gives the boundary callback `insertResultIntoDatabase` as its write path, so end-of-list
        // network pages land in Room rather than in the list directly.
        val boundaryCallback = PostListBoundaryCallback(::insertResultIntoDatabase)
        // create a data source factory from Room
        val dataSourceFactory = db.postsDao().queryAllAsDataSource()

        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(6)
            .setPrefetchDistance(0)
            .setInitialLoadSizeHint(0)
            .build()

        val pagedListBuilder =
            LivePagedListBuilder(dataSourceFactory, pagedListConfig)
                .setBoundaryCallback(boundaryCallback)

        // we are using a mutable live data to trigger refresh requests which eventually calls
        // refresh method and gets a new live data. Each refresh request by the user becomes a newly
        // dispatched data in refreshTrigger
        val refreshTrigger = MutableLiveData<Unit?>()
        // Each refresh trigger replaces the previous request's LiveData with the one a new
        // `refresh()` returns.
        val refreshState = Transformations.switchMap(refreshTrigger) {
            refresh()
        }

        // Whichever of refresh or top-load emitted last is what the view's single refresh
        // indicator shows.
        val refreshAndLoadTopState = MediatorLiveData<NetworkState>().apply {
            addSource(refreshState) {
                value = it
            }
            addSource(loadTopState) {
                value = it
            }
        }

        // `refresh` uses setValue, so it must be called on the main thread. `retry` only re-runs
        // requests the boundary callback recorded as failed.
        return Listing(
            pagedList = pagedListBuilder.build(),
            hasMore = hasMore,
            networkState = boundaryCallback.networkState,
            refreshState = refreshAndLoadTopState,
            refresh = {
                refreshTrigger.value = null
            },
            retry = {
                boundaryCallback.helper.retryAllFailed()
            }
        )
    }

    /**
     * 下拉刷新
     * 本方法触发的是network
     */
    private fun refresh(): LiveData<NetworkState> {
        val networkState = MutableLiveData<NetworkState>()
        networkState.value = NetworkState.LOADING
        QNotchApi.getInstance().getPostsInitial()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ response ->
                db.runInTransaction {
                    // Deleting first resets the row count to 0, so the reloaded page is numbered
                    // from 0. Inside the transaction, observers never see the empty table.
                    db.postsDao().deleteAll()
                    insertResultIntoDatabase(response)
                    // Posted inside the transaction, after the rows are written.
                    networkState.postValue(NetworkState.loaded(Unit))
                }
            }, { throwable ->
                networkState.postValue(NetworkState.error(throwable.message))
            })
        return networkState
    }

    /**
     * loadTop()
     * loadTop 顶部加载更多，更多为推荐
     * loadTopTrigger 触发后会走到本方法
     * 利用liveData的switchMap，将LiveData<Unit>变换成LiveData<Output>
     * 供private `loadTopState`初始化
     * 处理逻辑
     * 1. 获取数据库中第一条的id
     * 2. 根据该id获取它之前的内容（http）
     * 3. 装载数据由Room驱动
     */
    private fun loadTop(): LiveData<NetworkState> {
        val networkState = MutableLiveData<NetworkState>()
        networkState.value = NetworkState.LOADING
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // The id of the first stored post is the `before` cursor for fetching newer
                // recommendations.
                db.postsDao().queryFirstItemId()
            }
            .flatMap { before ->
                QNotchApi.getInstance().getPostsBefore(before = before)
            }
            .subscribe({ response ->
                db.runInTransaction {
                    insertRecommendationResultIntoDatabase(response)
                    // `LOADED` versus `loaded(Unit)` lets the view tell "nothing new" apart from
                    // "new posts inserted".
                    if (response.posts.isEmpty()) {
                        networkState.postValue(NetworkState.LOADED)
                    } else {
                        networkState.postValue(NetworkState.loaded(Unit))
                    }
                }
            }, { throwable ->
                networkState.postValue(NetworkState.error(throwable.message))
            })
        return networkState
    }

    //
    // 处理点赞、评论数量变化带来的UI变化
    //

    /**
     * 处理点赞数量
     */
    fun dealWithPraiseCount(postsBeanId: Int, praiseCount: Int) {
        // observeOn moves the DAO update onto the io scheduler. The empty error handler stops a
        // failed update from being raised as an unhandled Rx error.
        Observable.just(postsBeanId)
            .observeOn(Schedulers.io())
            .doOnNext {
                db.postsDao().updatePraiseCountById(postsBeanId, praiseCount)
            }
            .subscribe({ }, { })
    }

    /**
     * 处理评论数量
     */
    fun dealWithCommentCount(postsBeanId: Int, commentCount: Int) {
        // Same path as the praise update, for comment counts.
        Observable.just(postsBeanId)
            .observeOn(Schedulers.io())
            .doOnNext {
                db.postsDao().updateCommentCountById(postsBeanId, commentCount)
            }
            .subscribe({ }, { })
    }
}
