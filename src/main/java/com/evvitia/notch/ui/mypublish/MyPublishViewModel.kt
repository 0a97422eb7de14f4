/*
 * Gives the shared post-list logic a MyPublishRepository and forwards praise counts and removals
 * by post id to it. refresh and loadTop do nothing, matching the fragment's disabled refresh.
 */
package com.evvitia.notch.ui.mypublish

import android.app.Activity
import android.view.View
import com.evvitia.notch.repository.mypublish.MyPublishRepository
import com.evvitia.notch.ui.postlistbase.PostListBaseViewModel

class MyPublishViewModel : PostListBaseViewModel() {

    override val repository: MyPublishRepository=MyPublishRepository()


    override fun refresh() {
    }

    override fun loadTop() {
    }

    override fun handlePostPraiseCount(postId: Int, praiseCount: Int) {
        repository.handlePraiseCount(postId,praiseCount)
    }

    /**
     * Called from the layout, and it casts the view's context to Activity.
     */
    fun finish(view: View){
        (view.context as Activity).finish()
    }
    fun removeFromLisByPostId(postId:Int){
        repository.removePostFromListByPostId(postId)
    }
}
