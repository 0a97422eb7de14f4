/*
 * Gson-parsed page of authors; first_key, last_key and has_more map onto the paging fields.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName

data class V3AuthorsResponseModel(
    @SerializedName("first_key") val firstKey: Long,
    @SerializedName("last_key") val lastKey: Long,
    @SerializedName("has_more") val hasMore: Boolean,
    val authors: List<AuthorResponseModel>
)
