/*
 * Fetches more notches from the network whenever the paged list runs out of locally stored items,
 * and hands each response to the handleResponse function given at construction. The first request
 * has no argument and is made when nothing is loaded. Later requests pass the sequence of the last
 * loaded item. A PagingRequestHelper runs each request type at most once at a time and records its
 * success or failure, which networkState reports.
 */
package com.evvitia.notch.repository.notch.database

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.arch.paging.PagingRequestHelper
import android.support.annotation.MainThread
import com.evvitia.notch.api.NotchResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.Notch
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.createStatusLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class NotchBoundaryCallback(val handleResponse: (NotchResponseModel) -> Unit)
    : PagedList.BoundaryCallback<Notch>() {

    /**
     * Request bodies passed to runIfNotRunning are started on this cached thread pool, and the
     * network work then moves to the io scheduler.
     */
    val helper = PagingRequestHelper(Executors.newCachedThreadPool())

    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    @MainThread
    override fun onZeroItemsLoaded() {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            QNotchApi.getInstance().getNotches()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(createApiObserver(it))
        }
    }

    @MainThread
    override fun onItemAtEndLoaded(itemAtEnd: Notch) {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            // The last item's sequence, widened to Long, is the cursor for the next page.
            QNotchApi.getInstance()
                    .getNotches(itemAtEnd.sequence.toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(createApiObserver(it))
        }
    }

    @MainThread
    override fun onItemAtFrontLoaded(itemAtFront: Notch){
        // No request is made for items before the front, so the list only grows at its end.
        super.onItemAtFrontLoaded(itemAtFront)
    }

    private fun createApiObserver(callback: PagingRequestHelper.Request.Callback): Observer<NotchResponseModel> {
        return object : Observer<NotchResponseModel> {
            override fun onNext(t: NotchResponseModel) {
                // The helper marks the request done before the response is handled, so a new AFTER
                // request can start while insertion is still running.
                callback.recordSuccess()
                handleResponse(t)
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                // Recorded failures are kept by the helper so retryAllFailed can run them again.
                callback.recordFailure(e)
            }
        }
    }
}
