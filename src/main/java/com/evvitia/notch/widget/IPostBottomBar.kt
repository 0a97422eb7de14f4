/*
 * Declares what a post's bottom bar must offer: the comment being written, praise and comment
 * counts, a nullable draft target, a keyboard listener, and nullable click listeners for share,
 * praise, comment and send.
 */
package com.evvitia.notch.widget

import android.view.View
import com.evvitia.notch.model.CommentForm

interface IPostBottomBar {

    val currentComment: CommentForm

    fun reset()

    fun setPraised(praised: Boolean)

    fun setPraiseNum(praiseNum: Int)

    fun setTarget(draft: CommentForm?)

    fun setKeyBoardListener(keyboardListener: PostBottomBar.KeyboardListener)

    fun setCommentNum(num: Int)

    fun setOnShareClickListener(listener: View.OnClickListener?)

    fun setOnPraiseClickListener(listener: View.OnClickListener?)

    fun setOnCommentClickListener(listener: View.OnClickListener?)

    fun setOnSendClickListener(listener: View.OnClickListener?)
}
