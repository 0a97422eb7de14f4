/*
 * Binds an Exploration to a list row with six fixed picture slots, each made of a card, an image,
 * a title, a day label, a month-year label and a date line. The adapter gets a holder from create
 * and then calls bind for each position. bind stores the item and listener on the binding, and
 * convertView then fills the slots by index from the item's pictures list. Slots with no picture
 * are hidden, and pictures past the sixth are never shown.
 */
package com.evvitia.notch.ui.main.exploration.viewholder

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemExplorationGifBinding
import com.evvitia.notch.model.Exploration
import com.evvitia.notch.ui.main.exploration.ExplorationAdapter
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.DateUtils

class GifViewHolder(val binding: ListItemExplorationGifBinding): RecyclerView.ViewHolder(binding.root) {
    /**
     * The binding variables are set before the slots are filled by hand; the listener passed in is
     * the ExplorationAdapter itself.
     */
    fun bind(item: Exploration, listener: ExplorationAdapter) {
        binding.exploration = item
        binding.listener = listener
        convertView(item)
    }

    private fun convertView(item: Exploration) {
        val imageViewList = arrayListOf(binding.ivImage0, binding.ivImage1, binding.ivImage2,
                binding.ivImage3, binding.ivImage4, binding.ivImage5)

        val contentTextViewList = arrayListOf(binding.tvContent0, binding.tvContent1, binding.tvContent2,
                binding.tvContent3, binding.tvContent4, binding.tvContent5)

        val dayTextViewList = arrayListOf(binding.tvDay0, binding.tvDay1, binding.tvDay2,
                binding.tvDay3, binding.tvDay4, binding.tvDay5)

        val monthYearTextViewList = arrayListOf(binding.tvMonthYear0, binding.tvMonthYear1, binding.tvMonthYear2,
                binding.tvMonthYear3, binding.tvMonthYear4, binding.tvMonthYear5)

        val cardViews = arrayOf(binding.cvImage0, binding.cvImage1, binding.cvImage2, binding.cvImage3, binding.cvImage4, binding.cvImage5)
        val dateLines = arrayOf(binding.dateLine0, binding.dateLine1, binding.dateLine2, binding.dateLine3, binding.dateLine4, binding.dateLine5)
        // Every slot gets an explicit visibility on each bind, because a recycled holder still
        // shows the previous item's slots. With 3 pictures, i = 5, 4 and 3 fail size > i and are
        // hidden, while 2, 1 and 0 are shown and filled.
        for (i in 5 downTo 0) {
            if (item.pictures.size > i) {
                contentTextViewList[i].visibility = View.VISIBLE
                dayTextViewList[i].visibility = View.VISIBLE
                monthYearTextViewList[i].visibility = View.VISIBLE
                cardViews[i].visibility = View.VISIBLE
                dateLines[i].visibility = View.VISIBLE

                // Loads the picture URL into the slot's image, using the square placeholder
                // drawable; the last argument is passed as null.
                DataBindingAdapter.bindUrl2ImageView(imageViewList[i], item.pictures[i].pic,
                        binding.root.context.getDrawable(R.drawable.ic_placeholder_square), null)

                contentTextViewList[i].text = item.pictures[i].topicTitle
                // Both date labels come from the same publishAt value, split between the two
                // DateUtils helpers.
                dayTextViewList[i].text = DateUtils.getDateFromUnixTime(item.pictures[i].publishAt)
                monthYearTextViewList[i].text = DateUtils.getMonthFromUnixTime(item.pictures[i].publishAt)
            } else {
                // GONE rather than INVISIBLE, so empty slots take no layout space; the slot's
                // image view itself is not toggled here.
                contentTextViewList[i].visibility = View.GONE
                dayTextViewList[i].visibility = View.GONE
                monthYearTextViewList[i].visibility = View.GONE
                cardViews[i].visibility = View.GONE
                dateLines[i].visibility = View.GONE
            }
        }
    }

    companion object {
        fun create(viewParent: ViewGroup, lifecycleOwner: LifecycleOwner): GifViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; the lifecycle
            // owner lets the binding observe LiveData against that owner.
            val binding = DataBindingUtil.inflate<ListItemExplorationGifBinding>(
                LayoutInflater.from(viewParent.context), R.layout.list_item_exploration_gif,
                viewParent, false)
            binding.lifecycleOwner = lifecycleOwner
            return GifViewHolder(binding)
        }
    }
}
