/*
 * Wraps a lab-layout binding as one RecyclerView row. create inflates the layout and gives the
 * binding a lifecycle owner. bind sets the Feed on the binding, sizes the title view to the shared
 * height from the adapter, and wires a row click that opens the post detail using the post's
 * showType and id.
 */
package com.evvitia.notch.ui.main.exploration.tagpost

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ItemExplorationLabBinding
import com.evvitia.notch.model.Feed
import com.evvitia.notch.utilities.QNUtil
import com.evvitia.notch.utilities.setThrottleClickListener

class LabViewHolder(val binding: ItemExplorationLabBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): LabViewHolder {
            // Inflated with attachToParent false; RecyclerView attaches the row view itself.
            val binding = DataBindingUtil.inflate<ItemExplorationLabBinding>(
                LayoutInflater.from(viewParent.context), R.layout.item_exploration_lab,
                viewParent, false)

            binding.lifecycleOwner = lifecycleOwner

            return LabViewHolder(binding)
        }

    }

    fun bind(item: Feed, maxTitleHeight: Int) {
        binding.feed = item
        binding.tvName.layoutParams = binding.tvName.layoutParams.apply {
            height = maxTitleHeight
        }
        // The listener is replaced on each bind and captures this call's item, so a recycled row
        // opens its current post, not the one it held before.
        binding.root.setThrottleClickListener(View.OnClickListener {
            QNUtil.startPostDetail(it.context, item.post.showType, item.post.id)

        })
    }

}
