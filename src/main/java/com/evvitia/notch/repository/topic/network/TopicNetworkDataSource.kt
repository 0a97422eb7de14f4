/*
 * Loads pages of topic pictures from the network, flattening each topic's pictures into one list
 * and tagging every picture with its topic. Initial loads and appends both report progress through
 * networkState, but only the initial load drives refreshState. The response's pagination picks the
 * next key: lastKey when more pages exist, otherwise null, which tells the paging library to stop
 * appending.
 */
package com.evvitia.notch.repository.topic.network

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.NetworkState

class TopicNetworkDataSource : PageKeyedDataSource<Long, Picture>() {

    /**
     * Holds a re-run of the last failed load and is cleared after any successful load.
     */
    private var retry: (() -> Any)? = null

    val networkState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, Picture>) {
        refreshState.postValue(NetworkState.LOADING)
        networkState.postValue(NetworkState.LOADING)

        QNotchApi.getInstance().getTopics().subscribe({
            hasMore.postValue(it.meta.pagination.hasMore)

            val items = mutableListOf<Picture>()

            it.topics.forEach {topic->
                topic.pictures.forEach {
                    // The topic is set before the picture is added, so each item carries its
                    // owning topic. For example, two topics with 3 and 2 pictures yield 5 items in
                    // topic order.
                    it.topic = topic
                    items.add(it)
                }
            }

            retry = null
            // The previous key is passed as null, so the paging library requests no page before
            // the first one.
            callback.onResult(items, null, if (it.meta.pagination.hasMore) it.meta.pagination.lastKey else null)
            networkState.postValue(NetworkState.LOADED)
            refreshState.postValue(NetworkState.LOADED)
        }, {
            // Captures the same params and callback so that a later call repeats this exact load.
            retry = {
                loadInitial(params, callback)
            }
            val error = NetworkState.error(it.message ?: "Unknown error")
            networkState.postValue(error)
            refreshState.postValue(error)
        })
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, Picture>) {
        networkState.postValue(NetworkState.LOADING)
        QNotchApi.getInstance().getTopics(params.key).subscribe({
            hasMore.postValue(it.meta.pagination.hasMore)

            val items = mutableListOf<Picture>()

            it.topics.forEach {topic->
                topic.pictures.forEach {
                    it.topic = topic
                    items.add(it)
                }
            }

            retry = null
            callback.onResult(items, if (it.meta.pagination.hasMore) it.meta.pagination.lastKey else null)
            networkState.postValue(NetworkState.LOADED)
        }, {
            retry = {
                loadAfter(params, callback)
            }
            val error = NetworkState.error(it.message ?: "Unknown error")
            networkState.postValue(error)
        })
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, Picture>) {
    }
}
