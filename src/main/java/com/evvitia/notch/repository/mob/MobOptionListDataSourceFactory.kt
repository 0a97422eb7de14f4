/*
 * Creates sources for one post that all share one cache, one next key and one list of locally
 * added options, and publishes each new source in sourceLiveData. addNewOption inserts into the
 * cache and then invalidates the current source.
 */
package com.evvitia.notch.repository.mob

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.model.MobOption

class MobOptionListDataSourceFactory(val postId: Int) : DataSource.Factory<Int, MobOption>() {
    val sourceLiveData = MutableLiveData<MobOptionListDataSource>()
    val resultList = ArrayList<MobOption>()
    private val newOptionList = ArrayList<MobOption>()
    val lastKey = MutableLiveData<Int>()

    override fun create(): DataSource<Int, MobOption> {
        return MobOptionListDataSource(postId, resultList, lastKey, newOptionList).also { sourceLiveData.postValue(it) }
    }

    fun addNewOption(position: Int, newOption: MobOption) {
        // ArrayList.add throws if position lies outside 0..resultList.size.
        resultList.add(position, newOption)
        newOptionList.add(newOption)

        // Invalidation makes Paging call create(), and the new source's loadInitial serves the now
        // non-empty resultList.
        sourceLiveData.value?.invalidate()
    }
}
