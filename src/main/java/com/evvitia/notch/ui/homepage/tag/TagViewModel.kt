/*
 * Backs the tag page. It builds a TagRepository for one tag id over the app database and exposes
 * that repository's tag LiveData. Share, follow, praise and removal requests are all passed on to
 * the repository.
 */
package com.evvitia.notch.ui.homepage.tag

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.view.View
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.TagInfo
import com.evvitia.notch.repository.post.recommendation.RecommendationDataBaseRepository
import com.evvitia.notch.repository.tag.TagRepository
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel

class TagViewModel(tagId: Int) : PostListBaseViewModel() {
    /**
     * Initializers run in order, so repository must be declared before tagInfo, which reads from
     * it.
     */
    override val repository: TagRepository = TagRepository(tagId,
            AppDatabase.getInstance())
    val tagInfo: MutableLiveData<TagInfo> = repository.getTagLiveData()

    fun share(context: Context) {
        // Does nothing until tag info has loaded and carries share data.
        val share = tagInfo.value?.share
        share?.also {
            // Requires an Activity context; the cast fails for any other Context.
            ShareManager.getInstance().sharePost(context as Activity, 0,
                    it.url, it.title,
                    it.description, it.sharePic)
        }
    }

    fun subscribe(view: View) {
        repository.follow(view)
    }

    override fun handlePostPraiseCount(postId: Int, praiseCount: Int) {
        // A praise change is written to the recommendation database and also to the tag
        // repository's list.
        val dataBaseRepository = RecommendationDataBaseRepository(AppDatabase.getInstance())
        dataBaseRepository.handlePostPraiseCount(postId, praiseCount)
        repository.handlePraiseCount(postId, praiseCount)
    }

    fun removeFromLisByPostId(postId: Int) {
        repository.removePostFromListByPostId(postId)
    }

    override fun refresh() {

    }

    override fun loadTop() {}
}
