/*
 * Holds the search keyword and history: search writes the keyword into the repository's keyword
 * LiveData and saves it as history.
 */
package com.evvitia.notch.ui.search

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.repository.search.SearchRepository

class SearchViewModel : ViewModel() {

    val lastSearchWords: MutableLiveData<String>
    val searchHistoryList: LiveData<List<String>?>

    val repository: SearchRepository

    init {
        repository = SearchRepository.getInstance(AppDatabase.getInstance())
        // This is the repository's own LiveData, not a copy, so each new view model resets the
        // keyword to empty for every observer.
        lastSearchWords = repository.searchKeyword.apply {
            value = ""
        }
        searchHistoryList = repository.historyList
    }

    fun search(keyword: String) {
        lastSearchWords.value = keyword
        repository.addNewHistory(keyword)
    }

    fun clearHistory() {
        repository.clearHistory()
    }
}
