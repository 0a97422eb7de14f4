/*
 * Maps a push JSON payload into a target type, a target URL and a nested post reference through
 * Gson, with SerializedName binding the snake_case keys.
 */
package com.evvitia.notch.model

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.controllers.GsonManager

class PushObject(@SerializedName("push_target") val pushTarget: Int,
                 @SerializedName("target_url") val targetUrl: String,
                 val post: PushObjectPost
) {

    data class PushObjectPost(val id: Int,
                              @SerializedName("show_type") val showType: Int
    ) {
        companion object {
            /**
             * Parses JSON that holds only the post part.
             */
            fun obtain(json: String): PushObjectPost = GsonManager.getInstance().fromJson(json,PushObjectPost::class.java)
        }
    }

    companion object {
        fun obtain(json: String): PushObject = GsonManager.getInstance().fromJson(json, PushObject::class.java)
    }
}
