/*
 * Loads followed tags page by page, using a Long lastKey as the page key. resultList and lastKey
 * come from outside and keep every loaded tag and the latest key across invalidations. When
 * resultList is not empty, loadInitial serves copies of it from memory and makes no request. Every
 * load posts loadMoreState, refreshState and hasMore for observers. A failed load saves a closure
 * that retry reruns once on the io scheduler.
 */
package com.evvitia.notch.repository.follow.tags

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.Tag
import com.evvitia.notch.repository.NetworkState

import android.os.Handler
import android.os.Looper

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FollowTagsListDataSource(
        private val resultList: ArrayList<Tag>,
        val lastKey: MutableLiveData<Long>
) : PageKeyedDataSource<Long, Tag>() {

    val loadMoreState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    /**
     * Holds the load to repeat after a failure and is reset to null after each successful load.
     */
    private var retry: (() -> Any)? = null
    val hasMore = MutableLiveData<Boolean>()

    fun retry() {
        // The closure is taken and cleared before it runs, so a second retry call does nothing and
        // a rerun that fails can save a new closure.
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            Observable.just(it).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe { it() }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, Tag>) {
        if (resultList.size > 0) {
            loadMoreState.postValue(NetworkState.loaded())
            refreshState.postValue(NetworkState.loaded())

            // Serve copies of the cached tags instead of requesting them again
            val firstList = ArrayList(resultList.map { Tag(tag = it.tag.copy()) })

            // Uses the stored lastKey as the next key. A null key ends paging, because loadAfter
            // is then never called.
            callback.onResult(firstList, null, lastKey.value)
            return
        }
        loadMoreState.postValue(NetworkState.loading())
        refreshState.postValue(NetworkState.loading())
        // There is no subscribeOn here, so the request runs on whatever scheduler getFollowTags
        // already uses.
        val descendantTags = QNotchApi.getInstance().getFollowTags()
        descendantTags
                .subscribe({
                    val responseModel = it.response
                    if (responseModel != null) {
                        hasMore.postValue(responseModel.hasMore)
                        // The next key is null when hasMore is false. Example: hasMore true with
                        // lastKey 42 makes loadAfter receive key 42.
                        val nextLastKey = if (responseModel.hasMore) responseModel.lastKey else null
                        lastKey.postValue(nextLastKey)
                        // The cache gets new Tag objects built from copies, not the instances
                        // handed to the callback.
                        responseModel.tags.forEach { tag ->
                            resultList.add(Tag(tag = tag.tag.copy()).clone())
                        }
                        retry = null
                        callback.onResult(responseModel.tags, null, nextLastKey)
                    }
                    loadMoreState.postValue(NetworkState.loaded())
                    refreshState.postValue(NetworkState.loaded())
                }, {
                    // Retrying reuses the same params and callback, so the first page still
                    // reaches the original list.
                    retry = {
                        loadInitial(params, callback)
                    }
                    val error = NetworkState.error(it.message ?: "Unknown Error")
                    loadMoreState.postValue(error)
                    refreshState.postValue(error)
                    it.printStackTrace()
                })
    }

    /**
     * Does nothing, because the list only grows forward from the first page.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, Tag>) {
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, Tag>) {
        loadMoreState.postValue(NetworkState.loading())

        // Prefers the shared lastKey and falls back to the key that paging passes in.
        QNotchApi.getInstance().getFollowTags(lastKey.value ?: params.key).subscribe({
            val response = it.response
            if (response != null) {
                hasMore.postValue(response.hasMore)
                val nextLastKey = if (response.hasMore) response.lastKey else null
                lastKey.postValue(nextLastKey)
                val newTags = ArrayList<Tag>()
                response.tags.forEach {
                    newTags.add(Tag(tag = it.tag.copy()).clone())
                }
                // resultList is extended on the main looper, so the cache only includes these tags
                // after that posted task runs.
                Handler(Looper.getMainLooper()).post { resultList.addAll(newTags) }
                retry = null
                callback.onResult(response.tags, nextLastKey)
                loadMoreState.postValue(NetworkState.loaded())
            } else {
                // A missing response counts as a failure that can be retried, with no page
                // delivered.
                retry = {
                    loadAfter(params, callback)
                }
                loadMoreState.postValue(NetworkState.error("Unknown Error"))
            }
        }, {
            retry = {
                loadAfter(params, callback)
            }
            // Unlike loadInitial, a failure here leaves refreshState unchanged.
            val error = NetworkState.error(it.message ?: "Unknown Error")
            loadMoreState.postValue(error)
            it.printStackTrace()
        })
    }
}
