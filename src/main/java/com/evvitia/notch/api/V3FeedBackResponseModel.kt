/*
 * Gson-parsed page of feedback entries, with the snake_case paging keys and the feedback_contents
 * array mapped onto Kotlin properties.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.FeedBackEntity

data class V3FeedBackResponseModel(
    @SerializedName("first_key") val firstKey: Long,
    @SerializedName("last_key") val lastKey: Long,
    @SerializedName("has_more") val hasMore: Boolean,
    @SerializedName("feedback_contents") val feedbackContents: List<FeedBackEntity>
)
