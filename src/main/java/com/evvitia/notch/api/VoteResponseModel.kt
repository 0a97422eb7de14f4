/*
 * Vote post response: the post passes to PostBaseResponseModel, with vote show info and options
 * alongside.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.V3Post

class VoteResponseModel(
    post: V3Post,
    @SerializedName("show_info") val showInfo: VoteShowInfo,
    val options: List<VoteOption>
) : PostBaseResponseModel(post)
