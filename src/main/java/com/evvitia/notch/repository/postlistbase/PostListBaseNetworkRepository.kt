package com.evvitia.notch.repository.postlistbase

import android.arch.lifecycle.Transformations
import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList

import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.Listing

abstract class PostListBaseNetworkRepository: IListingRepository<V3Post>(){

    //注意这个属性没有直接声明为data source factory，而是声明为base data source factory. 后者实现前者的关键信息是:get data source
    //在声明的方式上，声明属性为lazy，是因为要根据派生类实际的factory来定。
    //因此，要求派生类应该实现父类中的抽象方法：get post list base data source factory。
    private val sourceFactory: PostListBaseDataSourceFactory by lazy {
        getPostListBaseDataSourceFactory()
    }

    /**
     * Built once, on the first getListing(). refresh() reads it directly, so getListing() must be
     * called before refresh().
     */
    private lateinit var listing: Listing<V3Post>

    override fun getListing(): Listing<V3Post> {
        if (!this::listing.isInitialized) {
            this.listing = initListing()
        }
        return listing
    }

    fun removePostFromListByPostId(postId: Int) {
        sourceFactory.removePostById(postId)
    }

    fun handlePraiseCount(postId: Int, praiseCount: Int) {
        sourceFactory.handlePraiseCount(postId, praiseCount)
    }

    fun refresh() {
        listing.refresh()
    }

    private fun initListing(): Listing<V3Post> {
        val config = PagedList.Config.Builder()
                .setPageSize(6)
                .setEnablePlaceholders(false)
                .build()

        // Pages hold 6 posts and placeholders are off, so the list only ever contains loaded
        // items.
        val livePagedList = LivePagedListBuilder(sourceFactory, config).build()

        return Listing(
                pagedList = livePagedList,
                hasMore = Transformations.switchMap(sourceFactory.sourceLiveData) {
                    it.hasMore
                },
                refresh = { sourceFactory.updateData() },
                refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) {
                    it.refreshState
                },
                networkState = Transformations.switchMap(sourceFactory.sourceLiveData) {
                    it.loadMoreState
                },
                retry = { sourceFactory.sourceLiveData.value?.retry() }
        )
    }

    /**
     * This function retrieve the actual post list base data source factory created in subclasses.
     *
     * The implementation of this base repository is somehow waiting for the data source be returned
     * in this function for it is using it in a relatively formerly initialization.
     * */
    abstract fun getPostListBaseDataSourceFactory(): PostListBaseDataSourceFactory
}
