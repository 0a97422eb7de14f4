/*
 * Wraps one inflated video item binding for a RecyclerView. create inflates the layout and
 * attaches the lifecycle owner, and bind then shows a Feed, fixes the title height and opens its
 * post detail on a click.
 */
package com.evvitia.notch.ui.main.exploration.tagpost

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ItemExploratonVideoBinding
import com.evvitia.notch.model.Feed
import com.evvitia.notch.utilities.QNUtil
import com.evvitia.notch.utilities.setThrottleClickListener

class VideoViewHolder(val binding: ItemExploratonVideoBinding)
    : RecyclerView.ViewHolder(binding.root){
    fun bind(item: Feed, maxTitleHeight: Int) {
        binding.feed = item
        // The title height comes from the caller, so every item bound with the same value gets an
        // equal title height whatever its text length.
        binding.tvName.layoutParams = binding.tvName.layoutParams.apply {
            this.height = maxTitleHeight
        }
        // Each bind replaces the listener, so a recycled holder opens the post of the item bound
        // last.
        binding.root.setThrottleClickListener(View.OnClickListener {
            QNUtil.startPostDetail(it.context, item.post.showType, item.post.id)
        })
    }

    companion object {
        fun create(viewParent: ViewGroup,
                   lifecycleOwner: LifecycleOwner): VideoViewHolder {
            val binding: ItemExploratonVideoBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(viewParent.context),
                            R.layout.item_exploraton_video,
                            viewParent,
                            false)
            binding.lifecycleOwner = lifecycleOwner
            return VideoViewHolder(binding)
        }
    }
}
