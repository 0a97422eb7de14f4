/*
 * Video detail response bundling the post, its video, show info and related feeds; unlike
 * V3PostResponseModel, the post is a property of this class.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.Feed
import com.evvitia.notch.model.ShowInfo
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.model.Video

class VideoResponseModel(
    val post: V3Post,
    val video: Video,
    @SerializedName("show_info") val showInfo: ShowInfo,
    @SerializedName("post_relateds") val postRelateds: List<Feed>
)
