package com.evvitia.notch.ui.postbase

import android.view.View

import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.controllers.UserManager

/**
 * App-bar "more" of a detail screen: lets the post's owner delete it. PostBaseFragment hides the
 * icon for other users, but the empty icon stays clickable while logged out or before the post
 * loads, so the owner is checked again here.
 */
internal class RightClickListener(private val fragment: PostBaseFragment,
                                  private val viewModel: PostBaseViewModel) : View.OnClickListener {

    override fun onClick(v: View) {
        val post = viewModel.post.value ?: return
        val user = UserManager.getInstance().user.value ?: return
        if (post.userId != user.userId) return

        fragment.getDeletePostDialog().setOnDeleteClickListener(View.OnClickListener {
            // Both callbacks come on an io thread; ToastManager posts to the main thread itself.
            viewModel.onDeletePost({
                ToastManager.getInstance().showToast("删除成功")
                fragment.activity?.let { it.runOnUiThread { it.finish() } }
            }, {
                ToastManager.getInstance().showToast("删除失败")
            })
        }).show()
    }
}
