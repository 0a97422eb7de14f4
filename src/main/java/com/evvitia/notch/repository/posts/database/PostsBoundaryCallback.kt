/*
 * Fetches posts from the server when the paged list reaches a boundary and passes each response to
 * handleResponse. The paging library calls the boundary methods on the main thread. Each method
 * asks the helper to start a request of its type, and the request fetches posts on the io
 * scheduler. The observer built from the helper's callback records the request's outcome, and
 * networkState is built from the same helper.
 */
package com.evvitia.notch.repository.posts.database

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.arch.paging.PagingRequestHelper
import android.support.annotation.MainThread

import com.evvitia.notch.api.PostsResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.createStatusLiveData

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

/*
* This boundary callback gets notified when user reaches to the end of paged list, and will
* receive the [PostsBean] who has no more data can be shown after.
* */
class PostsBoundaryCallback(val handleResponse: (PostsResponseModel) -> Unit) :
        PagedList.BoundaryCallback<PostsBean>() {

    /**
     * The helper starts at most one request of each type at a time and runs the request bodies on
     * this cached thread pool.
     */
    val helper = PagingRequestHelper(Executors.newCachedThreadPool())
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    /**
     * Database returned 0 items. We should query the backend for more items.
     */
    @MainThread
    override fun onZeroItemsLoaded() {
        // Repeated zero-item notifications while the first fetch is pending start no second call.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            QNotchApi.getInstance().getPosts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(it.createApiObserver())
        }
    }

    /**
     * User reached to the end of the list.
     */
    @MainThread
    override fun onItemAtEndLoaded(itemAtEnd: PostsBean) {
        // The publishedAt value of the last loaded post is passed to getPosts for the next page.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { it ->
            QNotchApi.getInstance().getPosts(itemAtEnd.publishedAt)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(it.createApiObserver())
        }
    }

    /**
     * Reaching the front starts no request.
     */
    @MainThread
    override fun onItemAtFrontLoaded(itemAtFront: PostsBean) {
        super.onItemAtFrontLoaded(itemAtFront)
    }

    private fun PagingRequestHelper.Request.Callback.createApiObserver(): Observer<PostsResponseModel> {
        return object : Observer<PostsResponseModel> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: PostsResponseModel) {
                // The request is marked successful before the response is handed on.
                this@createApiObserver.recordSuccess()
                handleResponse(t)
            }

            override fun onError(e: Throwable) {
                // The error is stored with the request, so its status reports failure instead of
                // staying running.
                this@createApiObserver.recordFailure(e)
            }

            override fun onComplete() {
            }

        }
    }
}
