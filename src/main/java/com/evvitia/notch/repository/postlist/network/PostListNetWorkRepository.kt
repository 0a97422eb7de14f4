/*
 * Builds a Listing of posts backed by a paged list that loads pages of 20. Its state LiveData use
 * switchMap, so they follow whichever data source the factory created most recently.
 */
package com.evvitia.notch.repository.postlist.network

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder

import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing

class PostListNetWorkRepository : IListingRepository<PostsBean> {
    override fun getListing(): Listing<PostsBean> {
        val sourceFactory = PostListNetworkDataSourceFactory()
        val livePagedList = LivePagedListBuilder(sourceFactory, 20).build()
        return Listing(livePagedList,
                hasMore = Transformations.switchMap(sourceFactory.sourceLiveData, { it.hasMore }),
                networkState = Transformations.switchMap(sourceFactory.sourceLiveData, { it.networkState }),
                retry = {
                    sourceFactory.sourceLiveData.value?.invalidate()
                },
                refresh = {
                    sourceFactory.sourceLiveData.value?.invalidate()
                },
                refreshState = Transformations.switchMap(sourceFactory.sourceLiveData, { it.refreshState }))
    }

}
