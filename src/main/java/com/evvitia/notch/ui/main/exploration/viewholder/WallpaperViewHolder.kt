/*
 * Fills a wallpaper-style exploration row from an Exploration, using the same six-slot scheme as
 * the gif row but with a wallpaper background as the image placeholder. create inflates and
 * configures the binding once per holder, and bind may run many times as the holder is recycled.
 * Each bind sets the item and listener variables and then walks all six slots. A slot is shown and
 * filled when the item has a picture at that index and hidden otherwise.
 */
package com.evvitia.notch.ui.main.exploration.viewholder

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
import com.evvitia.notch.ui.main.exploration.ExplorationAdapter
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.DateUtils

class WallpaperViewHolder(val binding: ListItemExplorationWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The listener type is the adapter, so the layout's click expressions call back into
     * ExplorationAdapter.
     */
    fun bind(item: Exploration, listener: ExplorationAdapter) {
        binding.exploration = item
        binding.listener = listener
        convertView(item)
    }

    private fun convertView(item: Exploration) {
        val cardView = arrayOf(binding.cvImage0, binding.cvImage1, binding.cvImage2, binding.cvImage3, binding.cvImage4, binding.cvImage5)
        val imageViews = arrayOf(binding.ivImage0, binding.ivImage1, binding.ivImage2, binding.ivImage3, binding.ivImage4, binding.ivImage5)
        val tvContentList = arrayOf(binding.tvContent0, binding.tvContent1, binding.tvContent2,
                binding.tvContent3, binding.tvContent4, binding.tvContent5)
        val tvDayArray = arrayOf(binding.tvDay0, binding.tvDay1, binding.tvDay2,
                binding.tvDay3, binding.tvDay4, binding.tvDay5)
        val tvMonthArray = arrayOf(binding.tvMonthYear0, binding.tvMonthYear1, binding.tvMonthYear2,
                binding.tvMonthYear3, binding.tvMonthYear4, binding.tvMonthYear5)
        val dateLineArray = arrayOf(binding.dateLine0, binding.dateLine1, binding.dateLine2,
                binding.dateLine3, binding.dateLine4, binding.dateLine5)

        // All six indexes are visited on every call, so nothing from an earlier item survives
        // recycling. For example, 6 or more pictures show every slot, while an empty list hides
        // all six.
        for (i in 5 downTo 0) {
            if (item.pictures.size > i) {
                tvContentList[i].visibility = View.VISIBLE
                tvDayArray[i].visibility = View.VISIBLE
                tvMonthArray[i].visibility = View.VISIBLE
                cardView[i].visibility = View.VISIBLE
                dateLineArray[i].visibility = View.VISIBLE

                // The placeholder is fetched through ContextCompat, and the final argument is
                // passed as null.
                DataBindingAdapter.bindUrl2ImageView(imageViews[i], item.pictures[i].pic,
                        ContextCompat.getDrawable(binding.root.context, R.drawable.bg_wallpaper_list_item), null)

                tvContentList[i].text = item.pictures[i].topicTitle
                // The day and month-year texts are both derived from the picture's publishAt
                // value.
                tvDayArray[i].text = DateUtils.getDateFromUnixTime(item.pictures[i].publishAt)
                tvMonthArray[i].text = DateUtils.getMonthFromUnixTime(item.pictures[i].publishAt)

            } else {
                // Hidden slots collapse with GONE; their image views keep whatever they last
                // loaded but are not made visible here.
                tvContentList[i].visibility = View.GONE
                tvDayArray[i].visibility = View.GONE
                tvMonthArray[i].visibility = View.GONE
                cardView[i].visibility = View.GONE
                dateLineArray[i].visibility = View.GONE
            }
        }
    }

    companion object {
        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): WallpaperViewHolder {
            // The row is inflated unattached for RecyclerView to add, and setting lifecycleOwner
            // ties LiveData observation in the binding to that owner.
            val binding = DataBindingUtil.inflate<ListItemExplorationWallpaperBinding>(
                    LayoutInflater.from(viewParent.context), R.layout.list_item_exploration_wallpaper,
                    viewParent, false)
            binding.lifecycleOwner = lifecycleOwner
            return WallpaperViewHolder(binding)
        }
    }
}
