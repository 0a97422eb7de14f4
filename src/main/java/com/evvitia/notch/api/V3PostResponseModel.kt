/*
 * Single-post response: the post passes up to PostBaseResponseModel, while show info and related
 * feeds come from snake_case keys.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.Feed
import com.evvitia.notch.model.V3Post

class V3PostResponseModel(
    post: V3Post,
    @SerializedName("show_info") val showInfo: PostShowInfo,
    @SerializedName("post_relateds") val postRelateds: List<Feed>
) : PostBaseResponseModel(post)
