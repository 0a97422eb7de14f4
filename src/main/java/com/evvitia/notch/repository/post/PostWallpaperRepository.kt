/*
 * Fetches a wallpaper post by id from QNotchApi on the io scheduler and publishes the result
 * through two LiveData fields: the whole response and the post inside it. getResponseLiveData
 * starts the request, and getPostLiveData only hands back the field, so it carries data only after
 * getResponseLiveData has run.
 */
package com.evvitia.notch.repository.post

import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.PostWallpaperResponseModel
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.utilities.subscribeInRepository
import io.reactivex.schedulers.Schedulers.io

class PostWallpaperRepository(db: AppDatabase) : PostBaseRepository(db) {
    /**
     * Every call returns this same instance, so repeated requests update one observable rather
     * than making new ones; a null value means the request failed.
     */
    private val photoResponseLiveData=MutableLiveData<BaseV3Response<PostWallpaperResponseModel>>()
    private val postLiveData=MutableLiveData<V3Post>()

    fun getResponseLiveData(postId:Int) : MutableLiveData<BaseV3Response<PostWallpaperResponseModel>> {
        val postPhotoObservable=QNotchApi
                .getInstance()
                .getPostWallpaper(postId)
                .subscribeOn(io())
                .observeOn(io())

        postPhotoObservable
                .subscribeInRepository(this,
                        onNext = {
                            it.response?.post?.longPhotos = it.response?.longPhotos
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

    /**
     * postId is ignored.
     */
    override fun getPostLiveData(postId:Int) : MutableLiveData<V3Post> {
        return postLiveData
    }

}
