/*
 * Turns a PagingRequestHelper's status reports into LiveData: LOADING while any request runs,
 * otherwise an error state if any failed, otherwise LOADED.
 */
package com.evvitia.notch.utilities

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PagingRequestHelper
import com.evvitia.notch.repository.NetworkState

fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    addListener { report ->
        when {
            // postValue lets reports arrive from background threads.
            report.hasRunning() -> liveData.postValue(NetworkState.LOADING)
            report.hasError() -> liveData.postValue(
                    NetworkState.error(getErrorMessage(report)))
            else -> liveData.postValue(NetworkState.LOADED)
        }
    }
    return liveData
}

private fun getErrorMessage(report: PagingRequestHelper.StatusReport): String {
    // Takes the first non-null error message in enum order of request types, else "Unknown error".
    return PagingRequestHelper.RequestType.values().mapNotNull {
        report.getErrorFor(it)?.message
    }.firstOrNull() ?: "Unknown error"
}
