/*
 * Fetches one post from the API and publishes both the full response and its post through two
 * LiveData holders, after copying the response's related posts onto the post. getPostLiveData
 * returns the holder that this request fills, so it stays empty until getResponseLiveData is
 * called.
 */
package com.evvitia.notch.repository.post

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.V3PostResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.schedulers.Schedulers

class PostRepository(db: AppDatabase) : PostBaseRepository(db) {
    private val responseLiveData = MutableLiveData<BaseV3Response<V3PostResponseModel>>()
    private val postLiveData = MutableLiveData<V3Post>()

    fun getResponseLiveData(postId: Int): MutableLiveData<BaseV3Response<V3PostResponseModel>> {
        QNotchApi.getInstance().getV3Post(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeInRepository(this, {
                    it.response?.post?.postRelateds = it.response?.postRelateds
                    responseLiveData.postValue(it)
                    postLiveData.postValue(it.response?.post)
                }, {
                    // On failure both holders are set to null, so observers must handle a null
                    // value.
                    responseLiveData.postValue(null)
                    postLiveData.postValue(null)
                })
        return responseLiveData
    }

    override fun getPostLiveData(postId: Int): MutableLiveData<V3Post> {
        return postLiveData
    }
}
