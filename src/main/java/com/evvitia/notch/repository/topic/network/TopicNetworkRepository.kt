/*
 * Assembles a paged listing of topic pictures. A live paged list loads 10 items per page from a
 * new factory. Its status streams follow the factory's latest data source, and refresh and retry
 * actions are bundled alongside.
 */
package com.evvitia.notch.repository.topic.network

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder

import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing

class TopicNetworkRepository : IListingRepository<Picture> {

    override fun getListing(): Listing<Picture> {

        val sourceFactory = TopicNetworkDataSourceFactory()
        val pagedList = LivePagedListBuilder(sourceFactory, 10).build()

        val hasMore = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.hasMore
        }

        val networkStates = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.networkState
        }

        // Invalidating the current source makes the paging library request a new one from the
        // factory, restarting from the initial page. The call does nothing until a source has been
        // posted.
        val refresh: () -> Unit = { sourceFactory.sourceLiveData.value?.invalidate() }

        val retry: () -> Unit = { sourceFactory.sourceLiveData.value?.invalidate() }

        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.refreshState
        }

        return Listing(pagedList, hasMore, networkStates, refreshState, refresh, retry)
    }
}
