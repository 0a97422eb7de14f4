/*
 * Pages pictures of one topic type from the network when the locally stored list runs out at its
 * end, and passes each response to the caller's `handleResponse`. `PagingRequestHelper` makes sure
 * only one AFTER request runs at a time. The observer built by `createApiObserver` reports each
 * outcome back to the helper's callback, and the helper turns that into the `networkState`
 * LiveData.
 */
package com.evvitia.notch.repository.topic.database

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.arch.paging.PagingRequestHelper
import android.support.annotation.MainThread
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.TopicResponseModel
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.createStatusLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class TopicBoundaryCallback(val handleResponse: ((TopicResponseModel) -> Unit), val topicType: Constants.TopicType) : PagedList.BoundaryCallback<Picture>() {

    /**
     * A cached thread pool runs the request blocks, and `retryAllFailed()` on this helper re-runs
     * the ones that failed.
     */
    val helper = PagingRequestHelper(Executors.newCachedThreadPool())

    /**
     * Follows the helper's request status, so a failure recorded in `onError` shows up here as an
     * error state.
     */
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    // 列表滑到底部时，以最后一项所属专题的发布时间请求下一页
    @MainThread
    override fun onItemAtEndLoaded(itemAtEnd: Picture) {
        // If an AFTER request is still in flight, this call is dropped, so fast repeated
        // end-of-list events start only one fetch.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            val observable = QNotchApi.getTopics(topicType, itemAtEnd.topic.publishAt)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            observable.subscribe(createApiObserver(it))
        }
    }


    private fun createApiObserver(callback: PagingRequestHelper.Request.Callback) = object : Observer<TopicResponseModel> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: TopicResponseModel) {
            // Success is recorded before the handler runs, so an exception thrown while handling
            // the response is not reported as a request failure.
            callback.recordSuccess()
            handleResponse.invoke(t)
        }

        override fun onError(e: Throwable) {
            callback.recordFailure(e)
        }

        override fun onComplete() {}

    }

}
