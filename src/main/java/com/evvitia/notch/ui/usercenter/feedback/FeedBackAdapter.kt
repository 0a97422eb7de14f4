/*
 * Shows a paged list of feedback entries, each as a user message or a service reply holding text
 * or an image. Pages arrive through PagedListAdapter and are diffed by FeedBackDiffCallback.
 * onBindViewHolder decides timestamp visibility from the gap to the previous item, then
 * FeedBackViewHolder.bind lays out the bubble. Tapping an image collects every image entry in the
 * loaded list and opens ImageViewerActivity at the tapped one. A caller can register one callback
 * that fires after each list swap.
 */
package com.evvitia.notch.ui.usercenter.feedback

import android.arch.lifecycle.LifecycleOwner
import android.arch.paging.PagedList
import android.arch.paging.PagedListAdapter
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.databinding.ItemFeedbackBinding
import com.evvitia.notch.model.FeedBackEntity
import com.evvitia.notch.model.Photo
import com.evvitia.notch.ui.imageviewer.ImageViewerActivity
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.banner.BGABannerUtil

import java.util.ArrayList

/**
 * context is used only to start the image viewer, and lifecycleOwner is handed to every item
 * binding.
 */
class FeedBackAdapter(private val context: Context, private val lifecycleOwner: LifecycleOwner) : PagedListAdapter<FeedBackEntity, RecyclerView.ViewHolder>(FeedBackDiffCallback()) {

    companion object {
        /**
         * Threshold on the createdAt difference between neighbours, 600 in createdAt's units.
         */
        private const val TIME_INTERVAL = (10 * 60L)
    }

    private var onCurrentListChangedListener: (() -> Unit)? = null

