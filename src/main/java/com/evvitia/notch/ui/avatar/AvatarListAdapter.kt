/*
 * Lays out avatar pictures in a two-column staggered grid grouped by topic and tells the topic
 * item decoration where headers, footers and dividers go. Every decision compares topic ids of
 * neighbouring items: needFullSpan makes the last item of an odd-sized group span both columns,
 * while hasHeader and hasFooter mark the items of a group's first and last rows.
 * trans2AdapterPosition adds LIST_HEADER_SIZE, which is 0, so wrapper and adapter positions are
 * equal. Items not yet loaded come back from getItem as null, and their null topic ids compare
 * equal to each other.
 */
package com.evvitia.notch.ui.avatar

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemDecorationFooterMainBinding
import com.evvitia.notch.databinding.ListItemDecorationHeaderMainBinding
import com.evvitia.notch.ui.topicbase.TopicBaseAdapter
import com.evvitia.notch.ui.topicbase.TopicBaseFragment
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel
import com.evvitia.notch.ui.wallpaper.itemdecoration.TopicDecorationAdapter

/**
 * adapter
 */
open class AvatarListAdapter(viewModel: TopicBaseViewModel, avatarFragment: TopicBaseFragment)
    : TopicBaseAdapter(viewModel, avatarFragment), TopicDecorationAdapter<RecyclerView.ViewHolder> {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        // The span is reassigned on every bind because a recycled view keeps the layout params of
        // its previous position.
        if (holder is DefaultViewHolder && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // 当需要占满时，设置StaggeredGridLayoutManager.LayoutParams的setFullSpan
            layoutParams.isFullSpan = needFullSpan(position)
        }
    }

    /**
     * Returns -1 when the item is not loaded or has no topic.
     */
    override fun getTopicId(wrapperAdapterPosition: Int): Long {
        val adapterPosition = trans2AdapterPosition(wrapperAdapterPosition)
        val item = getItem(adapterPosition)
        return item?.topic?.id?.toLong() ?: -1L
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.list_item_avatar
    }

    override fun onCreateTopicHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemDecorationHeaderMainBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_decoration_header_main,
                parent,
                false)
        return TopicHeaderViewHolder(binding)
    }

    override fun onBindTopicHeaderViewHolder(holder: RecyclerView.ViewHolder, wrapperAdapterPosition: Int) {
        val adapterPosition = trans2AdapterPosition(wrapperAdapterPosition)
        val item = getItem(adapterPosition)
        if (item != null) {
            (holder as TopicHeaderViewHolder).bind(item.topic)
        }
    }

    override fun onCreateTopicFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemDecorationFooterMainBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_decoration_footer_main,
                parent,
                false)
        return TopicFooterViewHolder(binding)
    }

    override fun onBindTopicFooterViewHolder(holder: RecyclerView.ViewHolder, wrapperAdapterPosition: Int) {
        val adapterPosition = trans2AdapterPosition(wrapperAdapterPosition)
        val item = getItem(adapterPosition)
        if (item != null) {
            (holder as TopicFooterViewHolder).bind(item.topic)
        }
    }

    override fun hasHeader(wrapperAdapterPosition: Int): Boolean {
        val adapterPosition = trans2AdapterPosition(wrapperAdapterPosition)
        if (isPlaceHolder(adapterPosition)) {
            return false
        }

        // headerPosition - LIST_HEADER_SIZE - 1就是前一条的位置
        val preAdapterPosition = adapterPosition - 1
        // headerPosition - LIST_HEADER_SIZE - 2就是前两条的位置
        val pre2AdapterPosition = adapterPosition - 2

        // The first two items get a header, as does any item whose topic differs from the one one
        // or two places before, since both cells of a group's first row carry it. Example with
        // A,A,A,B: positions 0 and 1 are true, 2 is false because both predecessors are A, and 3
        // is true because B differs.
        if (preAdapterPosition < 0 || pre2AdapterPosition < 0) {
            return true
        } else if (getItem(adapterPosition)?.topic?.id != getItem(preAdapterPosition)?.topic?.id) {
            return true
        } else if (getItem(adapterPosition)?.topic?.id != getItem(pre2AdapterPosition)?.topic?.id) {
            return true
        }
        return false
    }

    /**
     * True when the item is the last of its topic group and the group has an odd size: sameCount
     * counts the same-topic items directly before it, and an even count leaves this item alone in
     * its row. Example with A,A,A,B: at position 2 the next topic differs and sameCount is 2, so
     * it spans both columns; at position 3 there is no next item and sameCount is 0, so it spans
     * too.
     */
    private fun needFullSpan(position: Int): Boolean {
        // position + 1就是后一条的位置
        val nextAdapterPosition = position + 1
        // 如果存在后面一条记录
        val isNextDifferentTopic: Boolean = if (nextAdapterPosition <= itemCount - 1) {
            getItem(position)?.topic?.id != getItem(nextAdapterPosition)?.topic?.id
        } else {
            // 如果没有后一条记录直接返回true
            true
        }

        // 用于记录已经有的同类item的数量
        var sameCount = 0
        var currentPosition = position
        // 从当前位置的记录开始往前推荐展示的数量
        while (currentPosition >= 0) {
            val preAdapterPosition = currentPosition - 1
            if (preAdapterPosition < 0) {
                break
            } else if (getItem(currentPosition)?.topic?.id == getItem(preAdapterPosition)?.topic?.id) {
                sameCount++
                currentPosition--
            } else {
                break
            }
        }
        // 如果前面有偶数的同类item且后一条不同,那么当前的item以占满格子处理
        return sameCount % 2 == 0 && isNextDifferentTopic
    }

    override fun hasFooter(wrapperAdapterPosition: Int): Boolean {
        val adapterPosition = trans2AdapterPosition(wrapperAdapterPosition)
        if (isPlaceHolder(adapterPosition)) {
            return false
        }
        // headerPosition - LIST_HEADER_SIZE + 1就是下一条的位置
        val nextAdapterPosition = adapterPosition + 1
        // headerPosition - LIST_HEADER_SIZE + 2就是下两条的位置
        val next2AdapterPosition = adapterPosition + 2

        // When the next item spans the full width, this item ends its row, so it gets a footer
        // only if the next item starts another topic. Otherwise an item in the last two positions
        // gets one, and so does any item whose topic differs from either of the next two. Example
        // with A,A,B: position 0 gets one because position 2 is B, and position 1 because the
        // full-span B differs.
        if (nextAdapterPosition <= itemCount - 1 && needFullSpan(nextAdapterPosition)) {
            return getItem(adapterPosition)?.topic?.id != getItem(nextAdapterPosition)?.topic?.id
        } else if (nextAdapterPosition > itemCount - 1 || next2AdapterPosition > itemCount - 1) {
            return true
        } else if (getItem(adapterPosition)?.topic?.id != getItem(nextAdapterPosition)?.topic?.id) {
            return true
        } else if (getItem(adapterPosition)?.topic?.id != getItem(next2AdapterPosition)?.topic?.id) {
            return true
        }
        return false
    }

    override fun isPlaceHolder(wrapperAdapterPosition: Int): Boolean {
        val adapterPosition = trans2AdapterPosition(wrapperAdapterPosition)
        // Positions past the last item hold no picture.
        return adapterPosition > itemCount - 1
    }

    /**
     * No divider after the items of the final row: the last item, and the one before it unless
     * the last item spans both columns alone.
     */
    override fun needDivideLine(wrapperAdapterPosition: Int): Boolean {
        val adapterPosition = trans2AdapterPosition(wrapperAdapterPosition)
        when {
            isPlaceHolder(adapterPosition) -> return false
            adapterPosition == itemCount - 1 -> return false
            // Example with A,A,A: the last item at 2 spans alone, so position 1 sits in the row
            // above and keeps its divider.
            adapterPosition == itemCount - 2 && !needFullSpan(itemCount - 1) -> return false
            else -> return true
        }
    }

    private fun trans2AdapterPosition(wrapperAdapterPosition: Int): Int {
        return wrapperAdapterPosition + LIST_HEADER_SIZE
    }

    companion object {

        // 头部的数量
        private const val LIST_HEADER_SIZE = 0
    }
}
