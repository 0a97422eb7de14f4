/*
 * One post, used both as the Gson model for the API and as a Room row keyed by id. SerializedName
 * maps the snake_case JSON keys onto the fields. The sequence field sits outside the constructor
 * and holds only local ordering.
 */
package com.evvitia.notch.model

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * praiseCount is the only constructor property declared var, so it is the only one that can be
 * changed in place on an instance.
 */
@Entity
class PostsBean(

        @PrimaryKey
        val id: Int,
        val title: String,
        val description: String,
        val author: String,
        @SerializedName("index_pic_width")
        val indexPicWidth: Int,
        @SerializedName("index_pic_height")
        val indexPicHeight: Int,
        @SerializedName("index_type")
        val indexType: Int,
        @SerializedName("show_type")
        val showType: Int,
        @SerializedName("praise_count")
        var praiseCount: Int,
        @SerializedName("comment_count")
        val commentCount: Int,
        @SerializedName("index_pic")
        val indexPic: String,
        @SerializedName("published_at")
        val publishedAt: Long,
        @SerializedName("share_url")
        val shareUrl: String
) {

    // Position of the post in the local feed, 0 is the newest
    var sequence: Int =  0

}
