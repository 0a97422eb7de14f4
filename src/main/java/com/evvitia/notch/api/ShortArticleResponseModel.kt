/*
 * Immutable response for a short article that pairs its V3Post with show info read from the
 * show_info key.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.ShowInfo
import com.evvitia.notch.model.V3Post

data class ShortArticleResponseModel(
    val post: V3Post,
    @SerializedName("show_info")
    val showInfo: ShowInfo
)
