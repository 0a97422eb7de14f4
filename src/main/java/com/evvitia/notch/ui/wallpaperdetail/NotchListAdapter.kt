/*
 * Shows a paged list of Notch items for selection and writes the tapped one into the shared
 * selectedNotch LiveData. When needBestMatch is true, a synthetic null entry sits ahead of the
 * paged items. getItemCount adds one slot for it, getItem shifts real positions down by one, and
 * getItemViewType gives slot 0 type 1 so that onCreateViewHolder builds the untinted holder for
 * it. Each holder gives its binding the adapter as click listener plus the shared LiveData and
 * lifecycle owner, so the layout can react to selection changes.
 */
package com.evvitia.notch.ui.wallpaperdetail

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PagedListAdapter
import android.databinding.DataBindingUtil
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.databinding.ListItemNotchBinding
import com.evvitia.notch.model.Notch

class NotchListAdapter(
        val selectedNotch: MutableLiveData<Notch>,
        val lifecycleOwner: LifecycleOwner,
        val needBestMatch: Boolean
) : PagedListAdapter<Notch, NotchListAdapter.ViewHolder>(NotchDiffCallback()) {


    /**
     * Without a best-match entry, the selection starts at the empty notch rather than whatever the
     * LiveData held; with one, the existing value is left as it is.
     */
    init {
        if (!needBestMatch) {
            selectedNotch.value = Notch.EMPTY_NOTCH
        }
    }

    override fun getItemViewType(position: Int): Int {
        // the leading best-match entry uses its own untinted view holder
        return if (needBestMatch && position == 0) {
            // The default view type is 0, so 1 keeps the best-match slot apart from every other
            // row.
            1
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotchListAdapter.ViewHolder {
        // Both branches inflate the same layout; only the holder class differs.
        if (viewType == 1) {
            val binding = DataBindingUtil.inflate<ListItemNotchBinding>(LayoutInflater.from(parent.context),
                    R.layout.list_item_notch, parent, false)
            return NoTintViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ListItemNotchBinding>(LayoutInflater.from(parent.context),
                    R.layout.list_item_notch, parent, false)
            return ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: NotchListAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    open inner class ViewHolder(val binding: ListItemNotchBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The layout calls back into onNotchClick through this listener.
            binding.listener = this@NotchListAdapter

            binding.selectedNotch = selectedNotch
            binding.lifecycleOwner = lifecycleOwner
        }

        /**
         * notch is null for the best-match slot and for paged placeholders that are not loaded
         * yet.
         */
        fun bind(notch: Notch?) {
            binding.notch = notch
            binding.executePendingBindings()
        }
    }

    inner class NoTintViewHolder(binding: ListItemNotchBinding) : NotchListAdapter.ViewHolder(binding) {
        init {
            // Clearing the tint list lets the best-match image show its own colours.
            binding.imageView.imageTintList = null
        }
    }

    /**
     * The extra slot is added only when paging has at least one item, so an empty list shows no
     * rows; 5 loaded notches give 6 rows.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() > 0 && needBestMatch) {
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    /**
     * With best match, position 0 maps to null and position 3 reads paged item 2.
     */
    override fun getItem(position: Int): Notch? {
        return if (!needBestMatch) {
            super.getItem(position)
        } else if (position == 0) {
            null
        } else {
            super.getItem(position - 1)
        }
    }

    class NotchDiffCallback : DiffUtil.ItemCallback<Notch>() {
        override fun areItemsTheSame(oldItem: Notch, newItem: Notch): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Notch, newItem: Notch): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Tapping the best-match slot passes null, which sets the shared selection to null.
     */
    fun onNotchClick(notch: Notch?) {
        AnalyticsManager.instance.reportEvent("QN_Notch_Click")
        selectedNotch.value = notch
    }
}
