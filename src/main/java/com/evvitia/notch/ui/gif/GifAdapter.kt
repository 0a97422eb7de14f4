/*
 * Extends the shared topic adapter for GIF pictures. It alternates left and right item layouts
 * within each topic. It also gives the bound item layouts visibility helpers that show a topic
 * header on a topic's first picture and a divider after its last.
 */
package com.evvitia.notch.ui.gif

import android.arch.lifecycle.LifecycleOwner
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.topicbase.TopicBaseAdapter
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel
import com.evvitia.notch.utilities.PictureUtil

class GifAdapter(viewModel: TopicBaseViewModel, lifecycleOwner: LifecycleOwner) :
        TopicBaseAdapter(viewModel, lifecycleOwner) {

    override fun getLayoutIdForPosition(position: Int): Int {
        // The parity of the picture's index inside its topic picks the side, e.g. index 0 goes
        // left, 1 right and 2 left again; the else branch catches a negative remainder.
        return when (PictureUtil.picturePositionInTheSameTopic(currentList, position) % 2) {
            0 -> R.layout.list_item_gif_left
            1 -> R.layout.list_item_gif_right
            else -> R.layout.list_item_gif_left
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (holder is DefaultViewHolder) {
            // binds this adapter into the item layout
            holder.binding.setVariable(4, this)
        }
        return holder
    }

    // The header shows on the first picture of each topic
    fun itemHeaderVisible(gif: Picture?): Int {
        if (gif == null) return View.GONE
        // indexOf compares with equals, so a picture not in the list, or a null list, gives -1 and
        // ends at GONE.
        val pos = currentList?.indexOf(gif) ?: -1
        if (pos == 0) return View.VISIBLE
        if (pos > 0) {
            val picture = currentList?.get(pos - 1) ?: return View.VISIBLE
            if (picture.topic?.id != gif.topic?.id) return View.VISIBLE
        }
        return View.GONE
    }

    // The divider shows after the last picture of each topic
    fun itemDividerVisible(gif: Picture?): Int {
        if (gif == null) return View.GONE
        val pos = currentList?.indexOf(gif) ?: -1
        return if (pos <= -1) View.GONE
        else if (pos == itemCount - 1) View.INVISIBLE
        else if (pos < itemCount - 1) {
            val picture = currentList?.get(pos + 1)
            if (picture?.topic?.id != gif.topic?.id) View.VISIBLE
            else View.GONE
        } else View.GONE
    }

}
