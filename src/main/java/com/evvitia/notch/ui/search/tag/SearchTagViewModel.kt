/*
 * Exposes paged tag search results and the stored search keywords to a search screen. The listing
 * is fetched once at construction and its parts are republished as fields, while search and follow
 * calls go to the same tag repository that produced it.
 */
package com.evvitia.notch.ui.search.tag

import android.arch.lifecycle.ViewModel
import android.content.Context

import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.repository.search.SearchRepository
import com.evvitia.notch.repository.search.tag.SearchTagRepository

class SearchTagViewModel: ViewModel() {

    private val searchRepository = SearchRepository.getInstance(AppDatabase.getInstance())
    val lastSearchWords = searchRepository.searchKeyword

    private val repository = SearchTagRepository()
    private val result = repository.getListing()

    val list = result.pagedList
    val hasMore = result.hasMore
    val refreshState = result.refreshState
    val networkState = result.networkState
    val retry = result.retry

    fun search(keywords: String?) { repository.search(keywords) }

    fun tagFollow(context: Context, tagId: Int) { repository.followTag(context, tagId) }
}
