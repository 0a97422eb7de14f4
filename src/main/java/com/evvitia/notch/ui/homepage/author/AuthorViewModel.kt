package com.evvitia.notch.ui.homepage.author

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.view.View
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.AuthorInfo
import com.evvitia.notch.repository.author.AuthorRepository
import com.evvitia.notch.repository.post.recommendation.RecommendationDataBaseRepository
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel

/**
 * The author page's posts and header, the author page's counterpart of TagViewModel.
 */
class AuthorViewModel(authorId: Int) : PostListBaseViewModel() {
    override val repository: AuthorRepository = AuthorRepository(authorId, AppDatabase.getInstance())

    val authorInfo: MutableLiveData<AuthorInfo?> = repository.getAuthorLiveData()

    fun share(context: Context) {
        // Nothing to share until the author has loaded.
        authorInfo.value?.share?.also {
            ShareManager.getInstance().sharePost(context as Activity, 0,
                    it.url, it.title,
                    it.description, it.sharePic)
        }
    }

    fun subscribe(view: View) {
        repository.follow(view)
    }

    /**
     * Written to the recommendation database as well, so the feed shows the same count.
     */
    override fun handlePostPraiseCount(postId: Int, praiseCount: Int) {
        RecommendationDataBaseRepository(AppDatabase.getInstance()).handlePostPraiseCount(postId, praiseCount)
        repository.handlePraiseCount(postId, praiseCount)
    }

    fun removeFromLisByPostId(postId: Int) {
        repository.removePostFromListByPostId(postId)
    }

    override fun refresh() {}

    override fun loadTop() {}
}
