/*
 * Pages tag search results from QNotchApi into the Paging library, keyed by a Long cursor.
 * loadInitial either replays the shared resultList with the shared lastKey or fetches the first
 * page, and loadAfter fetches later pages. Each successful page is copied into the shared cache,
 * and progress is published through loadMoreState, refreshState and hasMore. A failed request
 * stores a retry lambda, which retry() runs on an io thread.
 */
package com.evvitia.notch.repository.search.tag

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import android.os.Handler
import android.os.Looper

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.Tag
import com.evvitia.notch.repository.NetworkState

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SearchTagDataSource(private val resultList: ArrayList<Tag>, val lastKey: MutableLiveData<Long>, keywords: String?) : PageKeyedDataSource<Long, Tag>() {

    var keywords: String? = keywords

    val loadMoreState = MutableLiveData<NetworkState>()

    val refreshState = MutableLiveData<NetworkState>()

    val hasMore = MutableLiveData<Boolean>()

    private var retry: (() -> Any)? = null

    fun retry() {
        // The lambda is taken and cleared before it runs, so a second retry() call made after this
        // one does nothing.
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            Observable.just(it)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { it.invoke() }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, Tag>) {
        val _keywords = keywords
        // Returns without calling the callback, so no page is delivered for blank keywords.
        if (_keywords.isNullOrEmpty()) return

        // A cache left by an earlier source, for example after updateData, is replayed with the
        // stored key instead of calling the network.
        if (resultList.isNotEmpty()) {
            loadMoreState.postValue(NetworkState.loaded())
            refreshState.postValue(NetworkState.loaded())
            // Each item is a new Tag around a copy() of the cached inner tag, not the cached
            // object itself.
            val cloneResultList = ArrayList<Tag>()
            resultList.forEach {
                cloneResultList.add(Tag(it.tag.copy()))
            }
            callback.onResult(cloneResultList, null, lastKey.value)
            return
        }

        loadMoreState.postValue(NetworkState.loading())
        refreshState.postValue(NetworkState.loading())
        QNotchApi.getInstance().searchTag(_keywords).subscribe({ baseResponse ->
            // A source replaced by a new search leaves the shared cache and key to it.
            if (isInvalid) return@subscribe
            baseResponse.response?.let {
                hasMore.postValue(it.hasMore)

                // A null next key tells PageKeyedDataSource there is no further page, so loadAfter
                // is not requested once hasMore is false.
                val newLastKey = if (it.hasMore) it.lastKey else null
                lastKey.postValue(newLastKey)

                val outputTags = ArrayList<Tag>()
                it.tags.forEach {
                    outputTags.add(it.clone())
                }
                outputTags.forEach {
                    resultList.add(Tag(it.tag.copy()).clone())
                }

                retry = null
                callback.onResult(outputTags, null, newLastKey)
                loadMoreState.postValue(NetworkState.loaded())
                refreshState.postValue(NetworkState.loaded(Unit))
            }
        }, {
            // Retry invalidates instead of reloading, because the empty onResult below has already
            // used up this initial callback.
            retry = {
                invalidate()
            }
            val error = NetworkState.error(it.message ?: "Unknown Error")
            // An empty result still completes the initial load, so retry invalidates the source
            // and its replacement loads again.
            callback.onResult(ArrayList<Tag>(), null, lastKey.value)
            loadMoreState.postValue(error)
            refreshState.postValue(error)
            it.printStackTrace()
        })
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, Tag>) {
        val _keywords = keywords
        if (_keywords.isNullOrEmpty()) return

        loadMoreState.postValue(NetworkState.loading())
        // The shared lastKey takes precedence, and params.key is used only while lastKey has no
        // value.
        QNotchApi.getInstance().searchTag(_keywords, lastKey.value ?: params.key).subscribe({ baseResponse ->
            if (isInvalid) return@subscribe
            baseResponse.response?.let {
                hasMore.postValue(it.hasMore)

                val newLastKey = if (it.hasMore) it.lastKey else null
                lastKey.postValue(newLastKey)

                val outputTags = ArrayList<Tag>()
                it.tags.forEach {
                    outputTags.add(it.clone())
                }
                val newTags = ArrayList<Tag>()
                outputTags.forEach {
                    newTags.add(Tag(it.tag.copy()).clone())
                }
                // The shared cache is appended on the main looper, not on this callback's thread.
                Handler(Looper.getMainLooper()).post { resultList.addAll(newTags) }

                retry = null
                callback.onResult(outputTags, newLastKey)
                loadMoreState.postValue(NetworkState.loaded())
            }
            // A missing response body is treated as a failure: the callback is not called, a retry
            // is stored and an error is posted.
            if (baseResponse.response == null) {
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
     * Paging runs only forward, since loadInitial always passes null as the previous key.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, Tag>) {
        // Do nothing
    }
}
