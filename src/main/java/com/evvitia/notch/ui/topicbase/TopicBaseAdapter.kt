/*
 * Feeds a paged list of Picture items into a RecyclerView through data binding, and subclasses
 * choose the layout for each position. The layout id from getLayoutIdForPosition also serves as
 * the view type, so onCreateViewHolder inflates that layout into a DefaultViewHolder. That holder
 * sets the view model and lifecycle owner once, and onBindViewHolder then sets only the picture.
 * PictureDiffCallback decides which rows survive paging updates.
 */
package com.evvitia.notch.ui.topicbase

import android.arch.lifecycle.LifecycleOwner
import android.arch.paging.PagedListAdapter
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evvitia.notch.databinding.ListItemDecorationFooterMainBinding
import com.evvitia.notch.databinding.ListItemDecorationHeaderMainBinding
import com.evvitia.notch.model.Picture
import com.evvitia.notch.model.Topic

abstract class TopicBaseAdapter(val viewModel: TopicBaseViewModel,
                                val lifecycleOwner: LifecycleOwner) :
        PagedListAdapter<Picture, RecyclerView.ViewHolder>(PictureDiffCallback()) {

    /**
     * Because viewType is a layout resource id, each distinct layout gets its own pool of recycled
     * holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), viewType, parent, false)
        return DefaultViewHolder(binding, viewModel, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder here returns only DefaultViewHolder.
        val binding = (holder as DefaultViewHolder).binding
        // data-binding variable id of the picture item
        binding.setVariable(10, getItem(position))
        // Applies the binding now so a recycled row does not briefly show its previous item.
        binding.executePendingBindings()
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition(position)
    }

    abstract fun getLayoutIdForPosition(position: Int): Int

    class PictureDiffCallback : DiffUtil.ItemCallback<Picture>() {
        override fun areItemsTheSame(oldItem: Picture, newItem: Picture): Boolean {
            // A picture with id -1 matches no item at all. Otherwise both ids must match, so
            // picture 5 in topic 1 and picture 5 in topic 2 are separate rows.
            return if (oldItem.id == -1) {
                false
            } else oldItem.id == newItem.id && oldItem.topic.id == newItem.topic.id
        }

        override fun areContentsTheSame(oldItem: Picture, newItem: Picture): Boolean {
            // The same -1 rule applies here, and any other picture counts as unchanged when equals
            // holds.
            return if (oldItem.id == -1) {
                false
            } else oldItem == newItem
        }

        /**
         * The new praise count is passed as the payload for partial rebinds.
         */
        override fun getChangePayload(oldItem: Picture?, newItem: Picture?): Any = newItem?.praiseCount!!
    }

    class DefaultViewHolder(val binding: ViewDataBinding, viewModel: TopicBaseViewModel, lifecycleOwner:
    LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Lets LiveData expressions in the layout observe through this owner.
            binding.lifecycleOwner = lifecycleOwner
            // data-binding variable id of the view model
            binding.setVariable(8, viewModel)
        }
    }

    class TopicHeaderViewHolder(private val binding: ListItemDecorationHeaderMainBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the topic and renders it at once; the footer holder below does the same.
         */
        fun bind(topic: Topic) {
            binding.topic = topic
            binding.executePendingBindings()
        }
    }

    class TopicFooterViewHolder(private val binding: ListItemDecorationFooterMainBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(topic: Topic) {
            binding.topic = topic
            binding.executePendingBindings()
        }
    }
}
