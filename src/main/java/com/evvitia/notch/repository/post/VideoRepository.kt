/*
 * Retrieves a video post by id from QNotchApi and pushes it into LiveData, doing the work on the
 * io scheduler. getResponseLiveData shares its two fields with getPostLiveData, which returns the
 * post field only after a response call has filled it. getVideoLiveData issues its own request and
 * returns a new LiveData on each call, independent of those fields.
 */
package com.evvitia.notch.repository.post

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.VideoResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.utilities.subscribeInRepository
import io.reactivex.schedulers.Schedulers.io

class VideoRepository(db: AppDatabase) : PostBaseRepository(db) {
    private val responseLiveData=MutableLiveData<BaseV3Response<VideoResponseModel>>()
    private val postLiveData=MutableLiveData<V3Post>()

    fun getResponseLiveData(postId:Int) : MutableLiveData<BaseV3Response<VideoResponseModel>> {
        QNotchApi
                .getInstance()
                .getVideo(postId)
                .subscribeOn(io())
                .observeOn(io())
                .subscribeInRepository(this,
                        onNext = {
                            it.response?.post?.video=it.response?.video
                            it.response?.post?.showInfo=it.response?.showInfo
                            it.response?.post?.postRelateds=it.response?.postRelateds

                            postLiveData.postValue(it.response?.post)
                            responseLiveData.postValue(it)
                        },
                        onError = {
                            postLiveData.postValue(null)
                            responseLiveData.postValue(null)
                        })

        return responseLiveData
    }

    override fun getPostLiveData(postId:Int) : MutableLiveData<V3Post> {
        return postLiveData
    }

    /**
     * Each call makes a separate request and a fresh LiveData, so callers holding an earlier one
     * are not updated.
     */
    fun getVideoLiveData(postId: Int): LiveData<V3Post> {
        // This local shadows the postLiveData field, so this method leaves the field untouched.
        val postLiveData =MutableLiveData<V3Post>()
        val postVideoObservable = QNotchApi
                .getInstance()
                .getVideo(postId)
                .subscribeOn(io())
                .observeOn(io())

        postVideoObservable
                .subscribeInRepository(this,
                        onNext = {
                            it.response?.post?.video=it.response?.video

                            postLiveData.postValue(it.response?.post)
                        },
                        onError = {
                            postLiveData.postValue(null)
                        })

        return postLiveData
    }
}
