/*
 * Backs author search results: a paged listing is taken from the author repository once, its
 * LiveData streams are exposed to the UI, and keywords, retries and follow requests are passed on
 * to that repository.
 */
package com.evvitia.notch.ui.search.author

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import android.content.Context
import com.evvitia.notch.api.AuthorResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.search.SearchRepository
import com.evvitia.notch.repository.search.author.SearchAuthorRepository

class SearchAuthorViewModel : ViewModel() {

    private val searchRepository: SearchRepository = SearchRepository.getInstance(AppDatabase.getInstance())
    /**
     * Same LiveData object the search repository holds, so a keyword set through it elsewhere can
     * be observed here.
     */
    val lastSearchWords: MutableLiveData<String> = searchRepository.searchKeyword

    private val result: Listing<AuthorResponseModel>
    private val repository = SearchAuthorRepository()

    val list: LiveData<PagedList<AuthorResponseModel>>
    val hasMore: LiveData<Boolean>
    val refreshState: LiveData<NetworkState>
    val networkState: LiveData<NetworkState>

    val retry: () -> Unit

    /**
     * The listing is fetched once per view model, so list, hasMore and both state streams stay the
     * same objects across searches.
     */
    init {
        result = repository.getListing()
        list = result.pagedList
        hasMore = result.hasMore
        refreshState = result.refreshState
        networkState = result.networkState
        retry = result.retry
    }

    fun search(keywords: String?) {
        repository.search(keywords)
    }

    fun authorFollow(context: Context, authorId: Int) {
        repository.followAuthor(context, authorId)
    }
}
