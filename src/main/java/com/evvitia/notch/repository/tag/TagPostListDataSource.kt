/*
 * Supplies the network calls the shared post-list data source needs for one tag's posts. The first
 * page comes from tagPosts(tagId), and later pages come from tagPosts(tagId, lastKey).
 */
package com.evvitia.notch.repository.tag

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSource

import io.reactivex.Observable

import java.util.ArrayList

class TagPostListDataSource(private val tagId: Int, resultList: ArrayList<V3Post>, lastKey: MutableLiveData<Long>)
    : PostListBaseDataSource(resultList, lastKey) {

    override fun getLoadInitialApi(): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance().tagPosts(tagId)
    }

    /**
     * lastKey is the paging cursor given by the base class, forwarded unchanged as the second
     * argument.
     */
    override fun getLoadMoreApi(lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance().tagPosts(tagId, lastKey)
    }
}
