/*
 * Supplies the video post for one id, fetched from VideoRepository only when refresh() is called.
 * Each call sets the trigger, and switchMap moves to a fresh repository LiveData for the same id.
 */
package com.evvitia.notch.ui.videoplayer

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.VideoRepository

/**
 * Loads the video post again each time refresh() is called.
 */
class VideoPlayerViewModel(postId: Int) : ViewModel() {

    private val repo = VideoRepository(AppDatabase.getInstance())

    /**
     * The value is always null; setting it still notifies, which is all switchMap needs.
     */
    private val refreshTrigger = MutableLiveData<Unit?>()

    val responseLiveData: LiveData<V3Post> =
            Transformations.switchMap(refreshTrigger) { repo.getVideoLiveData(postId) }

    fun refresh() {
        // This uses setValue, so it must be called on the main thread.
        refreshTrigger.value = null
    }
}
