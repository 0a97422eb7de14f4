/*
 * Shows a post's detail page as one RecyclerView list: row 0 holds a shared WebView, row 1 a
 * comment-count header, then the paged comments, then a single state footer. Comment rows map to
 * paged-list indexes by subtracting HEADER_COUNT. Every observer RecyclerView registers is wrapped
 * in AdapterDataObserverProxy, so the paging library's notifications, given in list indexes, are
 * shifted onto adapter rows. When only a comment's praise count differs, the diff callback sends
 * that count as a payload and the row updates just its like number. The footer reads whatever
 * setStateVariables supplied at the time it is bound.
 */
package com.evvitia.notch.ui.postdetail.comment

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.paging.PagedListAdapter
import android.databinding.DataBindingUtil
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemPostCommentBinding
import com.evvitia.notch.databinding.ListItemPostCommentHeaderBinding
import com.evvitia.notch.model.Comment
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.ui.postdetail.PostDetailViewModel
import com.evvitia.notch.ui.wallpaper.WallpaperListAdapter
import com.evvitia.notch.utilities.NumberUtils
import com.tencent.smtt.sdk.WebView

/**
 * webView is the one instance placed in the top row; listener and lifecycleOwner go to every
 * header and comment binding so their LiveData-backed fields can update without a rebind.
 */
