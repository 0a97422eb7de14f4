/*
 * Backs the recommendation feed by handing refresh, top loading and praise-count updates to a
 * database-backed repository, and exposes its banner LiveData plus the current user. isRefreshed
 * turns true on the first refresh and never resets here; the fragment checks it before refreshing
 * on the install-id event.
 */
package com.evvitia.notch.ui.main.post.recommendation

import android.arch.lifecycle.LiveData
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Banner
import com.evvitia.notch.model.User
import com.evvitia.notch.repository.post.recommendation.RecommendationDataBaseRepository
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel

class RecommendationViewModel : PostListBaseViewModel() {
    val user: LiveData<User> = UserManager.getInstance().user
    override val repository = RecommendationDataBaseRepository(AppDatabase.getInstance())
    val bannerList: LiveData<List<Banner>?> = repository.getBannerLiveData()

    var isRefreshed = false

    override fun handlePostPraiseCount(postId: Int, praiseCount: Int) {
        repository.handlePostPraiseCount(postId, praiseCount)
    }

    override fun refresh() {
        isRefreshed = true
        repository.refresh()
    }

    override fun loadTop() {
        repository.loadTop()
    }
}
