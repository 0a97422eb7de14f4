/*
 * Loads posts straight from the network for the paging library, and pages forward with the lastKey
 * cursor from each response's pagination metadata. loadInitial fetches the first page, and
 * loadAfter sends the key from the page before it. Both publish loading, loaded or error states
 * and hasMore through LiveData from the subscriber thread. A failure stores a closure that repeats
 * the same call with the same params and callback, and a success clears it.
 */
package com.evvitia.notch.repository.posts.network

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.repository.NetworkState

class PostsNetWorkDataSource : PageKeyedDataSource<Long, PostsBean>() {

    private var retry: (() -> Any)? = null

    val networkState = MutableLiveData<NetworkState>()

    /**
     * Only the initial load updates this, so it tracks refreshes rather than appended pages.
     */
    val refreshState = MutableLiveData<NetworkState>()

    val hasMore = MutableLiveData<Boolean>()

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, PostsBean>) {

        refreshState.postValue(NetworkState.LOADING)

        networkState.postValue(NetworkState.LOADING)

        QNotchApi.getInstance().getPosts().subscribe({
            hasMore.postValue(it.meta.pagination.hasMore)
            retry = null
            // A null next key tells the paging library that no more pages exist, so when hasMore
            // is false, loading stops after this page.
            val lastKey = if (it.meta.pagination.hasMore) it.meta.pagination.lastKey else null
            // The previous key is null because no pages come before the first one.
            callback.onResult(it.posts, null, lastKey)
            networkState.postValue(NetworkState.LOADED)
            refreshState.postValue(NetworkState.LOADED)
        }, {
            retry = { loadInitial(params, callback) }
            // Uses fixed text when the throwable has no message.
            val error = NetworkState.error(it.message ?: "Unknown error")
            networkState.postValue(error)
            refreshState.postValue(error)
        })
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, PostsBean>) {

        networkState.postValue(NetworkState.LOADING)

        // params.key is the lastKey that the previous onResult call passed in.
        QNotchApi.getInstance().getPosts(params.key).subscribe({
            hasMore.postValue(it.meta.pagination.hasMore)
            retry = null
            val lastKey = if (it.meta.pagination.hasMore) it.meta.pagination.lastKey else null
            callback.onResult(it.posts, lastKey)
            networkState.postValue(NetworkState.LOADED)
        }, {
            retry = { loadAfter(params, callback) }
            networkState.postValue(NetworkState.error(it.message ?: "Unknown error"))
        })
    }

    /**
     * No request is made here, so the list only grows at its end.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, PostsBean>) {
    }
}
