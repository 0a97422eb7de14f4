/*
 * Feeds post search results to the post-list base: keywords go to the content repository and
 * praise-count changes are applied there, while the keyword LiveData comes from the search
 * repository.
 */
package com.evvitia.notch.ui.search.content

import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.search.SearchRepository
import com.evvitia.notch.repository.search.content.SearchContentRepository
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel

class SearchContentViewModel : PostListBaseViewModel() {

    override fun refresh() {
    }

    override fun loadTop() {
    }

    private val searchRepository = SearchRepository.getInstance(AppDatabase.getInstance())
    override val repository = SearchContentRepository()

    /**
     * Same LiveData object as the search repository's keyword, which the fragment observes to
     * start searches.
     */
    val lastSearchWords: MutableLiveData<String> = searchRepository.searchKeyword

    fun search(keywords: String?) {
        repository.search(keywords)
    }

    override fun handlePostPraiseCount(postId: Int, praiseCount: Int) {
        repository.handlePraiseCount(postId, praiseCount)
    }
}
