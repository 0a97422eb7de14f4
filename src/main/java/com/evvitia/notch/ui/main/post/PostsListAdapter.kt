/*
 * Shows a paged list of posts in a RecyclerView and adds one footer row for load state, whether
 * more posts exist, and a retry action. Each post row is data-bound to its PostsBean, with this
 * adapter set as its listener, so item, heart and share clicks come back to the adapter's
 * handlers. Heart clicks read the shared praise map to decide between praising and unpraising,
 * then write the new count to the list database and the praise change to the post repository. When
 * the diff finds a changed post, its payload is the new praise count, so only the like number is
 * rebound instead of the whole row.
 */
package com.evvitia.notch.ui.main.post

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.paging.PagedListAdapter
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.constraint.ConstraintLayout
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.ListItemPostBinding
import com.evvitia.notch.model.PostsBean
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.post.PostRepository
import com.evvitia.notch.repository.postlist.database.PostListDataBaseRepository
import com.evvitia.notch.ui.postdetail.PostDetailActivity
import com.evvitia.notch.ui.wallpaper.WallpaperListAdapter
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.widget.ShareDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class PostsListAdapter(val lifecycleOwner: LifecycleOwner) : PagedListAdapter<PostsBean, RecyclerView.ViewHolder>(PostsDiffCallback()) {

    /**
     * Stays null until setHasMore is called; it is passed as-is to the footer holder.
     */
    private var hasMore: Boolean? = null

    private var networkState: NetworkState? = null

    private var retry: (() -> Unit)? = null

    private val postRepository = PostRepository(AppDatabase.getInstance())
    private val postListRepository: PostListDataBaseRepository

    /**
     * Maps post id to whether the post is praised. onHeartClick reads its current value and does
     * not observe it.
     */
    var praiseMap: LiveData<SparseBooleanArray> = postRepository.getPostPraiseMapLiveData()

    init {
        // Both repositories use the same AppDatabase.getInstance() database.
        postListRepository = PostListDataBaseRepository(AppDatabase.getInstance())
    }

    // One extra row at the end holds the loading/state footer
    override fun getItemCount(): Int {
        // No posts means no footer either. With 3 posts the count is 4, and position 3 is the
        // footer.
        return if (super.getItemCount() == 0) 0 else super.getItemCount() + 1
    }

    override fun getItem(position: Int): PostsBean? {
        // The footer position has no backing item in the paged list, so null is returned instead
        // of reading past super's range.
        return if (position == itemCount - 1) null else super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        when {
            // The position > 0 guard means position 0 is always a post row.
            position > 0 && position == itemCount - 1 -> return R.layout.list_item_state
            else -> return R.layout.list_item_post
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            R.layout.list_item_post -> holder = ViewHolder.create(parent, this, lifecycleOwner)
            // The footer reuses the state holder defined in WallpaperListAdapter.
            R.layout.list_item_state -> holder = WallpaperListAdapter.StateViewHolder.create(parent)
            else -> throw IllegalArgumentException()
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // getItem can return null for a page placeholder. The ViewHolder uses safe calls on
            // the bean.
            R.layout.list_item_post -> (holder as ViewHolder).bind(getItem(position))
            R.layout.list_item_state -> (holder as WallpaperListAdapter.StateViewHolder).bindWithState(networkState, hasMore, retry)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload comes from PostsDiffCallback.getChangePayload, so its first element
        // is the praise count. Footer refreshes from setNetworkState or setHasMore carry no
        // payload and take the full bind path.
        if (payloads.size > 0) {
            (holder as ViewHolder).bind(payloads[0] as Int, getItem(position))
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setNetworkState(newNetworkState: NetworkState?) {
        networkState = newNetworkState
        // The footer is the last position, so only that row is redrawn.
        notifyItemChanged(itemCount - 1)
    }

    fun setHasMore(newHasMore: Boolean?) {
        hasMore = newHasMore
        notifyItemChanged(itemCount - 1)
    }

    fun setRetry(retry: () -> Unit) {
        this.retry = retry
    }

    fun onItemClick(view: View, postsBean: PostsBean) {
        AnalyticsManager.instance.reportPostReads(postsBean.id)
        PostDetailActivity.start(view.context, postsBean.id)
    }

    fun onHeartClick(view: View, postsBean: PostsBean) {
        // A missing map value or a missing id counts as not praised, so the click praises.
        if (praiseMap.value?.get(postsBean.id) ?: false) {
            // The stored count is derived from the bean's own count. For example, a praised post
            // showing 10 becomes 9, and an unpraised one becomes 11.
            postListRepository.dealWithPraiseCount(postsBean.id, postsBean.praiseCount - 1)
            postRepository.dispraisePost(postsBean.id)
        } else {
            postListRepository.dealWithPraiseCount(postsBean.id, postsBean.praiseCount + 1)
            postRepository.praisePost(postsBean.id)
        }
    }

    fun onShareClick(view: View, postsBean: PostsBean) {
        ShareDialog(view.context).setOnOptionItemClickListener(View.OnClickListener {
            // Copy actions are not reported as shares, but every other option is.
            if (it.id != R.id.copy && it.id != R.id.text_copy) {
                AnalyticsManager.instance.reportPostShare(postsBean.id)
            }
            when (it.id) {
                R.id.qq, R.id.text_qq -> ShareManager.getInstance().shareWeb(view.context as Activity,
                        SHARE_MEDIA.QQ, postsBean.shareUrl, postsBean.title, postsBean.description, UMImage(view.context, postsBean.indexPic))
                R.id.wechat, R.id.text_wechat -> ShareManager.getInstance().shareWeb(
                        view.context as Activity, SHARE_MEDIA.WEIXIN, postsBean.shareUrl, postsBean.title, postsBean.description, UMImage(view.context, postsBean.indexPic))
                R.id.wechat_timeline, R.id.text_wechat_timeline -> ShareManager.getInstance().shareWeb(
                        view.context as Activity, SHARE_MEDIA.WEIXIN_CIRCLE, postsBean.shareUrl, postsBean.title, postsBean.description, UMImage(view.context, postsBean.indexPic))
                R.id.weibo, R.id.text_weibo -> ShareManager.getInstance().shareWeb(
                        view.context as Activity, SHARE_MEDIA.SINA, postsBean.shareUrl, postsBean.title, postsBean.description, UMImage(view.context, postsBean.indexPic))
                R.id.more, R.id.text_more -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    // The shared text is the title, a newline, then the share URL.
                    intent.putExtra(Intent.EXTRA_TEXT, postsBean.title + "\n" + postsBean.shareUrl)
                    intent.type = "text/plain"
                    view.context.startActivity(Intent.createChooser(intent, "请选择分享"))
                }
                R.id.copy, R.id.text_copy -> {
                    val cmb = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Only the share URL is copied, not the title.
                    cmb.primaryClip = ClipData.newPlainText("simple text", postsBean.shareUrl)
                    ToastManager.getInstance().showToast("复制成功")

                }
            }
        }).show()
    }

    class ViewHolder(val binding: ListItemPostBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(postsBean: PostsBean?) {
            val cardView = binding.cardView
            val params = cardView.getLayoutParams() as ConstraintLayout.LayoutParams
            // The card's aspect ratio follows the index picture's size. For example, width 720 and
            // height 1280 give "720:1280".
            params.dimensionRatio = postsBean?.indexPicWidth.toString() + ":" + postsBean?.indexPicHeight
            cardView.setLayoutParams(params)
            binding.postsBean = postsBean
            // This forces the binding to run now, so the row is measured with the new data during
            // this layout pass.
            binding.executePendingBindings()
        }

        fun bind(praiseCount: Int, postsBean: PostsBean?) {
            // Only the like-count text and the bean are updated. No pending bindings are forced
            // here.
            DataBindingAdapter.bindPraiseNum2TextView(binding.likeNum, praiseCount)
            binding.postsBean = postsBean
        }

        companion object {
            fun create(parent: ViewGroup, listener: PostsListAdapter, lifecycleOwner: LifecycleOwner): ViewHolder {
                val binding = DataBindingUtil.inflate<ListItemPostBinding>(LayoutInflater.from(parent.context),
                        R.layout.list_item_post, parent, false)
                // The lifecycle owner lets the binding observe any LiveData used in the layout.
                binding.lifecycleOwner = lifecycleOwner
                binding.listener = listener
                return ViewHolder(binding)
            }
        }
    }

    class PostsDiffCallback : DiffUtil.ItemCallback<PostsBean>() {
        override fun areItemsTheSame(oldItem: PostsBean, newItem: PostsBean): Boolean {
            // Posts are matched by id, so a changed post with the same id is treated as an update
            // rather than a move.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PostsBean, newItem: PostsBean): Boolean {
            // Uses PostsBean.equals, so any differing field counts as a content change.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: PostsBean?, newItem: PostsBean?): Any {
            // Any content change yields the new praise count as the payload, and a null new item
            // yields 0.
            return newItem?.praiseCount ?: 0
        }
    }
}
