/*
 * Contract the topic decorations depend on: for each adapter position it says whether a header,
 * footer or placeholder applies, supplies the topic id that keys cached views, and creates and
 * binds header and footer holders.
 */
package com.evvitia.notch.ui.main.wallpaper.itemdecoration

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

interface TopicDecorationAdapter<VH : RecyclerView.ViewHolder>  {
    fun hasHeader(position: Int): Boolean

    fun hasFooter(position: Int): Boolean

    fun getTopicId(adapterPosition: Int): Long

    fun onCreateTopicHeaderViewHolder(parent: ViewGroup): VH

    fun onBindTopicHeaderViewHolder(holder: VH, position: Int)

    fun onCreateTopicFooterViewHolder(parent: ViewGroup): VH

    fun onBindTopicFooterViewHolder(holder: VH, position: Int)

    fun isPlaceHolder(position: Int): Boolean
}
