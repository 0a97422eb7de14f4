/*
 * Extends PostBaseViewModel with the repository's video-response LiveData for postId, taken once
 * at construction; repository stays public so VideoFragment can pass it to its header holder.
 */
package com.evvitia.notch.ui.video

import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.VideoResponseModel
import com.evvitia.notch.repository.post.VideoRepository
import com.evvitia.notch.ui.postbase.PostBaseViewModel

class VideoViewModel(postId: Int, val repository: VideoRepository): PostBaseViewModel(postId, repository) {

    val responseLiveData: MutableLiveData<BaseV3Response<VideoResponseModel>> = repository.getResponseLiveData(postId)

}
