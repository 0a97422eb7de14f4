/*
 * Pages the comments of one post from QNotchApi into a paging list, using each response's
 * pagination lastKey as the key of the next page. Each page is flattened so that every reply
 * follows its parent comment, with its first and last reply flagged. networkState tracks every
 * request, refreshState tracks only the initial load, and hasMore mirrors the server's flag. A
 * failed load stores a retry lambda that repeats the same call, and a successful load clears it.
 */
package com.evvitia.notch.repository.commentlist

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.Comment
import com.evvitia.notch.repository.NetworkState

class CommentListDataSource(val postId: Int): PageKeyedDataSource<Long, Comment>() {

    /**
     * Null until a load fails, then reset to null by the next successful load.
     */
    private var retry: (() -> Any?)? = null

    /**
     * Values go out through postValue, so the subscribe callbacks can run on any thread.
     */
    val networkState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, Comment>) {
        refreshState.postValue(NetworkState.LOADING)
        networkState.postValue(NetworkState.LOADING)
        // The first page is fetched by postId alone, and params.requestedLoadSize is not used.
        QNotchApi.getInstance().getComments(postId)
                .subscribe({response ->
                    hasMore.postValue(response.meta.pagination.hasMore)
                    // Flatten replies right after their parent comment
                    val list = ArrayList<Comment>()
                    response.comments.forEach {comment ->
                        list.add(comment)
                        comment.childComments?.let {
                            if (!it.isEmpty()) {
                                // A single reply gets both flags, because index 0 is also size -
                                // 1.
                                for (i in 0 until it.size) {
                                    if (i == 0) {
                                        it[i].isFirstChildComment = true
                                    }

                                    if (i == it.size - 1) {
                                        it[i].isLastChildComment = true
                                    }

                                    list.add(it[i])
                                }
                            }
                        }
                    }
                    retry = null
                    // The previous key is always null, so no page before the first is ever
                    // requested. The next key is lastKey only while hasMore is true, and a null
                    // next key ends paging.
                    callback.onResult(list, null, if (response.meta.pagination.hasMore) response.meta.pagination.lastKey else null)
                    networkState.postValue(NetworkState.LOADED)
                    refreshState.postValue(NetworkState.LOADED)
                }, {throwable ->
                    retry = {
                        loadInitial(params, callback)
                    }

                    // Falls back to a fixed message when the throwable has none.
                    val error = NetworkState.error(throwable.message ?: "Unknown error")
                    networkState.postValue(error)
                    refreshState.postValue(error)
                })

    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, Comment>) {
        networkState.postValue(NetworkState.LOADING)
        // params.key is the lastKey returned with the previous page.
        QNotchApi.getInstance().getComments(postId, params.key)
                .subscribe({response ->
                    hasMore.postValue(response.meta.pagination.hasMore)
                    val list = ArrayList<Comment>()
                    response.comments.forEach {comment ->
                        list.add(comment)
                        comment.childComments?.let {
                            if (!it.isEmpty()) {
                                for (i in 0 until it.size) {
                                    if (i == 0) {
                                        it[i].isFirstChildComment = true
                                    }

                                    if (i == it.size - 1) {
                                        it[i].isLastChildComment = true
                                    }

                                    list.add(it[i])

                                }
                            }
                        }
                    }
                    retry = null
                    callback.onResult(list, if (response.meta.pagination.hasMore) response.meta.pagination.lastKey else null)
                    networkState.postValue(NetworkState.LOADED)
                }, {throwable ->
                    retry = {
                        loadAfter(params, callback)
                    }

                    // refreshState is left alone here, so a failed later page does not show up as
                    // a failed refresh.
                    networkState.postValue(NetworkState.error(throwable.message ?: "Unknown error"))
                })
    }

    /**
     * Left empty because paging runs forward only from the first page.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, Comment>) {

    }
}
