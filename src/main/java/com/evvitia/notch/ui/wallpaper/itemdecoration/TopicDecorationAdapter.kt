/*
 * Sets out what a list adapter supplies for topic decoration: whether a position has a header,
 * footer, placeholder or divider, the topic id used as a cache key, and the creation and binding
 * of header and footer holders.
 */
package com.evvitia.notch.ui.wallpaper.itemdecoration

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

interface TopicDecorationAdapter<VH: RecyclerView.ViewHolder> {
    fun hasHeader(wrapperAdapterPosition: Int): Boolean

    fun hasFooter(wrapperAdapterPosition: Int): Boolean

    fun onCreateTopicHeaderViewHolder(parent: ViewGroup): VH

    fun onBindTopicHeaderViewHolder(holder: VH, wrapperAdapterPosition: Int)

    fun onCreateTopicFooterViewHolder(parent: ViewGroup): VH

    fun onBindTopicFooterViewHolder(holder: VH, wrapperAdapterPosition: Int)

    fun isPlaceHolder(wrapperAdapterPosition: Int): Boolean

    fun getTopicId(wrapperAdapterPosition: Int): Long

    fun needDivideLine(wrapperAdapterPosition: Int): Boolean
}
