/*
 * Gson-parsed exploration page with optional banners; the tags array is read through
 * TagListTypeAdapter instead of Gson's default list handling.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.Banner
import com.evvitia.notch.model.Tag

class V3ExplorationResponseModel(
    @SerializedName("last_key") val lastKey: Int,
    @SerializedName("has_more") val hasMore: Boolean,
    val banners: List<Banner>?,
    @JsonAdapter(TagListTypeAdapter::class) val tags: List<Tag>
)
