/*
 * Carries a single show_pic string read from the JSON show_pic key.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName

class MobShowInfo(@SerializedName("show_pic") val showPic: String)
