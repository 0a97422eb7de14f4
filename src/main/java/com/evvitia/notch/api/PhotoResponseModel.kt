/*
 * Response for one photo post: the V3Post, its Photo list, show_info display data, and related
 * Feed entries read from the post_relateds key.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.Feed
import com.evvitia.notch.model.Photo
import com.evvitia.notch.model.ShowInfo
import com.evvitia.notch.model.V3Post

class PhotoResponseModel(val post: V3Post,
                         val photos: List<Photo>,
                         @SerializedName("show_info") val showInfo: ShowInfo,
                         @SerializedName("post_relateds") val postRelateds: List<Feed>
)
