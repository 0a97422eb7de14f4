/*
 * Wraps the shared path list as a Listing the rest of the app can observe. getListing builds a
 * LiveData paged list over TopicLocalDataSourceFactory and pairs it with status LiveData that
 * already hold LOADED.
 */
package com.evvitia.notch.repository.topic.local

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList

import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState

class TopicLocalRepository : IListingRepository<Picture>() {

    override fun getListing(): Listing<Picture> {
        val dataSourceFactory = TopicLocalDataSourceFactory()

        // Pages of 10 with placeholders off, so the paged list holds only items already loaded.
        val config = PagedList.Config.Builder()
                .setPageSize(10)
                .setEnablePlaceholders(false)
                .build()

        val livePagedList = LivePagedListBuilder(dataSourceFactory, config).build()

        val refreshState = MutableLiveData<Boolean>()
        val initialLoad = MutableLiveData<NetworkState>().apply {
            value = NetworkState.LOADED
        }
        val networkState = MutableLiveData<NetworkState>().apply {
            value = NetworkState.LOADED
        }

        // refreshState starts with no value, and the two empty lambdas passed last do nothing when
        // invoked.
        return Listing<Picture>(
                livePagedList,
                refreshState,
                initialLoad,
                networkState,
                {},
                {})
    }
}
