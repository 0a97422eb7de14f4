/*
 * Wraps a photo-layout binding as one RecyclerView row. create inflates the layout for the parent
 * and attaches the lifecycle owner. bind sets the Feed, fixes the title view to the height the
 * adapter computed for the whole list, and sets a click handler that opens the post's detail
 * screen from its showType and id.
 */
package com.evvitia.notch.ui.main.exploration.tagpost

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ItemExplorationPhotoBinding
import com.evvitia.notch.model.Feed
import com.evvitia.notch.utilities.QNUtil
import com.evvitia.notch.utilities.setThrottleClickListener

class PhotoViewHolder(val binding: ItemExplorationPhotoBinding) : RecyclerView.ViewHolder(binding.root)
{

    companion object {

        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): PhotoViewHolder {
            val binding =
                DataBindingUtil.inflate<ItemExplorationPhotoBinding>(LayoutInflater.from(viewParent.context),
                    R.layout.item_exploration_photo, viewParent, false)

            // Binds LiveData expressions in the layout to this owner's lifecycle.
            binding.lifecycleOwner = lifecycleOwner

            return PhotoViewHolder(binding)
        }
    }

    fun bind(item: Feed, maxTitleHeight: Int) {
        binding.feed = item
        binding.tvName.layoutParams = binding.tvName.layoutParams.apply {
            height = maxTitleHeight
        }
        // Reset on every bind so that a recycled holder opens the post it now shows.
        binding.root.setThrottleClickListener(View.OnClickListener {
            QNUtil.startPostDetail(it.context, item.post.showType, item.post.id)

        })
    }

}
