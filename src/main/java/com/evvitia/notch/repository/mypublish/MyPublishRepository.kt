/*
 * Connects the shared network post-list repository to published posts by returning a new
 * MyPublishDataSourceFactory.
 */
package com.evvitia.notch.repository.mypublish

import com.evvitia.notch.repository.postlistbase.PostListBaseDataSourceFactory
import com.evvitia.notch.repository.postlistbase.PostListBaseNetworkRepository

class MyPublishRepository : PostListBaseNetworkRepository() {
    override fun getPostListBaseDataSourceFactory(): PostListBaseDataSourceFactory {
        return MyPublishDataSourceFactory()
    }
}
