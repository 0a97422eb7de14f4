/*
 * Shows LocalMedia items in a RecyclerView grid, loading each path center-cropped, showing a play
 * icon on videos and letting each item be deleted in place. Deletions change the same backing
 * list, notify the view and then invoke the change callback, so an owner can read data afterwards.
 */
package com.evvitia.notch.widget.gallery

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.evvitia.notch.R
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.utilities.imageloader.ImgLoader

class NineGridImageAdapter: RecyclerView.Adapter<NineGridImageViewHolder>() {
    var itemClickListener: OnItemClickListener? = null
    private var changeItemListener: (() -> Unit)? = null
    private val mediaList: ArrayList<LocalMedia> = ArrayList()

    /**
     * The getter returns the backing list itself, so a read after a deletion already sees the
     * removal.
     */
    var data: List<LocalMedia>
        get() = mediaList
        set(list) {
            // Copies the elements into the backing list, so later deletions leave the caller's
            // list unchanged.
            mediaList.clear()
            mediaList.addAll(list)
            notifyDataSetChanged()
        }

    fun setChangeItemListener(listener: (() -> Unit)?) {
        changeItemListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NineGridImageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_nine_grid_gallery, parent, false)
        return NineGridImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: NineGridImageViewHolder, position: Int) {
        val ivBg = holder.image
        ImgLoader.getInstance().loadImg(ivBg, mediaList[position].path, ImageView.ScaleType.CENTER_CROP)

        val iconView = holder.videoPlayBtn
        iconView.visibility =
            if (PictureMimeType.isVideo(mediaList[position].pictureType)) View.VISIBLE else View.GONE
        //点击删除按钮
        holder.deleteBtn.setThrottleClickListener(View.OnClickListener {
            // The position was captured at bind time; notifying the range after it rebinds the
            // later rows so their handlers pick up their shifted positions.
            mediaList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, mediaList.size)
            changeItemListener?.invoke()
        })

        holder.itemView.setThrottleClickListener(View.OnClickListener {
            itemClickListener?.onItemClick(position)
        })
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
