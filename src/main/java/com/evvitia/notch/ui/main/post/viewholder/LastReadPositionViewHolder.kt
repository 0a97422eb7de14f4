/*
 * Provides the list row that marks the last read position. Tapping the row posts
 * EventPostListScroll on the default EventBus, so any subscriber can react without this holder
 * holding a reference to it.
 */
package com.evvitia.notch.ui.main.post.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemPostLastReadPositionBinding
import com.evvitia.notch.utilities.EventPostListScroll
import com.evvitia.notch.utilities.setThrottleClickListener

import org.greenrobot.eventbus.EventBus

class LastReadPositionViewHolder(
        val binding: ListItemPostLastReadPositionBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be called after create, because create attaches no click handling; the listener is
     * attached to the whole row root through setThrottleClickListener.
     */
    fun bind() {
        binding.root.setThrottleClickListener(View.OnClickListener {
            EventBus.getDefault().post(EventPostListScroll)
        })
    }

    companion object {
        fun create(viewParent: ViewGroup,
                   lifecycleOwner: LifecycleOwner): LastReadPositionViewHolder {
            val v = LayoutInflater.from(viewParent.context)
            val binding: ListItemPostLastReadPositionBinding = DataBindingUtil.inflate(
                    v, R.layout.list_item_post_last_read_position, viewParent, false)
            // Gives the binding the row's lifecycle owner so LiveData used in its layout can
            // update.
            binding.lifecycleOwner = lifecycleOwner
            return LastReadPositionViewHolder(binding)
        }
    }
}
