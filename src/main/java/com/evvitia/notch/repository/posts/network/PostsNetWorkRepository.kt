/*
 * Builds a paged listing of posts from the network. A live paged list loads 20 items per page from
 * a new data source factory. Status streams and the refresh and retry actions all go through that
 * factory's current data source, and everything is returned together as a Listing.
 */
package com.evvitia.notch.repository.posts.network

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder

import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing

class PostsNetWorkRepository : IListingRepository<PostsBean> {

    override fun getListing(): Listing<PostsBean> {
        val sourceFactory = PostsNetworkDataSourceFactory()
        val pagedList = LivePagedListBuilder(sourceFactory, 20).build()

        // switchMap follows whichever data source the factory posted last, so after an
        // invalidation this stream rebinds to the new source's flag.
        val hasMore = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.hasMore
        }

        val networkStates = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.networkState
        }

        val refresh: () -> Unit = { sourceFactory.sourceLiveData.value?.invalidate() }

        val retry: () -> Unit = { sourceFactory.sourceLiveData.value?.invalidate() }

        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) {
            it.refreshState
        }

        return Listing(pagedList, hasMore, networkStates, refreshState, refresh, retry)
    }
}
