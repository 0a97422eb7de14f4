/*
 * Generic form of the end-of-list paging trigger, where each repository passes its own load-more
 * endpoint as loadMoreApi. When the list's last item is loaded, it runs at most one AFTER request
 * through PagingRequestHelper. It stores the returned lastKey for the next page, hands the
 * response to handleResponse, and records success or failure on the helper, from which
 * networkState is derived.
 */
package com.evvitia.notch.repository.postlistbase

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.arch.paging.PagingRequestHelper
import android.support.annotation.MainThread

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.createStatusLiveData

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

class PostListBaseBoundaryCallback(
    val handleResponse: (BaseV3Response<V3PostsResponseModel>) -> Unit,
    private val loadMoreApi: (lastKey: Long) -> Observable<BaseV3Response<V3PostsResponseModel>>
) : PagedList.BoundaryCallback<V3Post>() {

    @Volatile
    var lastKey: Long = 0
    val helper = PagingRequestHelper(Executors.newCachedThreadPool())
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    @MainThread
    override fun onItemAtEndLoaded(itemAtEnd: V3Post) {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { callback ->
            loadMoreApi.invoke(lastKey)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ response ->
                    lastKey = response.response?.lastKey ?: 0
                    handleResponse(response)
                    callback.recordSuccess()
                }, {
                    callback.recordFailure(it)
                })
        }
    }
}
