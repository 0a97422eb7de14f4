/*
 * Feeds the base post list from MyPraiseRepository and passes praise counts and removals to it.
 * loadTop and refresh are left empty, so this list never reloads through them.
 */
package com.evvitia.notch.ui.mypirase

import android.app.Activity
import android.view.View
import com.evvitia.notch.repository.mypraise.MyPraiseRepository
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel

class MyPraiseViewModel : PostListBaseViewModel() {
    override val repository: MyPraiseRepository = MyPraiseRepository()
    override fun handlePostPraiseCount(postId: Int, praiseCount: Int) {
        repository.handlePraiseCount(postId, praiseCount)
    }

    /**
     * The view's context must be an Activity, or the cast throws.
     */
    fun finish(view: View) {
        view.context.also { (it as Activity).finish() }
    }

    override fun loadTop() {
    }

    override fun refresh() {
    }

    fun removeFromLisByPostId(postId: Int) {
        repository.removePostFromListByPostId(postId)
    }
}
