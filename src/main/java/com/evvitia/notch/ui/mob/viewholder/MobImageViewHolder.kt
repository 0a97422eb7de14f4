/*
 * Binds one image-style option card in the mob list. Each holder records the card's measured
 * height in the shared savedHeights map whenever its layout changes, keyed by option id. bind then
 * reapplies that height, so a recycled card comes back at its last size. bindPayload is the
 * partial update that refreshes only the praise count text.
 */
package com.evvitia.notch.ui.mob.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemMobImageBinding
import com.evvitia.notch.model.MobOption
import com.evvitia.notch.ui.mob.MobViewModel
import com.evvitia.notch.utilities.NumberUtils

import android.support.v7.widget.RecyclerView

class MobImageViewHolder constructor(val binding: ListItemMobImageBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Fires after every layout pass. binding.option is read at that moment, so the height is
        // stored under whichever option is bound now, not the one bound when the listener was
        // added.
        binding.clBackground.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.option?.let {
                savedHeights.put(it.id, binding.clBackground.measuredHeight)
            }
        }
    }

    fun bind(item: MobOption?, backgroundColor: Int, mobViewModel: MobViewModel) {
        binding.option = item
        binding.llBackground.setBackgroundColor(backgroundColor)
        binding.viewModel = mobViewModel
        // Praise state comes from the view model's id-to-boolean map. A null item looks up id 0,
        // and a null map or a missing entry counts as not praised.
        binding.tvPraise.isSelected = mobViewModel.optionPraiseMap.value?.get(item?.id ?: 0) == true
        val savedHeight = savedHeights.get(item?.id ?: -1)
        // SparseIntArray gives 0 for unknown ids, and a null item looks up -1. A 0 therefore means
        // no saved height, so the card wraps its content. For example, option 7 saved at 480 is
        // bound at exactly 480.
        binding.clBackground.layoutParams.height = if (savedHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT else savedHeight
    }

    /**
     * A null item leaves the current text unchanged.
     */
    fun bindPayload(item: MobOption?) {
        if (item != null) {
            binding.tvPraise.text = NumberUtils.convertNumber(item.recordCount)
        }
    }

    companion object {

        // Last measured card height per option id, reused when the card is bound again
        val savedHeights = SparseIntArray()

        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): MobImageViewHolder {
            val layoutInflater = LayoutInflater.from(viewParent.context)
            val binding = DataBindingUtil.inflate<ListItemMobImageBinding>(layoutInflater, R.layout.list_item_mob_image, viewParent, false)
            binding.lifecycleOwner = lifecycleOwner
            return MobImageViewHolder(binding)
        }
    }
}
