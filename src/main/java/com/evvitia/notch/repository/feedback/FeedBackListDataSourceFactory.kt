/*
 * Builds FeedBackListDataSource instances that all share one resultList and firstKey, and posts
 * each new source to sourceLiveData, so observers can reach its state and retry().
 */
package com.evvitia.notch.repository.feedback

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.model.FeedBackEntity

class FeedBackListDataSourceFactory :DataSource.Factory<Long, FeedBackEntity>() {
    val sourceLiveData = MutableLiveData<FeedBackListDataSource>()
    val resultList = ArrayList<FeedBackEntity>()
    val firstKey = MutableLiveData<Long>()
    override fun create(): DataSource<Long, FeedBackEntity> {
        val source = FeedBackListDataSource(resultList,firstKey)
        sourceLiveData.postValue(source)
        return source
    }
}
