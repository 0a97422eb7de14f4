/*
 * Builds the followed-authors data sources. Every source it creates shares one cached author list
 * and one last-key LiveData. Each create() posts the new source to sourceLiveData, so observers
 * can reach its states and retry, and getAuthor searches the shared cache.
 */
package com.evvitia.notch.repository.follow.authors

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.api.AuthorResponseModel

class FollowAuthorsListDataSourceFactory : DataSource.Factory<Long, AuthorResponseModel>() {
    val sourceLiveData = MutableLiveData<FollowAuthorsListDataSource>()

    val resultList = arrayListOf<AuthorResponseModel>()
    val lastKey = MutableLiveData<Long>()

    override fun create(): DataSource<Long, AuthorResponseModel> {
        val source = FollowAuthorsListDataSource(resultList, lastKey)
        sourceLiveData.postValue(source)
        return source
    }

    fun getAuthor(authorId: Int): AuthorResponseModel? {
        // Linear scan that returns the first author with a matching id, or null if none has been
        // loaded.
        resultList.forEach { if (authorId == it.authorInfo.id) return it }
        return null
    }
}
