/*
 * Supplies the author-specific requests to the shared post-list paging base: the first page is
 * fetched by author id alone, and later pages by author id plus a cursor.
 */
package com.evvitia.notch.repository.author

import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSource
import io.reactivex.Observable

class AuthorPostListDataSource(private val authorId: Int, resultList: ArrayList<V3Post>, lastKey: MutableLiveData<Long>)
    : PostListBaseDataSource(resultList, lastKey) {

    override fun getLoadInitialApi(): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance().authorPosts(authorId)
    }

    /**
     * The cursor comes from the lastKey argument, not from a stored field, so the caller decides
     * which page follows.
     */
    override fun getLoadMoreApi(lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance().authorPosts(authorId, lastKey)
    }
}
