/*
 * Supplies followed authors page by page from the follow-authors API. It keeps a cached author
 * list and a next-page key that outlive any one source. loadInitial replays the cached list if it
 * has items, and otherwise fetches the first page. loadAfter fetches later pages using the shared
 * key. Both post loading, loaded or error states and store a retry closure on failure, which
 * retry() later runs on an io thread.
 */
package com.evvitia.notch.repository.follow.authors

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import android.os.Handler
import android.os.Looper

import com.evvitia.notch.api.AuthorResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.repository.NetworkState

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * resultList and lastKey come from the factory and are shared by every source it creates.
 */
class FollowAuthorsListDataSource(private val resultList: ArrayList<AuthorResponseModel>,
                                  val lastKey: MutableLiveData<Long>)
    : PageKeyedDataSource<Long, AuthorResponseModel>() {

    val loadMoreState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()

    /**
     * Holds the last failed load and is cleared after a successful one.
     */
    private var retry: (() -> Any)? = null

    /**
     * Clearing the field before invoking means a second call runs nothing. The rerun load may set
     * it again if it fails.
     */
    fun retry() {
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            Observable.just(it)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { it.invoke() }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, AuthorResponseModel>) {
        // A non-empty cache means an earlier source already loaded pages, so this hands back
        // rebuilt entries with lastKey as the next key. hasMore is false when the key is null.
        if (resultList.size > 0) {
            hasMore.postValue(lastKey.value != null)
            loadMoreState.postValue(NetworkState.loaded())
            refreshState.postValue(NetworkState.loaded())
            callback.onResult(arrayListOf<AuthorResponseModel>().also { list -> resultList.forEach { list.add(AuthorResponseModel(it.authorInfo.copy())) } },
                null,
                lastKey.value)
        } else {
            // update network states.
            loadMoreState.postValue(NetworkState.loading())
            refreshState.postValue(NetworkState.loading())

            QNotchApi.getInstance().getFollowAuthors()
                .subscribe({
                    // Only a non-null response reaches the callback, but both states are set to
                    // loaded either way.
                    it.response?.let { data ->
                        hasMore.postValue(data.hasMore)

                        // A null next key ends paging, so with hasMore false no key is passed on,
                        // even if data.lastKey is set.
                        val nextKey = if (data.hasMore) data.lastKey else null
                        lastKey.postValue(nextKey)

                        // Cached entries are new AuthorResponseModel objects, not the ones passed
                        // to the callback.
                        data.authors.forEach { resultList.add(AuthorResponseModel(it.authorInfo.copy())) }

                        retry = null
                        callback.onResult(data.authors, null, nextKey)
                    }

                    loadMoreState.postValue(NetworkState.loaded())
                    refreshState.postValue(NetworkState.loaded())
                }, {
                    // The retry reruns loadInitial with the same params and callback.
                    retry = {
                        loadInitial(params, callback)
                    }

                    val error = NetworkState.error(it.message ?: "Unknown Error")
                    loadMoreState.postValue(error)
                    refreshState.postValue(error)

                    it.printStackTrace()
                })
        }
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, AuthorResponseModel>) {
        // update network states.
        loadMoreState.postValue(NetworkState.loading())

        // The shared lastKey is preferred over params.key. Because postValue is asynchronous, its
        // value may lag behind the latest page.
        QNotchApi.getInstance().getFollowAuthors(lastKey.value ?: params.key)
            .subscribe({
                it.response?.let { data ->
                    hasMore.postValue(data.hasMore)

                    val nextKey = if (data.hasMore) data.lastKey else null
                    lastKey.postValue(nextKey)

                    val newAuthors = ArrayList<AuthorResponseModel>()
                    data.authors.forEach {
                        newAuthors.add(AuthorResponseModel(it.authorInfo.copy()))
                    }
                    // The cache is appended on the main looper, so a page's authors are added in
                    // one step there.
                    Handler(Looper.getMainLooper()).post { resultList.addAll(newAuthors) }

                    retry = null
                    callback.onResult(data.authors, nextKey)

                    loadMoreState.postValue(NetworkState.loaded())
                }
                // A null response is treated as a failure, storing a retry and posting an error
                // state.
                if (it.response == null) {
                    retry = {
                        loadAfter(params, callback)
                    }
                    loadMoreState.postValue(NetworkState.error("Unknown Error"))
                }
            }, {
                retry = {
                    loadAfter(params, callback)
                }

                val error = NetworkState.error(it.message ?: "Unknown Error")
                loadMoreState.postValue(error)

                it.printStackTrace()
            })
    }

    /**
     * Nothing is loaded before the first page.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, AuthorResponseModel>) {}
}
