/*
 * Creates a new network data source each time the pager asks for one, and publishes it through
 * sourceLiveData. Observers can then reach the current source's state; postValue delivers it
 * asynchronously.
 */
package com.evvitia.notch.repository.postlist.network

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.model.PostsBean

class PostListNetworkDataSourceFactory : DataSource.Factory<Long, PostsBean>() {
    val sourceLiveData = MutableLiveData<PostListNetWorkDataSource>()
    override fun create(): DataSource<Long, PostsBean> {
        val source = PostListNetWorkDataSource()
        sourceLiveData.postValue(source)
        return source
    }
}
