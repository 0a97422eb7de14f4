/*
 * Wraps a wallpaper-layout binding as the row type used for long photo posts. create inflates the
 * layout under the parent without attaching it and sets the lifecycle owner. bind assigns the
 * Feed, applies the adapter's shared title height, and installs a click handler that starts the
 * post detail through QNUtil.startPostDetail.
 */
package com.evvitia.notch.ui.main.exploration.tagpost

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ItemExplorationWallpaperBinding
import com.evvitia.notch.model.Feed
import com.evvitia.notch.utilities.QNUtil
import com.evvitia.notch.utilities.setThrottleClickListener

class LongPhotoViewHolder(val binding: ItemExplorationWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): LongPhotoViewHolder {
            val binding =
                DataBindingUtil.inflate<ItemExplorationWallpaperBinding>(LayoutInflater.from(viewParent.context),
                    R.layout.item_exploration_wallpaper, viewParent, false)

            // Without a lifecycle owner, LiveData in the binding's expressions would not update
            // the view.
            binding.lifecycleOwner = lifecycleOwner

            return LongPhotoViewHolder(binding)
        }
    }

    fun bind(item: Feed, maxTitleHeight: Int) {
        binding.feed = item

        // Reusing the existing layoutParams keeps the width and the other settings. Only the
        // height changes, to the adapter's maxTitleHeight.
        binding.tvName.layoutParams = binding.tvName.layoutParams.apply {
            height = maxTitleHeight
        }

        binding.root.setThrottleClickListener(View.OnClickListener {
            QNUtil.startPostDetail(it.context, item.post.showType, item.post.id)

        })
    }
}