    fun setOnCurrentListChangedListener(listener: (() -> Unit)?) {
        onCurrentListChangedListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeedBackViewHolder.create(parent, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedBackViewHolder) {

            // The first row, and any row whose own item or previous item is still unloaded, always
            // shows the timestamp. Otherwise it shows only when the gap exceeds 600, so createdAt
            // 1000 then 1700 shows it, while 1000 then 1500, or a negative gap, hides it.
            if (position > 0 && getItem(position) != null && getItem(position - 1) != null) {
                val createdAt = getItem(position)!!.createdAt
                val timeInterval = createdAt - getItem(position - 1)!!.createdAt
                if (timeInterval > TIME_INTERVAL) {
                    holder.binding.timestamp.visibility = View.VISIBLE
                } else {
                    holder.binding.timestamp.visibility = View.GONE
                }
            } else {
                holder.binding.timestamp.visibility = View.VISIBLE
            }
            holder.bind(getItem(position), position)
            val item = getItem(position)

            // Placeholder rows get no click listeners, and the viewer is opened with the item
            // captured at bind time.
            if (item != null) {

                holder.binding.serviceImage.setThrottleClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        openPicturePreview(item, v)
                    }
                })
                holder.binding.userImage.setThrottleClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                openPicturePreview(item, v)
                            }

                        }
                )

            }
        }
    }

    /**
     * clickIndex counts only image entries before the tapped one. For example, in text, image,
     * text, image, tapping the second image gives 1. If item is not found, clickIndex stays 0.
     */
    fun openPicturePreview(item: FeedBackEntity, v: View) {
        var clickIndex = 0
        val rectList: ArrayList<Rect> = arrayListOf<Rect>()
        var photoList: ArrayList<Photo> = arrayListOf()
        for (entity in currentList ?: listOf<FeedBackEntity>()) {
            if (entity.contentType == "image") {
                // Only the tapped entry's rect is filled, and every other image entry keeps an
                // empty Rect, so rectList stays index-aligned with photoList.
                val rect = Rect()
                if (entity.equals(item)) {
                    clickIndex = photoList.size
                    v.getGlobalVisibleRect(rect)
                    // A landscape thumbnail's rect is squared toward the screen middle. With top
                    // 100, bottom 250 and width 300, a bottom above half the available height
                    // gives a top of -50; otherwise the bottom grows to 400.
                    if (rect.width() > rect.height()) {
                        if (rect.bottom < DeviceInfoManager.getInstance().SCREEN_HEIGHT_AVAILABLE / 2) {
                            rect.top = rect.bottom - rect.width()
                        } else {
                            rect.bottom = rect.top + rect.width()
                        }
                    }
                }
                rectList.add(rect)
                photoList.add(Photo(0, entity.imageUrl, entity.imageUrl, entity.imageWidth, entity.imageHeight))
            }
        }
        ImageViewerActivity.start(context, photoList, clickIndex, rectList, "", false, true)
    }


    override fun onCurrentListChanged(currentList: PagedList<FeedBackEntity>?) {
        super.onCurrentListChanged(currentList)
        onCurrentListChangedListener?.invoke()
    }


    /**
     * Compares ids against the last loaded position only, and returns false for an empty list or
     * an unloaded last row.
     */
    fun isLastItemEquals(item: FeedBackEntity): Boolean {
        return if (itemCount > 0 && getItem(itemCount - 1) != null) {
            getItem(itemCount - 1)!!.id == item.id
        } else {
            false
        }
    }


    class FeedBackViewHolder(val binding: ItemFeedbackBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): FeedBackViewHolder {
                return FeedBackViewHolder(DataBindingUtil.inflate<ItemFeedbackBinding>(LayoutInflater.from(viewParent.context), R.layout.item_feedback, viewParent, false).also {
                    it.lifecycleOwner = lifecycleOwner
                })
            }
        }

        fun bind(item: FeedBackEntity?, position: Int) {
            // Only the first row gets a 20dp top margin; every other row resets it to zero,
            // because holders are recycled.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            if (position == 0) {
                params.setMargins(0, BGABannerUtil.dp2px(itemView.context, 20f), 0, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            itemView.layoutParams = params
            // A null item only gets its margin set, so the holder keeps whatever content it showed
            // before.
            if (item != null) {
                binding.feedback = item
                when (item.contentType) {
                    "image" -> {
                        binding.serviceLayout.setBackgroundResource(0)
                        binding.userLayout.setBackgroundResource(0)
                        binding.userTv.visibility=View.GONE
                        binding.serviceTv.visibility=View.GONE
                        binding.userImage.visibility=View.VISIBLE
                        binding.serviceImage.visibility=View.VISIBLE
                        // The box is 160dp. An 800x400 image becomes 160x80dp, and a 400x800 image
                        // becomes 80x160dp.
                        var showWidth = BGABannerUtil.dp2px(itemView.context, 160f).toFloat()
                        val showHeight: Float
                        val layoutParams = binding.userImage.layoutParams
                        // Wide images keep the box width; all others get the box height
                        if (item.imageWidth >= item.imageHeight) {
                            showHeight = showWidth / item.imageWidth * item.imageHeight
                        } else {
                            showHeight = showWidth
                            showWidth = showHeight / item.imageHeight * item.imageWidth
                        }
                        layoutParams.width = showWidth.toInt()
                        layoutParams.height = showHeight.toInt()
                        binding.userImage.layoutParams = layoutParams
                        // Both images share one LayoutParams object, so they always get the same
                        // size.
                        binding.serviceImage.layoutParams = layoutParams
                    }
                    "text" -> {
                        binding.serviceLayout.setBackgroundResource(R.drawable.bg_feedback_left)
                        binding.userLayout.setBackgroundResource(R.drawable.bg_feedback_right)
                        binding.userTv.visibility=View.VISIBLE
                        binding.serviceTv.visibility=View.VISIBLE
                        binding.userImage.visibility=View.GONE
                        binding.serviceImage.visibility=View.GONE
                    }
                }
                // Replies show only the service bubble, and all other entries show only the user
                // bubble.
                if (item.isReply) {
                    binding.userLayout.visibility = View.GONE
                    binding.serviceLayout.visibility = View.VISIBLE
                } else {
                    binding.userLayout.visibility = View.VISIBLE
                    binding.serviceLayout.visibility = View.GONE
                }
            }

        }

    }

    class FeedBackDiffCallback : DiffUtil.ItemCallback<FeedBackEntity>() {
        override fun areItemsTheSame(oldItem: FeedBackEntity?, newItem: FeedBackEntity?): Boolean {
            return oldItem?.id == newItem?.id
        }

        /**
         * Contents count as equal when the toString texts match, so a field missing from that text
         * never triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: FeedBackEntity?, newItem: FeedBackEntity?): Boolean {
            return oldItem?.toString() == newItem?.toString()
        }
    }
}
