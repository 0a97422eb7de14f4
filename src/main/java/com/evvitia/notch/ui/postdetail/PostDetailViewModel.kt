/*
 * Gives PostDetailFragment the post detail response as LiveData, fetched from PostRepository for
 * this post id.
 */
package com.evvitia.notch.ui.postdetail

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.V3PostResponseModel
import com.evvitia.notch.repository.post.PostRepository
import com.evvitia.notch.ui.postbase.PostBaseViewModel

/**
 * 目的 The ViewModel used in [PostDetailFragment].
 */
class PostDetailViewModel(postId: Int,val postRepository: PostRepository): PostBaseViewModel(postId, postRepository) {

    /**
     * The repository is asked once, at construction. The same LiveData instance is kept for the
     * view model's lifetime.
     */
    val responseLiveData: MutableLiveData<BaseV3Response<V3PostResponseModel>> = postRepository.getResponseLiveData(postId)

}
