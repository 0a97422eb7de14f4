/*
 * Holds the current search keyword and a search-history list that is read as LiveData from the
 * string-entity DAO. Writes go through Rx chains that subscribe and observe on the IO scheduler.
 * addInIO builds a new list with the newest entry first, no duplicate entries and at most
 * MAX_HISTORY_SIZE items, then saves the whole list.
 */
package com.evvitia.notch.repository.search

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.repository.DisposableRepository
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SearchRepository private constructor(
        val db: AppDatabase) : DisposableRepository() {

    companion object {
        private var instance: SearchRepository? = null
        /**
         * Only the db passed on the first call is used; later arguments are ignored once the
         * instance exists.
         */
        fun getInstance(db: AppDatabase): SearchRepository {
            if (instance == null) {
                instance = SearchRepository(db)
            }
            return instance!!
        }
        private const val MAX_HISTORY_SIZE = 5
    }

    /**
     * Starts as an empty string, so observers get a non-null value at once.
     */
    val searchKeyword = MutableLiveData<String>().apply { value = "" }

    val historyList: LiveData<List<String>?>

    init {
        historyList = db.stringEntityDao().getSearchHistoryLiveData()
    }

    fun addNewHistory(newHistory: String) {
        // The same add runs in both lambdas given to subscribeInRepository. The list it extends is
        // the LiveData's current value, read on the IO thread.
        Observable.just(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeInRepository(this, {
                    addInIO(historyList.value, newHistory)
                }, {
                    addInIO(historyList.value, newHistory)
                })
    }

    fun clearHistory() {
        Observable.just(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeInRepository(this, {
                    db.stringEntityDao().deleteSearchHistory()
                }, {
                    db.stringEntityDao().deleteSearchHistory()
                })
    }

    /**
     * Example: old [a,b,c,d,e] plus "c" gives [c,a,b,d,e]. Old [a,b,c,d,e] plus "f" gives
     * [f,a,b,c,d,e], which is then cut to five.
     */
    private fun addInIO(oldList: List<String>?, newHistoryItem: String) {
        val newList = arrayListOf<String>()
        if (oldList.isNullOrEmpty()) {
            newList.add(newHistoryItem)
        } else {
            if (oldList.size >= MAX_HISTORY_SIZE) {
                newList.addAll(oldList.subList(0, MAX_HISTORY_SIZE))
            } else {
                newList.addAll(oldList)
            }
            val sameIndex = newList.indexOfFirst {
                newHistoryItem == it
            }
            //remove the same keyword history
            if (sameIndex > -1) {
                newList.removeAt(sameIndex)
            }
            //add new history to the first place
            newList.add(0, newHistoryItem)

            // Trims the tail when a new, non-duplicate item pushed a full list past the cap.
            if (newList.size > MAX_HISTORY_SIZE) {
                val excessList = newList.subList(MAX_HISTORY_SIZE, newList.size)
                newList.removeAll(excessList)
            }
        }
        db.stringEntityDao().saveSearchHistory(newList)
    }
}
