/*
 * Pages through the user's praised posts and records each returned post as praised in the local
 * database. PostListBaseDataSource handles the paging and list handling. This subclass supplies
 * two requests: one for the first page, and one for the page after a given key. Both requests use
 * a doOnNext side effect that writes one PostPraise(id, true) row per feed before the page reaches
 * the base class.
 */
package com.evvitia.notch.repository.mypraise

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostsResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.PostPraise
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSource

import io.reactivex.Observable

import java.util.ArrayList

class MyPraiseDataSource(resultList: ArrayList<V3Post>, lastKey: MutableLiveData<Long>) :
        PostListBaseDataSource(resultList, lastKey) {

    /**
     * The data source gets this instance once, and both page requests write through it.
     */
    val db = AppDatabase.getInstance()

    override fun getLoadInitialApi(): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance()
                .getPraisedPosts()
                .doOnNext {
                    // A null response skips the write, so replies without a payload leave the
                    // table unchanged.
                    it.response?.apply {
                        // All of a page's rows are written in one transaction instead of one
                        // commit per post.
                        db.runInTransaction {
                            feeds.forEach {
                                db.postPraiseDao().insert(PostPraise(it.post.id, true))
                            }
                        }
                    }
                }
    }

    /**
     * This repeats the initial request's write, but passes lastKey so the server returns the
     * following page.
     */
    override fun getLoadMoreApi(lastKey: Long): Observable<BaseV3Response<V3PostsResponseModel>> {
        return QNotchApi.getInstance()
                .getPraisedPosts(lastKey)
                .doOnNext {
                    it.response?.apply {
                        db.runInTransaction {
                            feeds.forEach {
                                db.postPraiseDao().insert(PostPraise(it.post.id, true))
                            }
                        }
                    }
                }
    }
}
