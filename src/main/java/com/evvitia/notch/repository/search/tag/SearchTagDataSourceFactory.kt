/*
 * Creates SearchTagDataSource instances that share one resultList and lastKey, and publishes each
 * through sourceLiveData. search() stores the keywords, hands them to the current source, clears
 * the cache and invalidates. updateData() only invalidates, so the next source replays the cache.
 */
package com.evvitia.notch.repository.search.tag

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.model.Tag

class SearchTagDataSourceFactory: DataSource.Factory<Long, Tag>() {

    private var keywords: String? = null

    val sourceLiveData = MutableLiveData<SearchTagDataSource>()

    val resultList = ArrayList<Tag>()

    val lastKey = MutableLiveData<Long>()

    override fun create(): DataSource<Long, Tag> {
        val source = SearchTagDataSource(resultList, lastKey, keywords)
        sourceLiveData.postValue(source)
        return source
    }

    fun search(keywords: String?) {
        this.keywords = keywords
        val latestSource = sourceLiveData.value
        if (latestSource is SearchTagDataSource) {
            latestSource.keywords = keywords
        }
        resultList.clear()
        updateData()
    }

    fun updateData() {
        sourceLiveData.value?.invalidate()
    }

    /**
     * Linear scan that returns the first cached tag whose inner id matches, or null.
     */
    fun getTag(tagId: Int): Tag? {
        resultList.forEach {
            if (tagId == it.tag.id) {
                return it
            }
        }
        return null
    }
}
