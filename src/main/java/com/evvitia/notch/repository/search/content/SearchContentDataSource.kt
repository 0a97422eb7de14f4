/*
 * Supplies the post search requests for the shared post-list paging base. The first page calls
 * searchPost with the keywords, and later pages also pass the last key. Both methods return null
 * when keywords is null or empty.
 */
package com.evvitia.notch.repository.search.content

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSource

import io.reactivex.Observable

import java.util.ArrayList

class SearchContentDataSource(resultList: ArrayList<V3Post>,
                              lastKey: MutableLiveData<Long>,
                              var keywords: String?) : PostListBaseDataSource(resultList, lastKey) {
    override fun getLoadInitialApi(): Observable<BaseV3Response<V3PostsResponseModel>>? {
        return if (keywords.isNullOrEmpty()) null
        else QNotchApi.getInstance().searchPost(keywords!!)
    }

    override fun getLoadMoreApi(lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>>? {
        return if (keywords.isNullOrEmpty()) null
        else QNotchApi.getInstance().searchPost(keywords!!, lastKey)
    }


}
