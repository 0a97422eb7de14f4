/*
 * Gson model for a response carrying one author_info object as AuthorInfo.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.AuthorInfo

data class AuthorResponseModel(
        @SerializedName("author_info") val authorInfo: AuthorInfo
)
