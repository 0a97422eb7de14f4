/*
 * Holds a post's display data: a body string, lists of js, css and image entries, and a show
 * picture.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName

class PostShowInfo {

    val body: String
    val js: List<String>
    val css: List<String>
    val image: List<String>
    /**
     * Read from the show_pic JSON key.
     */
    @SerializedName("show_pic")
    val showPic: String

    constructor(body: String, js: List<String>, css: List<String>, image: List<String>, showPic: String) {
        this.body = body
        this.js = js
        this.css = css
        this.image = image
        this.showPic = showPic
    }

}