class PostCommentAdapter(val webView: WebView, val listener: PostDetailViewModel,
                         val lifecycleOwner: LifecycleOwner) :
        PagedListAdapter<Comment, RecyclerView.ViewHolder>(CommentDiffCallback()) {
    /**
     * These three stay null until setStateVariables runs; setting them sends no notification, so a
     * footer already bound keeps the values it had at bind time.
     */
    private var networkState: LiveData<NetworkState>? = null
    private var hasMore: LiveData<Boolean>? = null
    private var retry: (() -> Unit)? = null

    private var commentCount: Int = 0

    /**
     * @param hasMore - Pass true if need to show the items can be loaded more
     */
    fun setStateVariables(networkState: LiveData<NetworkState>, hasMore: LiveData<Boolean>, retry: () -> Unit) {
        this.networkState = networkState
        this.hasMore = hasMore
        this.retry = retry
    }

    /**
     * With HEADER_COUNT at 2 the notify index works out as 2 - 1 - 2 = -1, which
     * AdapterDataObserverProxy shifts to row 1.
     */
    fun setCommentCount(commentCount: Int) {
        this.commentCount = commentCount
        // The comment-count header row is 1. It goes through the proxy like every other notify
        // call, so HEADER_COUNT is taken off here and the proxy adds it back.
        notifyItemChanged(VIEW_TYPE_HEADER_COMMENT_COUNT - 1 - HEADER_COUNT)
    }

    /**
     * With 3 comments itemCount is 6: rows 0 and 1 are headers, rows 2 to 4 are comments and row 5
     * is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // isHeader is checked before isFooter, so with an empty list positions 0 and 1 are the
            // headers and position 2 is the footer.
            isHeader(position) -> when (position) {
                0 -> VIEW_TYPE_HEADER_WEB_VIEW
                1 -> VIEW_TYPE_HEADER_COMMENT_COUNT
                else -> VIEW_TYPE_ITEM_COMMENT
            }
            isFooter(position) -> VIEW_TYPE_FOOTER_LOAD_MORE
            else -> VIEW_TYPE_ITEM_COMMENT
        }
    }

    /**
     * Every web-view header holder wraps the same webView; the header and comment bindings get
     * listener and lifecycleOwner once, at creation, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER_WEB_VIEW -> {
                PostDetailViewHolder(webView)
            }
            VIEW_TYPE_HEADER_COMMENT_COUNT -> {
                val binding: ListItemPostCommentHeaderBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.list_item_post_comment_header,
                        parent, false)
                PostCommentTitleHolder(binding, listener, lifecycleOwner)
            }
            VIEW_TYPE_FOOTER_LOAD_MORE -> WallpaperListAdapter.StateViewHolder.createWithLine(parent)

            else -> {
                val binding: ListItemPostCommentBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.list_item_post_comment,
                        parent, false)
                PostCommentViewHolder(binding, listener, lifecycleOwner)
            }
        }
    }

    /**
     * The footer row is always counted, so with no comments there are still 3 rows: the two
     * headers and the footer.
     */
    override fun getItemCount(): Int {
        // plus 1 if has loading state
        return super.getItemCount() + HEADER_COUNT + 1
    }

    /**
     * Header rows bind nothing here. Branches after the first test only the view type, and any
     * other type is treated as a comment holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            isHeader(position) && holder.itemViewType == VIEW_TYPE_HEADER_WEB_VIEW -> {
            }
            holder.itemViewType == VIEW_TYPE_HEADER_COMMENT_COUNT -> {
            }
            holder.itemViewType == VIEW_TYPE_FOOTER_LOAD_MORE -> {
                val stateViewHolder = holder as WallpaperListAdapter.StateViewHolder
                stateViewHolder.bindWithLiveState(networkState, hasMore, retry, lifecycleOwner)
            }
            else -> {
                val commentHolder = holder as PostCommentViewHolder
                commentHolder.bindWithComment(getItem(position))
            }
        }
    }

    /**
     * Non-empty payloads come from CommentDiffCallback.getChangePayload, so the first one is read
     * as the new praise count. Empty payloads, such as from setCommentCount's notify, fall back to
     * the full bind above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int,
                                  payloads: MutableList<Any>) {
        if (payloads.size > 0) {
            val commentHolder = holder as PostCommentViewHolder
            commentHolder.updateCommentPraiseCount(payloads[0] as Int, getItem(position))
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * RecyclerView registers its own observer here when the adapter is attached, so every notify
     * call on this adapter, from the paging differ or from setCommentCount, passes through the
     * proxy.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(AdapterDataObserverProxy(observer, HEADER_COUNT))
    }

    /**
     * A comment row maps to paged-list index position - HEADER_COUNT, so row 2 is the first
     * comment, index 0.
     */
    override fun getItem(position: Int): Comment? {
        // Header and footer rows have no comment; the lookup still lets the paged list load around them
        return when {
            isHeader(position) -> {
                super.getItem(position)
                null
            }
            isFooter(position) -> {
                super.getItem(position - 1)
                null
            }
            else -> super.getItem(position - HEADER_COUNT)
        }
    }

    private fun isHeader(position: Int): Boolean {
        return position < HEADER_COUNT
    }

    /**
     * With n comments itemCount is n + 3, so the footer is position n + 2.
     */
    private fun isFooter(position: Int): Boolean {
        // This is true only for the last row. In an empty list that row is position 2.
        return position >= itemCount - 1
    }

    /**
     * Offsets each ranged notification by headerCount and leaves counts unchanged; an insert of 10
     * items at list index 0 reaches RecyclerView as an insert at row 2. onChanged carries no
     * position and passes through as is.
     */
    class AdapterDataObserverProxy(private val adapterDataObserver: RecyclerView.AdapterDataObserver,
                                   private val headerCount: Int)
        : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            adapterDataObserver.onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            adapterDataObserver.onItemRangeRemoved(positionStart + headerCount, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            adapterDataObserver.onItemRangeMoved(fromPosition + headerCount, toPosition + headerCount,
                    itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            adapterDataObserver.onItemRangeInserted(positionStart + headerCount, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            adapterDataObserver.onItemRangeChanged(positionStart + headerCount, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            adapterDataObserver.onItemRangeChanged(positionStart + headerCount, itemCount,
                    payload)
        }
    }

    /**
     * View Holder to hold content views for PostDetailViewHolder
     * Never gets recycled. Keep it valid. In memory.
     */
    class PostDetailViewHolder(webView: WebView) : RecyclerView.ViewHolder(webView) {
        init {
            setIsRecyclable(false)
        }
    }

    /**
     * The adapter never binds data into this holder after creation, so the header relies only on
     * the listener and lifecycleOwner set here.
     */
    class PostCommentTitleHolder(val binding: ListItemPostCommentHeaderBinding,
                                 listener: PostDetailViewModel, lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.listener = listener
            binding.setLifecycleOwner(lifecycleOwner)
        }
    }

    class PostCommentViewHolder(val binding: ListItemPostCommentBinding,
                                listener: PostDetailViewModel, lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.listener = listener
            binding.setLifecycleOwner(lifecycleOwner)
        }

        /**
         * Runs pending bindings at once so the row shows the new comment before it is laid out; a
         * null comment is passed to the binding as is.
         */
        fun bindWithComment(comment: Comment?) {
            binding.commentModel = comment
            binding.executePendingBindings()
        }

        /**
         * Writes the formatted count straight into likeNum, then swaps the model without
         * executePendingBindings, so the rest of the row refreshes on the binding's next pass.
         */
        fun updateCommentPraiseCount(praiseCount: Int, comment: Comment?) {
            binding.likeNum.text = NumberUtils.convertNumber(praiseCount)
            binding.commentModel = comment
        }

    }

    /**
     * Items match by id and contents compare with equals; when contents differ, the new
     * praiseCount becomes the payload read by the payload onBindViewHolder.
     */
    class CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Comment?, newItem: Comment?): Any {
            return newItem?.praiseCount!!
        }
    }

    companion object {
        /**
         * HEADER_COUNT is defined as VIEW_TYPE_HEADER_COMMENT_COUNT, so changing that view-type
         * value also changes the header count, the row mapping and the index setCommentCount
         * computes.
         */
        private const val VIEW_TYPE_HEADER_WEB_VIEW = 1
        private const val VIEW_TYPE_HEADER_COMMENT_COUNT = 2
        const val HEADER_COUNT = VIEW_TYPE_HEADER_COMMENT_COUNT
        private const val VIEW_TYPE_FOOTER_LOAD_MORE = 3
        private const val VIEW_TYPE_ITEM_COMMENT = 0

        const val FOOTER_COUNT = 1

    }
}
