/*
 * Pages a post's comments, flattening each top-level comment and its child comments into one list.
 * resultList acts as an in-memory cache shared with the creator of this source. If it already has
 * items, loadInitial replays copies of them with the stored lastKey and makes no request.
 * Otherwise each loaded page is appended to the cache as copies. A failed load stores a retry
 * lambda, which retryAllFailed runs once on an io thread.
 */
package com.evvitia.notch.repository.commentlist

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.Comment
import com.evvitia.notch.repository.NetworkState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CommentListHybridDataSource(private val postId: Int,
                                  private val resultList: ArrayList<Comment>,
                                  private val lastKey: MutableLiveData<Long>)
    : PageKeyedDataSource<Long, Comment>() {

    /**
     * Set only by a failed load and cleared by any success or by retryAllFailed, so each stored
     * retry runs at most once.
     */
    internal var retry: (() -> Any)? = null
    val networkState = MutableLiveData<NetworkState>()
    val refreshState = MutableLiveData<NetworkState>()
    val hasMore = MutableLiveData<Boolean>()

    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.let { function ->
            Observable.just(function)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe {
                        function()
                    }
        }
    }

    /**
     * Only forward paging is supported; no earlier page is ever delivered.
     */
    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, Comment>) {
        //do nothing
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, Comment>) {

        // The next key handed to paging is whatever lastKey holds now, and a null value ends
        // paging after the replay.
        if (resultList.size > 0) {
            networkState.postValue(NetworkState.LOADED)
            refreshState.postValue(NetworkState.LOADED)

            val list = ArrayList<Comment>()
            resultList.forEach {
                //复制对象，主要是复制引用，不再指向同一内存空间
                val copy = it.copy()
                list.add(copy)
            }
            callback.onResult(list, null, lastKey.value)
        } else {
            refreshState.postValue(NetworkState.LOADING)
            networkState.postValue(NetworkState.LOADING)
            //get the initial comments from the api
            val api = QNotchApi.getInstance().getComments(postId)
            api.subscribe({ response ->
                hasMore.postValue(response.meta.pagination.hasMore)

                if (response.meta.pagination.hasMore) {
                    lastKey.postValue(response.meta.pagination.lastKey)
                } else {
                    lastKey.postValue(null)
                }

                val list = ArrayList<Comment>()

                // Each parent is followed by its children. The first child is marked
                // isFirstChildComment and the last isLastChildComment, so a single child gets
                // both. Example: children [a, b, c] give parent, a (first), b, c (last).
                response.comments.forEach {item ->
                    list.add(item)
                    val secondComments = item.childComments
                    if (secondComments?.isNotEmpty() == true) {
                        secondComments.indices.forEach {index ->
                            if (index == 0) {
                                secondComments[index].isFirstChildComment = true
                            }
                            if (index == secondComments.size - 1) {
                                secondComments[index].isLastChildComment = true
                            }
                            list.add(secondComments[index])
                        }
                    }

                }
                //增加缓存
                list.forEach {
                    resultList.add(it.copy())
                }

                retry = null
                // The previous key is always null because loadBefore loads nothing, and a null
                // next key when hasMore is false stops further loadAfter calls.
                callback.onResult(list,
                        null,
                        if (response.meta.pagination.hasMore) response.meta.pagination.lastKey else null)
                networkState.postValue(NetworkState.LOADED)
                refreshState.postValue(NetworkState.LOADED)

            }, { throwable ->
                retry = {
                    loadInitial(params, callback)
                }
                val error = NetworkState.error(throwable.message ?: "Unknown error")
                networkState.postValue(error)
                refreshState.postValue(error)
            })
        }
    }


    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, Comment>) {

        networkState.postValue(NetworkState.LOADING)

        // The stored lastKey takes priority over the key paging passes in, so loading resumes from
        // the saved cursor after a cache replay; params.key is used only when lastKey is null.
        val api = QNotchApi.getInstance().getComments(postId, lastKey.value ?: params.key)
        api.subscribe({ response ->
            hasMore.postValue(response.meta.pagination.hasMore)
            if (response.meta.pagination.hasMore) {
                lastKey.postValue(response.meta.pagination.lastKey)
            } else {
                lastKey.postValue(null)
            }

            val list = ArrayList<Comment>()

            response.comments.forEach { item ->
                list.add(item)
                val childComments = item.childComments

                if (childComments?.isNotEmpty() == true) {
                    childComments.indices.forEach {index ->
                        if (index == 0) {
                            childComments[index].isFirstChildComment = true
                        }
                        if (index == childComments.size - 1) {
                            childComments[index].isLastChildComment = true
                        }
                        list.add(childComments[index])
                    }

                }
            }
            // Copies are appended, as in loadInitial, so the cache and the displayed list hold
            // separate Comment objects.
            list.mapTo(resultList) { it.copy() }


            retry = null
            callback.onResult(list,
                    if (response.meta.pagination.hasMore) response.meta.pagination.lastKey else null)
            networkState.postValue(NetworkState.LOADED)
        }, { throwable ->
            retry = {
                loadAfter(params, callback)
            }
            // Unlike in loadInitial, only networkState receives the error here, and refreshState
            // is left as it was.
            val error = NetworkState.error(throwable.message ?: "Unknown error")
            networkState.postValue(error)
        })
    }

}
