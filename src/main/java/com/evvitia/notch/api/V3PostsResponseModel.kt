/*
 * Gson-parsed page of feeds that uses the same snake_case paging keys as the other list responses.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.Banner
import com.evvitia.notch.model.Feed

class V3PostsResponseModel(
    @SerializedName("first_key") val firstKey: Long,
    @SerializedName("last_key") val lastKey: Long,
    @SerializedName("has_more") val hasMore: Boolean,
    val banners: List<Banner>?,
    @JsonAdapter(FeedListTypeAdapter::class) val feeds: List<Feed>
)
