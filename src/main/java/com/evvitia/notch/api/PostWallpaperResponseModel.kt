/*
 * Immutable response that pairs a V3Post with its long photos and show info, read from the
 * snake_case keys long_photos and show_info.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.Photo
import com.evvitia.notch.model.ShowInfo
import com.evvitia.notch.model.V3Post

data class PostWallpaperResponseModel(
    val post: V3Post,
    @SerializedName("long_photos")
    val longPhotos: List<Photo>,
    @SerializedName("show_info")
    val showInfo: ShowInfo
)
