/*
 * Fetches one photo post from the API and publishes it through two LiveData holders, the full
 * response and its post, after copying the response's photos, show info and related posts onto
 * that post. getPostLiveData only returns the holder that getResponseLiveData fills, so it stays
 * empty until that call is made.
 */
package com.evvitia.notch.repository.post

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.PhotoResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.utilities.subscribeInRepository

import io.reactivex.schedulers.Schedulers

class PhotoRepository(db: AppDatabase) : PostBaseRepository(db) {
    private val photoResponseLiveData = MutableLiveData<BaseV3Response<PhotoResponseModel>>()
    private val postLiveData = MutableLiveData<V3Post>()

    fun getResponseLiveData(postId: Int): MutableLiveData<BaseV3Response<PhotoResponseModel>> {
        QNotchApi.getInstance().getPhoto(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeInRepository(this, {
                    // The fields are copied before either postValue so observers of the post see
                    // them set; a null response or post makes the safe calls skip the copies.
                    it.response?.post?.photos = it.response?.photos
                    it.response?.post?.showInfo = it.response?.showInfo
                    it.response?.post?.postRelateds = it.response?.postRelateds
                    photoResponseLiveData.postValue(it)
                    postLiveData.postValue(it.response?.post)
                }, {
                    photoResponseLiveData.postValue(null)
                    postLiveData.postValue(null)
                })
        return photoResponseLiveData
    }

    override fun getPostLiveData(postId: Int): MutableLiveData<V3Post> {
        // postId is ignored here; every call returns the same holder.
        return postLiveData
    }
}
