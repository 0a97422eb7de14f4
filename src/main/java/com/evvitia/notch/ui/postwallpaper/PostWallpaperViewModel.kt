/*
 * Adds to the shared post view model a LiveData of wallpaper responses, which the repository
 * provides for the post id once, when the model is built.
 */
package com.evvitia.notch.ui.postwallpaper

import android.arch.lifecycle.MutableLiveData

import com.evvitia.notch.api.BaseV3Response
import com.evvitia.notch.api.PostWallpaperResponseModel
import com.evvitia.notch.repository.post.PostWallpaperRepository
import com.evvitia.notch.ui.postbase.PostBaseViewModel

class PostWallpaperViewModel(postId: Int, val repository: PostWallpaperRepository) :
    PostBaseViewModel(postId, repository) {

    val wallpapaerResponseLiveData: MutableLiveData<BaseV3Response<PostWallpaperResponseModel>> =
        repository.getResponseLiveData(postId)
}
