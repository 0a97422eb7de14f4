/*
 * Creates the page sources and owns the cache list and key they all share. Each new source
 * replaces the last one in sourceLiveData and resumes from the cache. Edits to cached posts take
 * effect by invalidating the current source, which makes Paging create a new one that replays the
 * edited list.
 */
package com.evvitia.notch.repository.postlistbase

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import com.evvitia.notch.model.V3Post

abstract class PostListBaseDataSourceFactory : DataSource.Factory<Long, V3Post>() {
    val sourceLiveData = MutableLiveData<PostListBaseDataSource>()
    val resultList = ArrayList<V3Post>()
    val lastKey = MutableLiveData<Long>()

    override fun create(): DataSource<Long, V3Post> {
        val source = getPostListBaseDataSource(resultList, lastKey)
        sourceLiveData.postValue(source)
        return source
    }

    abstract fun getPostListBaseDataSource(resultList: ArrayList<V3Post>, lastKey: MutableLiveData<Long>): PostListBaseDataSource

    fun removePostById(postId: Int) {
        for (post in resultList) {
            if (post.id == postId) {
                // Returning right after the removal stops the loop before it goes on iterating the
                // changed list.
                resultList.remove(post)
                updateData()
                return
            }
        }
    }

    fun handlePraiseCount(postId: Int, praiseCount: Int) {
        for (post in resultList) {
            if (post.id == postId) {
                post.praiseCount = praiseCount
                break
            }
        }
        // Invalidates even when no post matched the id.
        updateData()
    }

    fun updateData() {
        // Invalidates the source that create() last published. If none has been published yet,
        // nothing happens.
        sourceLiveData.value?.invalidate()
    }
}
