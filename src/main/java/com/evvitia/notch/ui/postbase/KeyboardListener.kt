package com.evvitia.notch.ui.postbase

import com.evvitia.notch.widget.PostBottomBar

/**
 * Keeps the list in step with the comment box: a reply brings the comment replied to into view
 * above the keyboard, and once a sent comment has closed the keyboard (PostBaseFragment resets
 * the bar on insert) the list scrolls to the new comment.
 */
internal class KeyboardListener(private val fragment: PostBaseFragment) : PostBottomBar.KeyboardListener {

    override fun onKeyboardShow(top: Int, parentIndex: Int?) {
        // parentIndex is null for a new comment and -1 when the comment is not in the list.
        if (parentIndex == null || parentIndex < 0) return
        fragment.scrollToPositionWithOffset(fragment.getRecyclerViewPosition(parentIndex), fragment.getScrollOffset())
    }

    override fun onKeyboardHide(top: Int, parentIndex: Int?) {
        val index = fragment.pendingScrollIndex ?: return
        // Scrolled once only, so later keyboard changes leave the list where the user put it.
        fragment.pendingScrollIndex = null
        fragment.scrollToPositionWithOffset(fragment.getRecyclerViewPosition(index), fragment.getScrollOffset())
    }
}
