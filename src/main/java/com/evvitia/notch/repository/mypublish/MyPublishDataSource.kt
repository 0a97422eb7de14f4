/*
 * Pages through the user's published posts. It gives PostListBaseDataSource a keyless
 * getPublishedPosts call for the first page and a keyed call for later pages. Unlike the
 * praised-post source, it writes nothing to the local database.
 */
package com.evvitia.notch.repository.mypublish

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSource

import io.reactivex.Observable

import java.util.ArrayList

class MyPublishDataSource(resultList: ArrayList<V3Post>, lastKey: MutableLiveData<Long>) :
        PostListBaseDataSource(resultList, lastKey) {

    override fun getLoadInitialApi(): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance().getPublishedPosts()
    }

    /**
     * lastKey is the key the base class passes in to request the next page.
     */
    override fun getLoadMoreApi(lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance().getPublishedPosts(lastKey)
    }
}
