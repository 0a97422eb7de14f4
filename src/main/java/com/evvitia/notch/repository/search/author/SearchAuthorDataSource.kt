/*
 * Pages author search results, keyed by a Long cursor, and shares a result cache and next-page key
 * with its factory. When a new source finds the cache already filled, it replays it without a
 * network call. loadInitial either replays that cache or fetches the first page, and loadAfter
 * fetches later pages from the shared key. Both post progress to LiveData states and, on failure,
 * store a retry action that retry() runs on an io thread. loadBefore does nothing, so paging only
 * moves forward.
 */
package com.evvitia.notch.repository.search.author

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import android.os.Handler
import android.os.Looper

import com.evvitia.notch.api.AuthorResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.repository.NetworkState

import io.reactivex.schedulers.Schedulers

/**
 * resultList and lastKey belong to the factory and outlive each source, so every source it creates
 * sees the same cache and cursor.
 */
class SearchAuthorDataSource(private val resultList: ArrayList<AuthorResponseModel>,
                             val lastKey: MutableLiveData<Long>,
                             var keywords: String?): PageKeyedDataSource<Long, AuthorResponseModel>() {

    val loadMoreState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()

    /**
     * Holds the action for the last failed load; a successful load clears it.
     */
    private var retry: (() -> Any)? = null
    fun retry() {
        // The action is cleared before it runs, so calling retry twice runs it once unless the
        // action sets a new one.
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            io.reactivex.Observable.just(it).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe {
                it.invoke()
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, AuthorResponseModel>) {
        // With null or empty keywords, no callback is called and no state is posted.
        if (!keywords.isNullOrEmpty()) {
            if (resultList.isNotEmpty()) {
                loadMoreState.postValue(NetworkState.loaded())
                refreshState.postValue(NetworkState.loaded())
                // Gives paging copies of each authorInfo, so paged items and cache entries never
                // share objects; lastKey.value resumes paging where the cache ended.
                callback.onResult(resultList.map { AuthorResponseModel(it.authorInfo.copy()) }, null, lastKey.value)
                return
            }
            loadMoreState.postValue(NetworkState.loading())
            refreshState.postValue(NetworkState.loading())
            val disposable = QNotchApi.getInstance().searchAuthor(keywords!!).subscribe({
                // A source replaced by a new search leaves the shared cache and key to it.
                if (isInvalid) return@subscribe
                it.response?.let { response ->
                    hasMore.postValue(response.hasMore)
                    // A null key when hasMore is false tells paging there is no next page, so
                    // loadAfter is not requested again.
                    val lastLocalKey = if (response.hasMore) response.lastKey else null
                    lastKey.postValue(lastLocalKey)
                    val data = response.authors.map { it.copy() }
                    resultList.addAll(data.map { AuthorResponseModel(it.authorInfo.copy()) })
                    retry = null
                    callback.onResult(data, null, lastLocalKey)
                    loadMoreState.postValue(NetworkState.loaded())
                    refreshState.postValue(NetworkState.loaded(Unit))
                }
            }, { throwable ->
                retry = {
                    invalidate()
                }
                val error = NetworkState.error(throwable.message ?: "Unknown Error")
                // An empty page still completes the initial load, so the retry invalidates this
                // source instead of reusing this callback.
                callback.onResult(arrayListOf(), null, lastKey.value)
                loadMoreState.postValue(error)
                refreshState.postValue(error)
                throwable.printStackTrace()
            })
        }
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, AuthorResponseModel>) {
        if (!keywords.isNullOrEmpty()) {
            loadMoreState.postValue(NetworkState.loading())
            // The shared lastKey takes precedence, and params.key is used only when it is null.
            val disposable = QNotchApi.getInstance().searchAuthor(keywords!!, this.lastKey.value ?: params.key).subscribe({
                if (isInvalid) return@subscribe
                it.response?.let {
                    hasMore.postValue(it.hasMore)
                    val lastLocalKey = if (it.hasMore) it.lastKey else null
                    lastKey.postValue(lastLocalKey)
                    val data = it.authors.map { it }
                    val newAuthors = data.map { AuthorResponseModel(it.authorInfo.copy()) }
                    // Appends to the cache on the main thread.
                    Handler(Looper.getMainLooper()).post { resultList.addAll(newAuthors) }
                    retry = null
                    callback.onResult(data, lastLocalKey)
                    loadMoreState.postValue(NetworkState.loaded())
                }
                // With a null response the callback is never called, so retry reruns loadAfter
                // with the same params and callback.
                if (it.response == null) {
                    retry = {
                        loadAfter(params, callback)
                    }
                    loadMoreState.postValue(NetworkState.error("Unknown Error"))
                }
            }, { throwable ->
                retry = {
                    loadAfter(params, callback)
                }
                val error = NetworkState.error(throwable.message ?: "Unknown Error")
                loadMoreState.postValue(error)
                throwable.printStackTrace()
            })
        }
    }

    /**
     * Left empty because the search only pages forward.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, AuthorResponseModel>) {

    }
}
