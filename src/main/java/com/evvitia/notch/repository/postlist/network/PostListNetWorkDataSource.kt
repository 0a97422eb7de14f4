/*
 * Loads posts page by page from QNotchApi for the Paging library, keyed by the Long lastKey the
 * server returns. The initial load and each appended page post LOADING into networkState, then
 * LOADED or an error. Only the initial load also drives refreshState. hasMore mirrors the server's
 * pagination flag, and a null next key ends appending.
 */
package com.evvitia.notch.repository.postlist.network

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.repository.NetworkState

class PostListNetWorkDataSource : PageKeyedDataSource<Long, PostsBean>() {
    /**
     * Holds a closure that repeats the failed load with the same params and callback; any success
     * clears it.
     */
    private var retry: (() -> Any)? = null
    val networkState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()
    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, PostsBean>) {
        refreshState.postValue(NetworkState.LOADING)
        networkState.postValue(NetworkState.LOADING)
        QNotchApi.getInstance().getPostsInitial().subscribe({
            hasMore.postValue(it.meta.pagination.hasMore)
            retry = null
            // When hasMore is false the next key is null, which tells the pager there are no
            // further pages. The previous key is always null because pages are only appended.
            callback.onResult(it.posts, null, if (it.meta.pagination.hasMore) it.meta.pagination.lastKey else null)
            networkState.postValue(NetworkState.LOADED)
            refreshState.postValue(NetworkState.LOADED)
        },
                {
                    retry = {
                        loadInitial(params, callback)
                    }
                    // A throwable without a message still yields an error state, using a fixed
                    // fallback text.
                    val error = NetworkState.error(it.message ?: "Unknown error")
                    networkState.postValue(error)
                    refreshState.postValue(error)
                })
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, PostsBean>) {
        networkState.postValue(NetworkState.LOADING)
        // params.key is the lastKey handed to the pager by the previous onResult call.
        QNotchApi.getInstance().getPostsAfter(lastKey = params.key)
                .subscribe({
                    hasMore.postValue(it.meta.pagination.hasMore)
                    retry = null
                    callback.onResult(it.posts, if (it.meta.pagination.hasMore) it.meta.pagination.lastKey else null)
                    networkState.postValue(NetworkState.LOADED)
                },
                        {
                            retry = {
                                loadAfter(params, callback)
                            }
                            val error = NetworkState.error(it.message ?: "Unknown error")
                            networkState.postValue(error)
                        })
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, PostsBean>) {
        // ignored, since we only ever append to our initial load
    }
}
