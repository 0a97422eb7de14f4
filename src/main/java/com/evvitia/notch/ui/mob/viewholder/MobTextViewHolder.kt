/*
 * Binds one text-style option card in the mob list, in the same way as the image card. A layout
 * listener saves each card's measured height under its option id, and bind reapplies it so
 * recycled cards keep their size. This savedHeights belongs to this holder's own companion, so
 * text and image cards never share stored heights.
 */
package com.evvitia.notch.ui.mob.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemMobTextBinding
import com.evvitia.notch.model.MobOption
import com.evvitia.notch.ui.mob.MobViewModel
import com.evvitia.notch.utilities.NumberUtils

import android.support.v7.widget.RecyclerView

class MobTextViewHolder constructor(val binding: ListItemMobTextBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Stores the height of the option that is bound when the layout change fires, so a holder
        // reused for a new option records under the new id.
        binding.clBackground.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.option?.let {
                savedHeights.put(it.id, binding.clBackground.measuredHeight)
            }
        }
    }

    fun bind(item: MobOption?, backgroundColor: Int, mobViewModel: MobViewModel) {
        binding.option = item
        binding.clBackground.setBackgroundColor(backgroundColor)
        binding.viewModel = mobViewModel
        // A null map or a missing id means not praised. A null item is looked up as id 0.
        binding.tvPraise.isSelected = mobViewModel.optionPraiseMap.value?.get(item?.id ?: 0) == true
        val savedHeight = savedHeights.get(item?.id ?: -1)
        // A 0 from SparseIntArray means nothing was saved, for example an unknown id or a null
        // item looked up as -1, so the card falls back to WRAP_CONTENT.
        binding.clBackground.layoutParams.height = if (savedHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT else savedHeight
    }

    /**
     * Payload updates touch only the praise count, and null items are skipped.
     */
    fun bindPayload(item: MobOption?) {
        if (item != null) {
            binding.tvPraise.text = NumberUtils.convertNumber(item.recordCount)
        }
    }

    companion object {

        // Last measured card height per option id, reused when the card is bound again
        val savedHeights = SparseIntArray()

        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): MobTextViewHolder {
            val layoutInflater = LayoutInflater.from(viewParent.context)
            val binding = DataBindingUtil.inflate<ListItemMobTextBinding>(layoutInflater, R.layout.list_item_mob_text, viewParent, false)
            binding.lifecycleOwner = lifecycleOwner
            // Raises each new card's minimum height one pixel above the value set in the layout.
            binding.clBackground.minHeight += 1
            return MobTextViewHolder(binding)
        }
    }
}
