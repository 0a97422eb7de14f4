/*
 * Feeds a paged list of V3Post items into a RecyclerView and picks a view holder for each item
 * from its index type. getItemViewType maps a position to a type, with a sentinel id mapping to
 * the last-read marker. onCreateViewHolder builds the matching holder, and every post holder
 * shares one PostRepository and the praise-count callback. V3PostDiffCallback drives paged
 * updates, and a true payload from a count change sends holders down the lighter bindPayload path.
 * Video holders are also told when they attach to or detach from the window.
 */
package com.evvitia.notch.ui.main.post

import android.arch.lifecycle.LifecycleOwner
import android.arch.paging.PagedListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.post.PostRepository
import com.evvitia.notch.ui.main.post.viewholder.ArticleViewHolder
import com.evvitia.notch.ui.main.post.viewholder.LabViewHolder
import com.evvitia.notch.ui.main.post.viewholder.LastReadPositionViewHolder
import com.evvitia.notch.ui.main.post.viewholder.PhotoViewHolder
import com.evvitia.notch.ui.main.post.viewholder.PostViewHolder
import com.evvitia.notch.ui.main.post.viewholder.ShortArticleViewHolder
import com.evvitia.notch.ui.main.post.viewholder.VideoViewHolder
import com.evvitia.notch.ui.main.post.viewholder.WallpaperViewHolder
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.Log

/**
 * tagVisible is applied to each created holder that is a PostViewHolder; praiseCountHandler may be
 * null and is passed unchanged to the post holders.
 */
class PostListAdapter(
    val lifecycleOwner: LifecycleOwner,
    private val tagVisible: Boolean = true,
    private val praiseCountHandler: ((Int, Int) -> Unit)?) :
    PagedListAdapter<V3Post, RecyclerView.ViewHolder>(V3PostDiffCallback()) {
    /**
     * A single repository is built per adapter and handed to every post holder it creates.
     */
    private val postRepository = PostRepository(AppDatabase.getInstance())

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // an item with id -1 marks the last read position
        return if (item?.id == V3Post.LAST_READ_POSITION_ID) {
            V3Post.LAST_READ_POSITION_INDEX_TYPE
        } else {
            // getItem gives null for a paged placeholder that has not loaded yet, so such
            // positions fall back to the article type and still get a holder.
            item?.indexType ?: Constants.PostIndexType.POST_INDEX_TYPE_ARTICLE.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Constants.PostIndexType.POST_INDEX_TYPE_ARTICLE.value -> ArticleViewHolder.create(parent, lifecycleOwner, postRepository, praiseCountHandler)
            // Vote and mob posts share LabViewHolder, so both types render with the same layout
            // class.
            Constants.PostIndexType.POST_INDEX_TYPE_VOTE.value -> LabViewHolder.create(parent, lifecycleOwner, postRepository, praiseCountHandler)
            Constants.PostIndexType.POST_INDEX_TYPE_MOB.value -> LabViewHolder.create(parent, lifecycleOwner, postRepository, praiseCountHandler)
            Constants.PostIndexType.POST_INDEX_TYPE_PHOTO.value -> PhotoViewHolder.create(parent, lifecycleOwner, postRepository, praiseCountHandler)
            Constants.PostIndexType.POST_INDEX_TYPE_VIDEO.value -> VideoViewHolder.create(parent, lifecycleOwner, postRepository, praiseCountHandler)
            Constants.PostIndexType.POST_INDEX_TYPE_WALLPAPER.value -> WallpaperViewHolder.create(parent, lifecycleOwner, postRepository, praiseCountHandler)
            // Unlike the other post holders, this one is built without the lifecycleOwner.
            Constants.PostIndexType.POST_INDEX_TYPE_SHORT_ARTICLE.value ->  ShortArticleViewHolder.create(parent, postRepository, praiseCountHandler)
            V3Post.LAST_READ_POSITION_INDEX_TYPE -> LastReadPositionViewHolder.create(parent, lifecycleOwner)
            else -> ArticleViewHolder.create(parent, lifecycleOwner, postRepository, praiseCountHandler)
        }.apply {
            // This runs on whichever holder the when produced; the last-read holder is not a
            // PostViewHolder and is left without a tag setting.
            if (this is PostViewHolder) {
                setTagVisible(tagVisible)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PostViewHolder -> {
                // A null placeholder item skips bind, so the holder keeps whatever it last showed
                // until the item loads.
                val item = getItem(position)
                item?.run { holder.bind(item) }
            }
            is LastReadPositionViewHolder -> {
                // The marker row takes no item data.
                holder.bind()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload of true (a count changed) takes the bindPayload path; otherwise it falls
        // through to a full bind.
        if(payloads.contains(true)) {
            when (holder) {
                is PostViewHolder -> {
                    val item = getItem(position)
                    item?.run { holder.bindPayload(item) }
                }
            }
        }else{
            // RecyclerView's default payload overload forwards to the two-argument
            // onBindViewHolder above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        Log.i("PostListAdapter", "onViewAttachedToWindow")
        super.onViewAttachedToWindow(holder)
        // Only video holders receive attach and detach notices, forwarded after the base call.
        if (holder is VideoViewHolder) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        Log.i("PostListAdapter", "onViewDetachedFromWindow")
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoViewHolder) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        Log.i("PostListAdapter", "onFailedToRecycleView")
        return super.onFailedToRecycleView(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        Log.i("PostListAdapter", "onAttachedToRecyclerView")
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Log.i("PostListAdapter", "onDetachedFromRecyclerView")
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        Log.i("PostListAdapter", "onViewRecycled")
        super.onViewRecycled(holder)
    }

    class V3PostDiffCallback : DiffUtil.ItemCallback<V3Post>() {
        override fun areItemsTheSame(oldItem: V3Post, newItem: V3Post): Boolean {
            // Identity is by id alone, so the last-read sentinel matches itself across list
            // versions.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: V3Post, newItem: V3Post): Boolean {
            // Two posts count as unchanged only when their toString outputs are equal.
            return oldItem.toString() == newItem.toString()
        }

        override fun getChangePayload(oldItem: V3Post?, newItem: V3Post?): Any {
            // DiffUtil asks for this only after areContentsTheSame is false; the result is true
            // when either count differs and false when other fields changed, which picks the
            // partial or full bind above.
            return oldItem?.praiseCount != newItem?.praiseCount || oldItem?.commentCount != newItem?.commentCount
        }
    }
}
