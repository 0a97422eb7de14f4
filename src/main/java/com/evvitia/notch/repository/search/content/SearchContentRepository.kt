package com.evvitia.notch.repository.search.content

import com.evvitia.notch.repository.postlistbase.PostListBaseDataSourceFactory
import com.evvitia.notch.repository.postlistbase.PostListBaseNetworkRepository

/**
 * Post search repository built on the network post-list base with a single factory; search hands
 * keywords to that factory, which clears results and calls updateData.
 */
class SearchContentRepository: PostListBaseNetworkRepository() {

    private val sourceFactory = SearchContentDataSourceFactory()

    override fun getPostListBaseDataSourceFactory(): PostListBaseDataSourceFactory{
        return sourceFactory
    }

    fun search(keywords: String?) {
        sourceFactory.search(keywords)
    }
}
