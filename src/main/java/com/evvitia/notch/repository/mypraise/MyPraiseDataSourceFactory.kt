/*
 * Lets the shared post-list paging code create MyPraiseDataSource instances, passing each one the
 * result list and last-key holder it receives.
 */
package com.evvitia.notch.repository.mypraise

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSource
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSourceFactory

import java.util.ArrayList

class MyPraiseDataSourceFactory : PostListBaseDataSourceFactory() {
    override fun getPostListBaseDataSource(resultList: ArrayList<V3Post>, lastKey: MutableLiveData<Long>): PostListBaseDataSource {
        // Each call builds a new source around the caller's list and key holder.
        return MyPraiseDataSource(resultList, lastKey)
    }
}
