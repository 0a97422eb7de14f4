/*
 * Starts a network fetch of the next page of followed posts when the paged list reaches its last
 * loaded item. PagingRequestHelper lets at most one AFTER request run at a time. Each response
 * carries the key for the following page and is passed to the caller's handleResponse before the
 * request is marked successful. networkState is built from the helper.
 */
package com.evvitia.notch.repository.post.follow

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.arch.paging.PagingRequestHelper
import android.support.annotation.MainThread

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.createStatusLiveData

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

class FollowBoundaryCallback(
    val handleResponse: (BaseV3Response<V3PostsResponseModel>) -> Unit
)
    : PagedList.BoundaryCallback<V3Post>() {

    @Volatile
    var lastKey: Long = 0
    val helper = PagingRequestHelper(Executors.newCachedThreadPool())
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    @MainThread
    override fun onItemAtEndLoaded(itemAtEnd: V3Post) {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            QNotchApi.getInstance().subscribesList(lastKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(createApiObserver(it))
        }
    }

    private fun createApiObserver(callback: PagingRequestHelper.Request.Callback): Observer<BaseV3Response<V3PostsResponseModel>> =

        object : Observer<BaseV3Response<V3PostsResponseModel>> {
            override fun onNext(t: BaseV3Response<V3PostsResponseModel>) {
                // A response without a lastKey keeps the previous key, so the next request asks
                // for the same page again.
                lastKey = t.response?.lastKey ?: lastKey
                handleResponse(t)
                callback.recordSuccess()
            }

            override fun onError(e: Throwable) {
                callback.recordFailure(e)
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        }

}
