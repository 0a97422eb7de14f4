/*
 * Pages a post's mob options from the API into the Paging library, keeping a cache that outlives
 * each source so a recreated source can replay what was already loaded. loadInitial serves copies
 * of the cached resultList with the stored lastKey when the cache is non-empty, and otherwise
 * fetches the first page. loadAfter fetches from lastKey, drops options already in newOptionList
 * and appends the rest to the cache. Both loads report progress through loadMoreState and
 * refreshState, and on failure store a retry closure that retry() runs on an io thread.
 */
package com.evvitia.notch.repository.mob

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.evvitia.notch.model.MobOption
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.repository.NetworkState

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * resultList, lastKey and newOptionList come from the factory and are shared by every source it
 * creates, so their contents survive invalidation.
 */
class MobOptionListDataSource(val postId: Int,
                              private val resultList: ArrayList<MobOption>,
                              val lastKey: MutableLiveData<Int>,
                              private val newOptionList: ArrayList<MobOption>) : PageKeyedDataSource<Int, MobOption>() {
    val loadMoreState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()

    /**
     * Holds the last failed load; every successful load clears it.
     */
    private var retry: (() -> Any)? = null

    /**
     * retry is cleared before the closure runs, so a second call cannot start the same load twice;
     * a load that fails again stores a fresh closure.
     */
    fun retry() {
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            Observable.just(prevRetry)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe {
                        it.invoke()
                    }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, MobOption>) {
        // A non-empty cache means earlier pages or addNewOption filled it, so no request is made;
        // for example, 20 cached options are passed on as copies, with lastKey.value as the next
        // key.
        if (resultList.size > 0) {
            loadMoreState.postValue(NetworkState.loaded())
            refreshState.postValue(NetworkState.loaded())
            ArrayList<MobOption>()
                    .apply {
                        resultList.asSequence()
                                .forEach {
                                    // Copies keep the page given to Paging from sharing objects
                                    // with the cache.
                                    add(it.copy())
                                }
                    }
                    .let {
                        callback.onResult(it, null, lastKey.value)
                    }
        } else {
            loadMoreState.postValue(NetworkState.loading())
            refreshState.postValue(NetworkState.loading())
            QNotchApi.getInstance()
                    .getMobOptions(postId)
                    .subscribe({
                        it.response?.let {
                            hasMore.postValue(it.hasMore)
                            // A null next key tells Paging there is no further page, so loadAfter
                            // is not called.
                            val key = if (it.hasMore) it.lastKey else null
                            lastKey.postValue(key)

                            ArrayList<MobOption>().apply {
                                it.options.asSequence().forEach {
                                    add(it.copy())
                                }
                            }.let {
                                it.asSequence()
                                        .forEach {
                                            resultList.add(it.copy())
                                        }
                                retry = null
                                // The previous key is null because loadBefore loads nothing.
                                callback.onResult(it, null, key)

                                loadMoreState.postValue(NetworkState.loaded())
                                refreshState.postValue(NetworkState.loaded())
                            }
                        }
                    }, {
                        // On error the callback is never answered; retry() re-runs loadInitial
                        // with the same params and callback.
                        retry = {
                            loadInitial(params, callback)
                        }
                        val msg = it.message ?: "Unknown Error"
                        val networkState = NetworkState.error(msg)
                        loadMoreState.postValue(networkState)
                        refreshState.postValue(networkState)
                    })
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MobOption>) {
        loadMoreState.postValue(NetworkState.loading())
        // The request uses the stored lastKey when it is set and falls back to params.key.
        QNotchApi.getInstance()
                .getMobOptions(postId, lastKey.value ?: params.key)
                .subscribe({
                    it.response?.let {
                        hasMore.postValue(it.hasMore)
                        val key = if (it.hasMore) it.lastKey else null
                        lastKey.postValue(key)

                        ArrayList<MobOption>().apply {
                            it.options.asSequence().forEach { option ->
                                // skip options that were already added locally
                                var flag = false
                                // Any option whose id matches a locally added one is dropped,
                                // because addNewOption already inserted it into resultList; for
                                // example, a local option with id 7 that reappears in a server
                                // page is skipped.
                                if (newOptionList.isNotEmpty()) {
                                    newOptionList.forEach {
                                        if (it.id == option.id) {
                                            flag = true
                                            return@forEach
                                        }
                                    }
                                }

                                if (!flag) {
                                    add(option.copy())
                                }
                            }
                        }.let {
                            // Copies are appended to the cache so a later loadInitial can replay
                            // this page.
                            it.mapTo(resultList) { it.copy() }
                            retry = null
                            callback.onResult(it, key)

                            loadMoreState.postValue(NetworkState.loaded())
                        }
                    }
                    // A successful call without a response body is reported as an error, and a
                    // retry is stored.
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
                    val msg = it.message ?: "Unknown Error"
                    val networkState = NetworkState.error(msg)
                    loadMoreState.postValue(networkState)
                })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, MobOption>) {
    }
}
