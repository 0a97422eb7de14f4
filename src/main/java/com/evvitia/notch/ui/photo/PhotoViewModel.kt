/*
 * Extends the shared post view model with a photo response LiveData, which it gets from the same
 * repository for the same post id.
 */
package com.evvitia.notch.ui.photo

import android.arch.lifecycle.MutableLiveData
import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.PhotoResponseModel
import com.evvitia.notch.repository.post.PhotoRepository
import com.evvitia.notch.ui.postbase.PostBaseViewModel

class PhotoViewModel(postId: Int, val repository: PhotoRepository) : PostBaseViewModel(postId, repository) {
    val photoResponseLiveData: MutableLiveData<BaseV3Response<PhotoResponseModel>> = repository.getResponseLiveData(postId)

}
