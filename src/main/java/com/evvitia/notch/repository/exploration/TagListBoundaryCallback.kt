/*
 * Fetches the next page of the exploration feed once the paged list has loaded its last stored
 * tag, and hands each response to the handler the repository supplied. PagingRequestHelper limits
 * this to one AFTER request at a time and turns its outcomes into networkState. lastKey carries
 * the server's continuation key between requests, and the repository resets it on refresh.
 */
package com.evvitia.notch.repository.exploration

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.arch.paging.PagingRequestHelper

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3ExplorationResponseModel
import com.evvitia.notch.model.Tag
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.createStatusLiveData

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

class TagListBoundaryCallback(val handleResponse: ((BaseV3Response<V3ExplorationResponseModel>) -> Unit))
    : PagedList.BoundaryCallback<Tag>() {

    /**
     * Volatile because it is written on io threads and read when the next request starts.
     */
    @Volatile
    var lastKey = 0

    val helper = PagingRequestHelper(Executors.newCachedThreadPool())
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    override fun onItemAtEndLoaded(itemAtEnd: Tag) {
        // A call that arrives while an AFTER request is running is dropped.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { callback ->
            QNotchApi.getInstance().explorations(lastKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({ response ->
                        response.response?.let {
                            // The key is updated before the handler runs, so the next load asks
                            // for the following page.
                            lastKey = it.lastKey
                        }
                        handleResponse(response)
                        // Success is recorded only after the handler has finished writing the
                        // rows.
                        callback.recordSuccess()
                    }, {
                        callback.recordFailure(it)
                    })
        }
    }
}
