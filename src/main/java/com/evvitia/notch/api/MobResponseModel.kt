/*
 * Pairs a V3Post with its show_info block, mapped from the snake_case key.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.V3Post

class MobResponseModel(val post: V3Post,
                       @SerializedName("show_info") val showInfo: MobShowInfo
)
