package com.evvitia.notch.repository

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList

/**
 * Bundles everything a paged screen observes, plus refresh and retry callbacks, so the UI never
 * touches the data source.
 */
open class Listing<T>(
        // the LiveData of paged lists for the UI to observe
        val pagedList: LiveData<PagedList<T>>,
        //is more something on server
        val hasMore: LiveData<Boolean>,
        // represents the network request status to show to the user
        val networkState: LiveData<NetworkState>,
        // represents the refresh status to show to the user. Separate from networkState, this
        // value is importantly only when refresh is requested.
        val refreshState: LiveData<NetworkState>,
        // refreshes the whole data and fetches it from scratch.
        val refresh: () -> Unit,
        // retries any failed requests.
        val retry: () -> Unit)
