/*
 * Inflates and binds the speak-something list item and hands it the MobViewModel so the layout's
 * bindings can reach it. It is not a RecyclerView.ViewHolder, so the caller keeps the holder, adds
 * binding.root itself and calls bind.
 */
package com.evvitia.notch.ui.mob.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemSpeakSomethingBinding
import com.evvitia.notch.ui.mob.MobViewModel

class SpeakSomethingViewHolder constructor(val binding: ListItemSpeakSomethingBinding) {

    fun bind(viewModel: MobViewModel) {
        binding.viewModel = viewModel
    }

    companion object {

        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): SpeakSomethingViewHolder {
            val layoutInflater = LayoutInflater.from(viewParent.context)
            // The view is inflated with attachToRoot false, so it is not added to viewParent here.
            // The lifecycle owner lets LiveData in the layout bindings refresh the view.
            val binding = DataBindingUtil.inflate<ListItemSpeakSomethingBinding>(layoutInflater, R.layout.list_item_speak_something, viewParent, false)
            binding.lifecycleOwner = lifecycleOwner
            return SpeakSomethingViewHolder(binding)
        }
    }
}
