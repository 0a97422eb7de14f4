/*
 * Binds one Exploration item into a list row that has six fixed picture slots. The companion
 * create inflates the row's data binding and attaches a lifecycle owner; bind then sets the layout
 * variables and fills the slots. Slot i shows the i-th picture's image, topic title, day and
 * month, and it is hidden when the item has fewer pictures than that slot needs.
 */
package com.evvitia.notch.ui.main.exploration

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemExplorationWallpaperBinding
import com.evvitia.notch.model.Exploration
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.DateUtils

class WallpaperViewHolder(val binding: ListItemExplorationWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets the layout variables first and then converts the view, so click handlers and
     * expressions in the layout see the same item as the slots.
     */
    fun bind(item: Exploration, listener: ExplorationAdapter) {
        binding.exploration = item
        binding.listener = listener
        convertView(item)
    }

    private fun convertView(item: Exploration) {
        // These six arrays run in parallel: index i in each array is the same slot. All of them
        // must keep the same order and length, because the loop indexes them together.
        var rl = arrayOf(binding.cvImage0, binding.cvImage1, binding.cvImage2, binding.cvImage3, binding.cvImage4,
                binding.cvImage5)
        var iv = arrayOf(binding.ivImage0, binding.ivImage1, binding.ivImage2, binding.ivImage3, binding.ivImage4,
                binding.ivImage5)
        val tv = arrayOf(binding.tvContent0, binding.tvContent1, binding.tvContent2, binding.tvContent3,
                binding.tvContent4, binding.tvContent5)
        val floatDate = arrayOf(binding.tvDay0, binding.tvDay1, binding.tvDay2, binding.tvDay3, binding.tvDay4,binding.tvDay5)
        val floatMonth = arrayOf(binding.tvMonthYear0, binding.tvMonthYear1, binding.tvMonthYear2, binding.tvMonthYear3,binding.tvMonthYear4, binding.tvMonthYear5)
        val dateLine = arrayOf(binding.dateLine0, binding.dateLine1, binding.dateLine2, binding.dateLine3,binding.dateLine4, binding.dateLine5)
        // Show one slot per available picture and hide the remaining slots
        for (i in 5 downTo 0) {
            // Example: with three pictures, slots 0 to 2 are shown and filled, and slots 3 to 5
            // are hidden. An empty list hides every slot, and any picture after the sixth is never
            // shown.
            if (item.pictures.size > i) {
                tv[i].visibility = View.VISIBLE
                floatDate[i].visibility = View.VISIBLE
                floatMonth[i].visibility = View.VISIBLE
                rl[i].visibility = View.VISIBLE
                dateLine[i].visibility = View.VISIBLE

                // Loads the picture URL into the slot's image, with bg_main_list_item as the
                // placeholder drawable.
                DataBindingAdapter.bindUrl2ImageView(iv[i], item.pictures[i].pic, ContextCompat.getDrawable(binding.root.context, R.drawable.bg_main_list_item), null)
                tv[i].text = item.pictures[i].topicTitle
                // The same publishAt value gives both the day text and the month text.
                floatDate[i].text = DateUtils.getDateFromUnixTime(item.pictures[i].publishAt)
                floatMonth[i].text = DateUtils.getMonthFromUnixTime(item.pictures[i].publishAt)
            } else {
                // GONE, not INVISIBLE, so a hidden slot takes up no layout space.
                tv[i].visibility = View.GONE
                floatDate[i].visibility = View.GONE
                floatMonth[i].visibility = View.GONE
                rl[i].visibility = View.GONE
                dateLine[i].visibility = View.GONE
            }

        }
    }

    companion object {
        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): WallpaperViewHolder {
            val binding = DataBindingUtil.inflate<ListItemExplorationWallpaperBinding>(
                    LayoutInflater.from(viewParent.context), R.layout.list_item_exploration_wallpaper, viewParent, false)
            // The lifecycle owner lets LiveData used in the layout's binding expressions update
            // the row.
            binding.lifecycleOwner = lifecycleOwner
            return WallpaperViewHolder(binding)
        }
    }
}
