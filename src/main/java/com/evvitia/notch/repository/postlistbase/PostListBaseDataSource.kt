/*
 * Pages post feeds into the Android Paging library, using a Long cursor from the server as the
 * page key. The initial load either replays clones of a shared result list with the stored key, or
 * calls the subclass's initial API. Later pages call the load-more API with the stored key. Each
 * successful page appends clones to the shared list and posts the next key, so a source created
 * after invalidate() can resume from the cache. LiveData fields report loading, errors and whether
 * more remains, and a stored retry action reruns the last failed step.
 */
package com.evvitia.notch.repository.postlistbase

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.NetworkState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

abstract class PostListBaseDataSource(private val resultList: ArrayList<V3Post>, val lastKey: MutableLiveData<Long>) : PageKeyedDataSource<Long, V3Post>() {
    val loadMoreState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()

    /**
     * keep a function reference for the retry event
     */
    private var retry: (() -> Any)? = null

    /**
     * Takes and clears the stored action before running it on an io thread, so a second call with
     * no new failure in between does nothing.
     */
    fun retry() {
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            Observable.just(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe { retry -> retry.invoke() }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, V3Post>) {
        val api = getLoadInitialApi()
        // With no API the callback is never called, so the initial load stays pending.
        if (api == null) return

        // A non-empty cache means an earlier source already loaded these posts, so clones are
        // handed out with the stored key as the next key and the network is skipped.
        if (resultList.isNotEmpty()) {
            loadMoreState.postValue(NetworkState.loaded())
            refreshState.postValue(NetworkState.loaded())
            val list = arrayListOf<V3Post>()
            resultList.onEach { list.add(it.clone()) }
            callback.onResult(list, null, lastKey.value)
            return
        }

        loadMoreState.postValue(NetworkState.loading())
        refreshState.postValue(NetworkState.loading())

        api.subscribe(
                {
                    // An invalidated source, such as one a new search replaced, leaves the shared
                    // cache and key to its successor.
                    if (isInvalid) return@subscribe
                    val response = it.response

                    response?.let { res ->
                        hasMore.postValue(res.hasMore)

                        // A null next key tells the Paging library there is no later page, so
                        // loadAfter is not called again.
                        val nextId = if (res.hasMore) res.lastKey else null
                        lastKey.postValue(nextId)

                        val firstList = ArrayList<V3Post>()
                        val feeds = res.feeds
                        feeds.forEach { firstList.add(it.convertToV3Post()) }

                        // Appending to the shared cache lets a source created after invalidate()
                        // rebuild the list without fetching again.
                        firstList.onEach {
                            resultList.add(it.clone())
                        }

                        retry = null
                        callback.onResult(firstList, null, nextId)
                        loadMoreState.postValue(NetworkState.loaded())
                        refreshState.postValue(NetworkState.loaded(Unit))
                    }
                },
                {
                    // The initial callback is completed below, so retry() rebuilds the source through
                    // invalidate() and the new source runs its own initial load.
                    retry = { invalidate() }
                    val error = NetworkState.error(it.message ?: "Unknown Error")
                    callback.onResult(arrayListOf(), null, lastKey.value)
                    loadMoreState.postValue(error)
                    refreshState.postValue(error)
                    it.printStackTrace()
                }
        )
    }

    abstract fun getLoadInitialApi(): Observable<BaseV3Response<V3PostsResponseModel>>?

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, V3Post>) {
        // The stored key is preferred over params.key. For example, if the last page returned
        // hasMore with lastKey 42, this request uses 42.
        val lastKeyId = lastKey.value ?: params.key
        val api = getLoadMoreApi(lastKeyId)
        api?.let {
            loadMoreState.postValue(NetworkState.loading())
            it.subscribe(
                    {response ->
                        if (isInvalid) return@subscribe
                        response.response?.let { res ->
                        hasMore.postValue(res.hasMore)

                        val nextId = if (res.hasMore) res.lastKey else null
                        lastKey.postValue(nextId)

                        val firstList = ArrayList<V3Post>()
                        val feeds = res.feeds
                        feeds.forEach { firstList.add(it.convertToV3Post()) }

                        // Clones go to the cache, so the list shown and the cached list hold
                        // separate objects built from the same feed.
                        firstList.onEach { resultList.add(it.clone()) }

                        retry = null
                        callback.onResult(firstList, nextId)
                        loadMoreState.postValue(NetworkState.loaded())
                    }
                    // A reply with no body counts as a failure, and retry reruns this same page
                    // request with the same callback.
                    if (response.response == null) {
                        retry = { loadAfter(params, callback) }
                        loadMoreState.postValue(NetworkState.error("Unknown Error"))
                    }
                    },
                    {
                        // Keeping params and callback lets retry() complete the same pending page
                        // request instead of starting a new one.
                        retry = { loadAfter(params, callback) }
                        val error = NetworkState.error(it.message ?: "Unknown Error")
                        loadMoreState.postValue(error)
                        it.printStackTrace()
                    }
            )
        }
    }

    /**
     * Receives the cursor posted after the previous page, or the key given by Paging.
     */
    abstract fun getLoadMoreApi(lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>>?

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, V3Post>) {

    }

}
