/*
 * Base holder for post rows: each method forwards to the wrapped PostItemView, and the subclasses
 * that override bind and setBottomBarVisible call these versions first.
 */
package com.evvitia.notch.ui.main.post.viewholder

import android.support.v7.widget.RecyclerView

import com.evvitia.notch.model.V3Post
import com.evvitia.notch.widget.PostItemView

open class PostViewHolder (val view: PostItemView) : RecyclerView.ViewHolder(view) {
    open fun bind(item: V3Post) {
        view.bindData(item)
    }

    open fun bindPayload(item: V3Post) {
        view.bindPayload(item)
    }

    fun setTitle(title: String) {
        view.setTitle(title)
    }

    open fun setBottomBarVisible(visible: Boolean) {
        // Ties the view's enabled state to the bottom bar, so hiding the bar also disables the
        // view.
        view.isEnabled = visible
        view.setBottomBarVisible(visible)
    }

    fun setTagVisible(visible: Boolean) {
        view.setTagVisible(visible)
    }
}
