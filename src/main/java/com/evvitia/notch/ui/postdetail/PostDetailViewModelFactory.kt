/*
 * Creates a PostDetailViewModel for the given post id, backed by a PostRepository over
 * AppDatabase.getInstance(); modelClass is not inspected and the result is cast to T.
 */
package com.evvitia.notch.ui.postdetail

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.repository.post.PostRepository

@Suppress("UNCHECKED_CAST")
class PostDetailViewModelFactory(val postId: Int) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PostDetailViewModel(postId, PostRepository(AppDatabase.getInstance())) as T
    }
}
