/*
 * Creates a topic data source each time the paging library asks for one and posts it to
 * sourceLiveData, letting the repository follow the current source.
 */
package com.evvitia.notch.repository.topic.network

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.model.Picture

class TopicNetworkDataSourceFactory : DataSource.Factory<Long, Picture>() {

    val sourceLiveData = MutableLiveData<TopicNetworkDataSource>()

    override fun create(): DataSource<Long, Picture> {
        val source = TopicNetworkDataSource()
        sourceLiveData.postValue(source)
        return source
    }
}
