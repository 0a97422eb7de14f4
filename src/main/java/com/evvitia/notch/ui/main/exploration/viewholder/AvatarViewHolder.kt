/*
 * Shows one Exploration as a card with up to four picture slots in a RecyclerView. create inflates
 * the layout with a lifecycle owner, and bind sets the item and adapter listener on the binding,
 * then convertView sets text and visibility from the pictures list. The first picture supplies the
 * topic title, description and date, while later ones only fill image slots.
 */
package com.evvitia.notch.ui.main.exploration.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemExplorationAvatarBinding
import com.evvitia.notch.model.Exploration
import com.evvitia.notch.ui.main.exploration.ExplorationAdapter
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.DateUtils

class AvatarViewHolder(val binding: ListItemExplorationAvatarBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Exploration, listener: ExplorationAdapter) {
        binding.exploration = item
        binding.listener = listener
        convertView(item)
    }

    /**
     * Every view gets an explicit VISIBLE or GONE on each call, so a recycled holder never keeps
     * the state of the item it showed before.
     */
    private fun convertView(item: Exploration) {
        val cvImages = arrayListOf(binding.cvImage0, binding.cvImage1,
                binding.cvImage2, binding.cvImage3)
        val imageViews = arrayListOf(binding.ivImage0, binding.ivImage1,
                binding.ivImage2, binding.ivImage3)
        if (item.pictures.isNotEmpty()) {
            binding.tvContentTitle.visibility = View.VISIBLE
            binding.tvContentDes.visibility = View.VISIBLE
            binding.tvDay.visibility = View.VISIBLE
            binding.tvMonthYear.visibility = View.VISIBLE
            binding.dateLine.visibility = View.VISIBLE
            binding.tvContentTitle.text = item.pictures[0].topicTitle
            binding.tvContentDes.text = item.pictures[0].topicDescrpition
            // Day and month text both come from the first picture's publishAt, read as Unix time.
            binding.tvDay.text = DateUtils.getDateFromUnixTime(item.pictures[0].publishAt)
            binding.tvMonthYear.text = DateUtils.getMonthFromUnixTime(item.pictures[0].publishAt)
        } else {
            binding.tvContentTitle.visibility = View.GONE
            binding.tvContentDes.visibility = View.GONE
            binding.tvDay.visibility = View.GONE
            binding.tvMonthYear.visibility = View.GONE
            binding.dateLine.visibility = View.GONE
        }
        // show a card for each available picture, hide the unused ones
        for (i in 3 downTo 0) {
            // Slot i shows only if a picture exists at index i. With two pictures, slots 0 and 1
            // load images while 2 and 3 are hidden, and pictures beyond the fourth are never
            // shown.
            if (item.pictures.size > i) {
                cvImages[i].visibility = View.VISIBLE
                DataBindingAdapter.bindUrl2ImageView(imageViews[i], item.pictures[i].pic,
                        binding.root.context.getDrawable(R.drawable.ic_placeholder_square), null)
            } else {
                cvImages[i].visibility = View.GONE
            }
        }
    }

    companion object {
        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): AvatarViewHolder {
            val binding: ListItemExplorationAvatarBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewParent.context),
                    R.layout.list_item_exploration_avatar,
                    viewParent,
                    false)
            // Setting the lifecycle owner lets LiveData used in the binding's expressions update
            // the views while the owner is active.
            binding.lifecycleOwner = lifecycleOwner
            return AvatarViewHolder(binding)
        }
    }
}
