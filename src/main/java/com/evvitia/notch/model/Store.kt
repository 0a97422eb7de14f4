/*
 * Parses store JSON with Gson into raw HTML, a list of image URLs and an HTML URL.
 */
package com.evvitia.notch.model

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.controllers.GsonManager

class Store(val html: String, @SerializedName("images_url") val imagesUrl: List<String>, @SerializedName("html_url") val htmlUrl: String) {
    companion object {
        fun obtain(json: String): Store = GsonManager.getInstance().fromJson(json, Store::class.java)
    }
}
