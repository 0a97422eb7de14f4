/*
 * Holds a user's profile, social-account binding flags and token data, which Gson fills from
 * snake_case JSON keys through @SerializedName.
 */
package com.evvitia.notch.model

import com.google.gson.annotations.SerializedName

/**
 * Only pic is declared nullable, and the fields are var, so they can be changed after
 * construction.
 */
data class User(
    @SerializedName("user_id") var userId: Int,
    var username: String,
    var description: String,
    @SerializedName("face_pic") var facePic: String,
    var phone: String,
    @SerializedName("weibo_status") var weiboStatus: Boolean,
    @SerializedName("qq_status") var qqStatus: Boolean,
    @SerializedName("wechat_status") var wechatStatus: Boolean,
    @SerializedName("access_token") var accessToken: String,
    @SerializedName("refresh_token") var refreshToken: String,
    @SerializedName("expires_at") var expiresAt: Int,
    var pic: String?
    )
