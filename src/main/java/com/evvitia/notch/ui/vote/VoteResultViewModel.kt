/*
 * Holds a vote result supplied directly instead of loaded by this model. setResponseModel fills
 * both the result LiveData and the post LiveData. The overridden comment count is mapped from the
 * post, so it stays empty until that call.
 */
package com.evvitia.notch.ui.vote

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import com.evvitia.notch.api.VoteResultResponseModel
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.VoteRepository
import com.evvitia.notch.ui.postbase.PostBaseViewModel

class VoteResultViewModel(
    postId: Int,
    val voteRepository: VoteRepository) :
        PostBaseViewModel(postId, voteRepository) {

    val voteResultLiveData = MutableLiveData<VoteResultResponseModel>()

    override val post = MutableLiveData<V3Post>()
    override val commentCountLiveData: LiveData<Int?> = Transformations.map(post, { it.commentCount})

    /**
     * Must be called for any observer to receive data; it sets the post, which drives
     * commentCountLiveData.
     */
    fun setResponseModel(voteResult: VoteResultResponseModel) {
        voteResultLiveData.value = voteResult
        post.value = voteResult.post
    }
}
