/*
 * Gson-parsed vote display data: the show_pic string and a multi flag.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName

class VoteShowInfo(
    @SerializedName("show_pic") val showPic: String,
    val multi: Boolean
)
