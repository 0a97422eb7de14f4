/*
 * Holds one feedback record parsed by Gson, where SerializedName maps snake_case JSON keys such as
 * image_url onto camelCase properties.
 */
package com.evvitia.notch.model

import com.google.gson.annotations.SerializedName

data class FeedBackEntity(
    val id: Long,
    val content: String?,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("image_width") val imageWidth: Int,
    @SerializedName("image_height") val imageHeight: Int,
    @SerializedName("content_type") val contentType: String,
    @SerializedName("created_at") var createdAt: Long,
    @SerializedName("is_reply") val isReply: Boolean
)
