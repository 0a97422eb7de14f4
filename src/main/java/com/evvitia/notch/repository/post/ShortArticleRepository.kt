/*
 * Loads a short article post by id from QNotchApi on the io scheduler and exposes the response and
 * its embedded post as two LiveData fields. getResponseLiveData triggers the load and fills both
 * fields, and getPostLiveData returns the post field as it is, ignoring its argument.
 */
package com.evvitia.notch.repository.post

import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.ShortArticleResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.utilities.subscribeInRepository
import io.reactivex.schedulers.Schedulers.io

class ShortArticleRepository(db: AppDatabase) : PostBaseRepository(db) {

    private val photoResponseLiveData= MutableLiveData<BaseV3Response<ShortArticleResponseModel>>()
    private val postLiveData=MutableLiveData<V3Post>()

    fun getResponseLiveData(postId:Int): MutableLiveData<BaseV3Response<ShortArticleResponseModel>> {

        val shortArticleObservable =QNotchApi
                .getInstance()
                .getShortArticles(postId)
                .subscribeOn(io())
                .observeOn(io())

        shortArticleObservable
                .subscribeInRepository(this,
                onNext = {
                    it.response?.post?.showInfo=it.response?.showInfo
                    photoResponseLiveData.postValue(it)
                    postLiveData.postValue(it.response?.post)

                },
                onError = {
                    photoResponseLiveData.postValue(null)
                    postLiveData.postValue(null)
                })

        return photoResponseLiveData
    }

    override fun getPostLiveData(postId:Int) : MutableLiveData<V3Post> {
        return postLiveData
    }
}
