/*
 * Connects a NotchNetworkDataSourceFactory to a LiveData of paged Notch lists and bundles it with
 * status streams and actions into a Listing. Both retry and refresh invalidate the current source,
 * so Paging creates a new one and reloads from the first page.
 */
package com.evvitia.notch.repository.notch.network

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder

import com.evvitia.notch.model.Notch
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing

class NotchNetworkRepository : IListingRepository<Notch> {
    override fun getListing(): Listing<Notch> {
        val factory = NotchNetworkDataSourceFactory()

        val pagedList = LivePagedListBuilder(factory, 20).build()
        // switchMap drops the old source's LiveData when a new source is emitted, so observers see
        // only the current source's values.
        val hasMore = Transformations.switchMap(factory.sourceLiveData) { it.hasMore }
        val networkState = Transformations.switchMap(factory.sourceLiveData) { it.networkState }
        val retry = {
            factory.sourceLiveData.value?.let {

                it.invalidate()

            }
        }
        val refresh = {
            factory.sourceLiveData.value?.let {
                it.invalidate()
            }
        }
        val refreshState = Transformations.switchMap(factory.sourceLiveData) { it.refreshState }
        return Listing(
                pagedList,
                hasMore,
                networkState,
                refreshState,
                refresh,
                retry
        )
    }
}
