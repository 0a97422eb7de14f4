package com.evvitia.notch.ui.postdetail

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class PostDetailViewModelFactory(val postId: Int) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory always builds a PostDetailViewModel for postId,
        // whatever class is requested.
        return PostDetailViewModel(postId) as T
    }
}
