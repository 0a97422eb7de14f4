/*
 * Builds comment-list data sources for one post, giving every new source the same result list and
 * last-key holder so that state carries across sources, and publishing each source through
 * sourceLiveData.
 */
package com.evvitia.notch.repository.commentlist

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource

import com.evvitia.notch.model.Comment

import java.util.ArrayList

class CommentListSourceFactory(val postId: Int) : DataSource.Factory<Long, Comment>() {
    val sourceLiveData = MutableLiveData<CommentListHybridDataSource>()
    val resultList = ArrayList<Comment>()
    val lastKey = MutableLiveData<Long>()

    override fun create(): DataSource<Long, Comment> {
        val source = CommentListHybridDataSource(postId, resultList, lastKey)
        sourceLiveData.postValue(source)
        return source
    }
}
