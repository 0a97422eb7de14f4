/*
 * Fetches a vote post by id and submits a user's choices through QNotchApi, running both requests
 * on the io scheduler. getResponseLiveData loads the post and fills responseLiveData and
 * postLiveData, which getPostLiveData then returns. submitVote sends the selected option ids and
 * publishes the server's result in voteResultLiveData, which is read through
 * getVoteResultLiveData. Null in any of these fields marks a failed request.
 */
package com.evvitia.notch.repository.post

import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.api.VoteResponseModel
import com.evvitia.notch.api.VoteResultResponseModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.utilities.subscribeInRepository
import io.reactivex.schedulers.Schedulers.io

class VoteRepository(db: AppDatabase) : PostBaseRepository(db) {
    private val responseLiveData=MutableLiveData<BaseV3Response<VoteResponseModel>>()
    private val postLiveData=MutableLiveData<V3Post>()

    fun getResponseLiveData(postId: Int) : MutableLiveData<BaseV3Response<VoteResponseModel>> {

        val voteObservable = QNotchApi
                .getInstance()
                .getVote(postId)
                .subscribeOn(io())
                .observeOn(io())

        voteObservable
                .subscribeInRepository(this,
                        onNext = {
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
     * Kept apart from responseLiveData, so a submitted vote result does not replace the loaded
     * post data.
     */
    private val voteResultLiveData=MutableLiveData<VoteResultResponseModel>()

    fun getVoteResultLiveData() : MutableLiveData<VoteResultResponseModel> {
        return voteResultLiveData
    }

    fun submitVote(postId: Int, selectedOptions: Set<Int>?) {
        // A null set sends no request and leaves voteResultLiveData unchanged.
        selectedOptions?.let {

            // Option ids are joined in the set's iteration order, so {3, 7} becomes "3,7".
            val optionsStr=it.joinToString(",")

            val postVoteObservable=QNotchApi
                    .getInstance()
                    .submitVote(postId,optionsStr)
                    .subscribeOn(io())
                    .observeOn(io())

            postVoteObservable
                    .subscribeInRepository(this,
                            onNext = {
                                voteResultLiveData.postValue(it.response)
                            },
                            onError = {
                                voteResultLiveData.postValue(null)
                            })
        }
    }



}
