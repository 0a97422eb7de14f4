/*
 * Creates a posts data source each time the paging library asks for one and posts it to
 * sourceLiveData, so repositories can observe and invalidate the current source.
 */
package com.evvitia.notch.repository.posts.network

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.model.PostsBean

class PostsNetworkDataSourceFactory : DataSource.Factory<Long, PostsBean>() {

    val sourceLiveData = MutableLiveData<PostsNetWorkDataSource>()

    override fun create(): DataSource<Long, PostsBean> {
        val source = PostsNetWorkDataSource()
        sourceLiveData.postValue(source)
        return source
    }
}
