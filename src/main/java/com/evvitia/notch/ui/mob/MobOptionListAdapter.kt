/*
 * Feeds paged MobOption items into a grid, choosing a text or an image holder for each item and
 * tinting each one with a colour from a repeating palette. The diff callback matches items by id.
 * When a changed item's record count differs, it emits a true payload, and the three-argument bind
 * then refreshes only that holder through bindPayload; otherwise it falls back to a full bind.
 * Paging slots that have not loaded yet get the TYPE_SPEAK type and a text holder that is left
 * unbound.
 */
package com.evvitia.notch.ui.mob

import android.arch.lifecycle.LifecycleOwner
import android.arch.paging.PagedListAdapter
import android.content.Context
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.model.MobOption
import com.evvitia.notch.ui.mob.viewholder.MobImageViewHolder
import com.evvitia.notch.ui.mob.viewholder.MobTextViewHolder

class MobOptionListAdapter(val lifecycleOwner: LifecycleOwner, private val mobViewModel: MobViewModel, context: Context)
    : PagedListAdapter<MobOption, RecyclerView.ViewHolder>(MobOptionDiffCallback()) {

    companion object {
        /**
         * View types reuse layout resource ids, which are distinct, so the three types never
         * collide.
         */
        const val TYPE_SPEAK = R.layout.list_item_speak_something
        const val TYPE_IMAGE = R.layout.list_item_mob_image
        const val TYPE_TEXT = R.layout.list_item_mob_text
    }

    private val mobOptionsBgColor = context.resources.getIntArray(R.array.mob_options_bg)!!

    class MobOptionDiffCallback : DiffUtil.ItemCallback<MobOption>() {
        override fun getChangePayload(oldItem: MobOption?, newItem: MobOption?): Any {
            // whether the record count has changed
            return newItem?.recordCount ?: 0 != oldItem?.recordCount ?: 0
        }

        override fun areItemsTheSame(oldItem: MobOption?, newItem: MobOption?): Boolean {
            // Option properties may have changed if reloaded from the DB, but ID is fixed
            return oldItem?.id == newItem?.id
        }

        override fun areContentsTheSame(oldItem: MobOption?, newItem: MobOption?): Boolean {
            // Incorrectly returning false here will result in too many animations.
            return oldItem?.toString() == newItem?.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEXT -> MobTextViewHolder.create(parent, lifecycleOwner)
            TYPE_IMAGE -> MobImageViewHolder.create(parent, lifecycleOwner)
            else -> MobTextViewHolder.create(parent, lifecycleOwner)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The palette repeats down the list: with 4 colours, position 5 takes index 1. The array
        // must not be empty for the modulo to work.
        val bgColor = mobOptionsBgColor[position % mobOptionsBgColor.size]
        val mobOption = getItem(position)
        when (getItemViewType(position)) {
            TYPE_TEXT -> (holder as? MobTextViewHolder)?.bind(mobOption, bgColor, mobViewModel)
            TYPE_IMAGE -> (holder as? MobImageViewHolder)?.bind(mobOption, bgColor, mobViewModel)
            else -> {
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads from several pending updates can arrive together, and one true among them is
        // enough for a partial rebind.
        val mobOption = getItem(position)
        // A payload of true triggers only a partial rebind. Otherwise it falls through to a
        // full bind.
        if (payloads.contains(true)) {
            when (getItemViewType(position)) {
                TYPE_TEXT -> (holder as? MobTextViewHolder)?.bindPayload(mobOption)
                TYPE_IMAGE -> (holder as? MobImageViewHolder)?.bindPayload(mobOption)
                else -> {
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val mobOption = getItem(position)
        return if (mobOption != null)
            // Options with an empty picture string render as text. A null item is a placeholder
            // slot that has not loaded yet.
            if (mobOption.optionPic.isEmpty())
                TYPE_TEXT
            else
                TYPE_IMAGE
        else TYPE_SPEAK
    }
}
