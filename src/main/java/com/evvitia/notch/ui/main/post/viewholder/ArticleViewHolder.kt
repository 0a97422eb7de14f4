/*
 * Builds and binds the list row for article posts. create inflates the article content binding and
 * wraps its root in a new PostItemView, which it wires to the repository and the praise-count
 * handler. bind then lets the base class fill the shared post fields before choosing the cover
 * image. The holder keeps the binding so that bind can reach the image view and picUrl.
 */
package com.evvitia.notch.ui.main.post.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemPostContentArticleBinding
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.PostRepository
import com.evvitia.notch.widget.PostItemView

class ArticleViewHolder private constructor(
        postItemView: PostItemView,
        val binding: ListItemPostContentArticleBinding) :
        PostViewHolder(postItemView) {
    override fun bind(item: V3Post) {
        super.bind(item)
        // A null indexInfo, a null indexPic and an empty indexPic all land here and show the
        // bundled placeholder; any other value goes to the binding as the picture URL.
        if (item.indexInfo?.indexPic.isNullOrEmpty()) {
            binding.ivImage.setImageResource(R.drawable.ic_placeholder_post)
        } else {
            binding.picUrl = item.indexInfo?.indexPic
        }
    }

    companion object {
        fun create(viewParent: ViewGroup,
                   lifecycleOwner: LifecycleOwner,
                   postRepository: PostRepository,
                   praiseCountHandler: ((Int, Int) -> Unit)? = null): ArticleViewHolder {
            val binding = DataBindingUtil.inflate<ListItemPostContentArticleBinding>(
                    LayoutInflater.from(viewParent.context),
                    R.layout.list_item_post_content_article, viewParent, false)
            // Gives the binding the row's lifecycle owner so LiveData used in its layout can
            // update.
            binding.lifecycleOwner = lifecycleOwner

            val contentView = PostItemView(viewParent.context)
            // A freshly built view usually has no layout params, so the fallback creates
            // full-width, content-height params.
            val lp = contentView.layoutParams?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            contentView.layoutParams = lp
            contentView.setContent(binding.root)
            contentView.setRepository(postRepository)
            contentView.setPriseCountHandler(praiseCountHandler)
            contentView.setTitleMaxLines(2)
            return ArticleViewHolder(contentView, binding)
        }
    }
}
