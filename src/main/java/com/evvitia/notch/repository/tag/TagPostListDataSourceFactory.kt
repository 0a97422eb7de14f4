/*
 * Creates TagPostListDataSource instances bound to a fixed tagId, so every data source this
 * factory builds loads that tag's posts using the resultList and lastKey the base factory passes
 * in.
 */
package com.evvitia.notch.repository.tag

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSource
import com.evvitia.notch.repository.postlistbase.PostListBaseDataSourceFactory

import java.util.ArrayList

class TagPostListDataSourceFactory(val tagId: Int) : PostListBaseDataSourceFactory() {

    override fun getPostListBaseDataSource(resultList: ArrayList<V3Post>, lastKey: MutableLiveData<Long>): PostListBaseDataSource {
        return TagPostListDataSource(tagId, resultList, lastKey)
    }
}
