package com.evvitia.notch.model

import com.google.gson.annotations.SerializedName

/**
 * The author of a comment, and the user a reply answers.
 */
data class Author(val id: Int,
                  val username: String?,
                  @SerializedName("face_pic") val facePic: String?)
