/*
 * Creates post search data sources that carry the current keywords. search stores the keywords for
 * sources created later and also sets them on the current source if it is a search source. It then
 * clears the accumulated results and calls updateData.
 */
package com.evvitia.notch.repository.search.content

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSource
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSourceFactory

import java.util.ArrayList

class SearchContentDataSourceFactory: PostListBaseDataSourceFactory() {

    private var keywords: String? = null

    override fun getPostListBaseDataSource(resultList: ArrayList<V3Post>,
                                           lastKey: MutableLiveData<Long>): PostListBaseDataSource {
        return SearchContentDataSource(resultList, lastKey, keywords)
    }

    fun search(keywords: String?) {
        this.keywords = keywords
        (sourceLiveData.value as? SearchContentDataSource)?.apply {
            this.keywords = keywords
        }
        resultList.clear()
        updateData()
    }
}
