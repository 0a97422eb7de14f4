/*
 * Holds the three ImageViews of one grid item, found by id once when the holder is created so that
 * binding does not search the view tree again.
 */
package com.evvitia.notch.widget.gallery

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.evvitia.notch.R

class NineGridImageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = itemView.findViewById(R.id.media)
    val deleteBtn: ImageView = itemView.findViewById(R.id.delete_btn)
    val videoPlayBtn: ImageView = itemView.findViewById(R.id.video_play)
}
