/*
 * Loads pages of Notch items from QNotchApi for the Paging library, keyed by a Long cursor.
 * loadInitial fetches the first page, and loadAfter fetches each later page using the lastKey from
 * the previous response. Three LiveData fields report loading and error status and whether the
 * server has more pages.
 */
package com.evvitia.notch.repository.notch.network

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.Notch
import com.evvitia.notch.repository.NetworkState

class NotchNetworkDataSource : PageKeyedDataSource<Long, Notch>() {
    /**
     * Replays the last failed load with its original params and callback. It is reset to null
     * whenever a load succeeds.
     */
    private var retry: (() -> Any)? = null

    val networkState = MutableLiveData<NetworkState>()
    /**
     * Set only by loadInitial, so a full refresh can be shown separately from loading further
     * pages.
     */
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()

    override fun loadInitial(
            params: LoadInitialParams<Long>,
            callback: LoadInitialCallback<Long, Notch>
    ) {
        refreshState.postValue(NetworkState.LOADING)
        networkState.postValue(NetworkState.LOADING)

        QNotchApi.getInstance().getNotches().subscribe({ model ->
            hasMore.postValue(model.meta.pagination.hasMore)
            retry = null
            // The previous key is null, so Paging never calls loadBefore. The next key is lastKey
            // only while hasMore is true; for example, hasMore false gives null and paging stops.
            callback.onResult(
                    model.notches,
                    null,
                    if (model.meta.pagination.hasMore) model.meta.pagination.lastKey else null
            )
            networkState.postValue(NetworkState.LOADED)
            refreshState.postValue(NetworkState.LOADED)
        }, {
            retry = {
                loadInitial(params, callback)
            }
            // An error whose message is null still produces an error state, posted to both status
            // fields.
            val state = NetworkState.error(it.message ?: "Unknown error")
            networkState.postValue(state)
            refreshState.postValue(state)
        })

    }

    override fun loadAfter(
            params: LoadParams<Long>,
            callback: LoadCallback<Long, Notch>
    ) {
        networkState.postValue(NetworkState.LOADING)
        // params.key is the lastKey that the previous onResult call passed as the next key.
        QNotchApi.getInstance().getNotches(params.key).subscribe({
            hasMore.postValue(it.meta.pagination.hasMore)
            retry = null
            callback.onResult(
                    it.notches,
                    if (it.meta.pagination.hasMore) it.meta.pagination.lastKey else null
            )
            networkState.postValue(NetworkState.LOADED)
        }, {
            retry = {
                loadAfter(params, callback)
            }
            networkState.postValue(NetworkState.error(it.message ?: "Unknown error"))

        })
    }

    override fun loadBefore(
            params: LoadParams<Long>,
            callback: LoadCallback<Long, Notch>
    ) {
    }
}
