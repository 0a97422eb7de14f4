/*
 * Builds a paged tag source on each create call, with every source sharing resultList and lastKey,
 * and posts the newest source to sourceLiveData.
 */
package com.evvitia.notch.repository.follow.tags

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import com.evvitia.notch.model.Tag

class FollowTagsListDataSourceFactory : DataSource.Factory<Long, Tag>() {

    val sourceLiveData = MutableLiveData<FollowTagsListDataSource>()
    val resultList = ArrayList<Tag>()
    val lastKey = MutableLiveData<Long>()

    override fun create(): DataSource<Long, Tag> {
        val source = FollowTagsListDataSource(resultList, lastKey)
        sourceLiveData.postValue(source)
        return source
    }

    /**
     * Returns the first entry whose inner tag id matches, or null if none does, which includes the
     * case where resultList is empty.
     */
    fun getTag(tagId: Int): Tag? {
        resultList.forEach {
            if (it.tag.id == tagId) {
                return it
            }
        }
        return null
    }
}
