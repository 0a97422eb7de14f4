/*
 * Builds a VideoPlayerViewModel with a post id, which the default no-argument factory cannot pass.
 */
package com.evvitia.notch.ui.videoplayer

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class VideoPlayerViewModelFactory(val postId: Int) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoPlayerViewModel(postId) as T
    }
}
