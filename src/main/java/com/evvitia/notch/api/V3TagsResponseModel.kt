/*
 * Gson-parsed page of tags that uses the shared first_key, last_key and has_more paging keys.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.Tag

class V3TagsResponseModel(
    @SerializedName("first_key") val firstKey: Long,
    @SerializedName("last_key") val lastKey: Long,
    @SerializedName("has_more") val hasMore: Boolean,
    val tags: List<Tag>
)
