/*
 * Shows a paged list of comments, each bound through data binding to the post view model and the
 * lifecycle owner. CommentDiffCallback matches comments by id and compares their contents by
 * equality. When contents differ, it hands over the new praise count as the change payload. The
 * payload overload of onBindViewHolder then refreshes only the like count instead of rebinding the
 * whole row.
 */
package com.evvitia.notch.ui.postbase

import android.arch.lifecycle.LifecycleOwner
import android.arch.paging.PagedListAdapter
import android.databinding.DataBindingUtil
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemPostCommentBinding
import com.evvitia.notch.model.Comment
import com.evvitia.notch.utilities.NumberUtils

/**
 * 目的 帖子评论适配器
 */
class PostCommentAdapter(val listener: PostBaseViewModel,
                              val lifecycleOwner: LifecycleOwner): PagedListAdapter<Comment, RecyclerView.ViewHolder>(CommentDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemPostCommentBinding>(LayoutInflater.from(parent.context), R.layout.list_item_post_comment, parent, false)
        // Every holder shares the adapter's listener and lifecycle owner, which are passed in once
        // here.
        return PostCommentViewHolder(binding, listener, lifecycleOwner)
    }

    /**
     * getItem can return null for paged placeholders, so bindWithComment accepts a nullable
     * comment.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PostCommentViewHolder).bindWithComment(getItem(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // Only the first payload is read. With no payload, the super call falls back to the full
        // bind.
        if (payloads.size > 0) {
            // 只带有点赞数时仅刷新点赞数
            (holder as PostCommentViewHolder).updateCommentPraiseCount(payloads[0] as Int, getItem(position))
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    class PostCommentViewHolder(val binding: ListItemPostCommentBinding, listener: PostBaseViewModel, lifecycleOwner: LifecycleOwner): RecyclerView.ViewHolder(binding.root) {

        init {
            // Click handlers declared in the layout are routed to the PostBaseViewModel.
            binding.listener = listener
            // This lets LiveData expressions in the layout update while the owner is active.
            binding.setLifecycleOwner(lifecycleOwner)
        }

        fun bindWithComment(comment: Comment?) {
            binding.commentModel = comment
            // The binding is applied now rather than on the next frame, so a recycled row never
            // shows the previous comment.
            binding.executePendingBindings()
        }

        fun updateCommentPraiseCount(praiseCount: Int, comment: Comment?) {
            // The count text is set directly so it changes at once. The model update is applied by
            // data binding later.
            binding.likeNum.text = NumberUtils.convertNumber(praiseCount)
            binding.commentModel = comment
        }

    }

    class CommentDiffCallback: DiffUtil.ItemCallback<Comment>() {

        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            // Relies on Comment's equals, so any changed field marks the row as changed.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Comment?, newItem: Comment?): Any {
            // The payload is always the new praise count, whatever field actually changed.
            return newItem?.praiseCount!!
        }

    }

}
