/*
 * Creates the row for short article posts, which has no content binding of its own. It builds a
 * bare PostItemView with full-width, content-height params, hides the content area and wires in
 * the repository and praise-count handler. Binding is left entirely to PostViewHolder.bind.
 */
package com.evvitia.notch.ui.main.post.viewholder

import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.repository.post.PostBaseRepository
import com.evvitia.notch.widget.PostItemView

class ShortArticleViewHolder private constructor(
        postItemView: PostItemView) :
        PostViewHolder(postItemView) {

    companion object {
        fun create(viewParent: ViewGroup,
                   postRepository: PostBaseRepository,
                   praiseCountHandler: ((Int, Int) -> Unit)? = null): ShortArticleViewHolder {
            val contentView = PostItemView(viewParent.context)
            val lp = contentView.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            contentView.layoutParams = lp
            // The content area is hidden from the start because no content view is set. Unlike the
            // other rows, no title line limit and no lifecycle owner are set here.
            contentView.setContentVisibility(View.GONE)
            contentView.setRepository(postRepository)
            contentView.setPriseCountHandler(praiseCountHandler)
            return ShortArticleViewHolder(contentView)
        }
    }
}
