/*
 * Builds and binds the list row for lab posts in the same way as the article row. create inflates
 * the lab content binding and places its root inside a PostItemView set up with the repository and
 * praise-count handler. bind lets the base class fill the shared fields, then passes the whole
 * post to the binding.
 */
package com.evvitia.notch.ui.main.post.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemPostContentLabBinding
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.PostRepository
import com.evvitia.notch.widget.PostItemView

class LabViewHolder private constructor(
        postItemView: PostItemView,
        val binding: ListItemPostContentLabBinding
) : PostViewHolder(postItemView) {
    override fun bind(item: V3Post) {
        super.bind(item)
        // The binding receives the whole post, so the layout can read any field it needs from it.
        binding.post = item
        // Only the missing-image case is handled here, by showing the placeholder; this method
        // never sets a present indexPic on any view itself.
        if (item.indexInfo?.indexPic.isNullOrEmpty()) {
            binding.ivImage.setImageResource(R.drawable.ic_placeholder_post)
        }
    }

    companion object {
        fun create(viewParent: ViewGroup,
                   lifecycleOwner: LifecycleOwner,
                   postRepository: PostRepository,
                   praiseCountHandler: ((Int, Int) -> Unit)? = null): LabViewHolder {
            val binding: ListItemPostContentLabBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewParent.context),
                    R.layout.list_item_post_content_lab, viewParent, false)
            binding.lifecycleOwner = lifecycleOwner

            val contentView = PostItemView(viewParent.context)
            val lp = contentView.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            contentView.layoutParams = lp
            contentView.setContent(binding.root)
            contentView.setRepository(postRepository)
            contentView.setPriseCountHandler(praiseCountHandler)
            // Titles in this row are capped at two lines.
            contentView.setTitleMaxLines(2)
            return LabViewHolder(contentView, binding)
        }
    }
}
