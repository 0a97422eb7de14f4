/*
 * Creates author search sources that all share one result cache and next-page key, and restarts
 * paging when the keywords change. search stores the keywords, clears the cache and invalidates
 * the current source, so paging calls create for a fresh source that fetches from the network.
 */
package com.evvitia.notch.repository.search.author

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.api.AuthorResponseModel

class SearchAuthorDataSourceFactory: DataSource.Factory<Long, AuthorResponseModel>() {
    val sourceLiveData = MutableLiveData<SearchAuthorDataSource>()
    val resultList = ArrayList<AuthorResponseModel>()
    val lastKey = MutableLiveData<Long>()
    private var keywords: String? = null
    override fun create(): DataSource<Long, AuthorResponseModel> {
        val source = SearchAuthorDataSource(resultList, lastKey, keywords)
        // postValue lets create run off the main thread.
        sourceLiveData.postValue(source)
        return source
    }

    fun search(keywords: String?) {
        this.keywords = keywords
        (sourceLiveData.value as? SearchAuthorDataSource)?.keywords = keywords
        resultList.clear()
        updateData()
    }

    fun updateData() {
        sourceLiveData.value?.invalidate()
    }

    /**
     * Linear scan of the cache; returns the first author with that id, or null if none matches.
     */
    fun getAuthor(authorId: Int): AuthorResponseModel? {
        resultList.forEach {
            if (authorId == it.authorInfo.id) {
                return it
            }
        }
        return null
    }
}
