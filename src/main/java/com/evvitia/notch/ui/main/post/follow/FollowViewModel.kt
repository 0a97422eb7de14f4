/*
 * Backs the follow feed with a database repository and exposes the shared user and upload-list
 * streams from the singleton managers for the fragment to observe. Its refresh only reaches the
 * repository while a user is logged in.
 */
package com.evvitia.notch.ui.main.post.follow

import android.view.View

import com.evvitia.notch.controllers.PostUploadManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.repository.post.follow.FollowDataBaseRepository
import com.evvitia.notch.repository.post.recommendation.RecommendationDataBaseRepository
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel

class FollowViewModel : PostListBaseViewModel() {
    val user = UserManager.getInstance().user
    val uploadList = PostUploadManager.getInstance().uploadList
    override val repository = FollowDataBaseRepository(AppDatabase.getInstance())

    fun login(view: View) {
        UserManager.getInstance().needToLogin(view.context)
    }

    override fun handlePostPraiseCount(postId: Int, praiseCount: Int) {
        // Praise counts are written through a new recommendation repository, not through the
        // follow repository held here.
        RecommendationDataBaseRepository(AppDatabase.getInstance()).handlePostPraiseCount(postId, praiseCount)
    }

    override fun loadTop() {
        // Unlike refresh, this always refreshes the repository, whatever the login state.
        repository.refresh()
    }

    override fun refresh() {
        if (UserManager.getInstance().isLoggedIn()) {
            repository.refresh()
        }
    }
}
