/*
 * Gson-parsed reply to sending feedback, carrying only the feedback_contents list.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.FeedBackEntity

data class V3FeedBackSendResponseModel(
    @SerializedName("feedback_contents") val feedbackContents: List<FeedBackEntity>
)
