/*
 * Connects the shared network post-list repository to praised posts by returning a new
 * MyPraiseDataSourceFactory.
 */
package com.evvitia.notch.repository.mypraise

import com.evvitia.notch.repository.postlistbase.PostListBaseDataSourceFactory
import com.evvitia.notch.repository.postlistbase.PostListBaseNetworkRepository

class MyPraiseRepository : PostListBaseNetworkRepository() {
    override fun getPostListBaseDataSourceFactory(): PostListBaseDataSourceFactory {
        return MyPraiseDataSourceFactory()
    }
}
