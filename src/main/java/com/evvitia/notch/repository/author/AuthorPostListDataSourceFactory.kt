/*
 * Builds author post data sources for the shared factory base, binding each one to this factory's
 * fixed author id while the result list and last-key holder come from the caller.
 */
package com.evvitia.notch.repository.author

import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSource
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSourceFactory

class AuthorPostListDataSourceFactory(private val authorId: Int) : PostListBaseDataSourceFactory() {

    override fun getPostListBaseDataSource(
            resultList: ArrayList<V3Post>,
            lastKey: MutableLiveData<Long>
    ): PostListBaseDataSource {
        return AuthorPostListDataSource(authorId, resultList, lastKey)
    }
}
