/*
 * Page of MobOption entries, with last_key and has_more mapped from snake_case JSON keys through
 * SerializedName.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.MobOption

class MobOptionsResponseModel(@SerializedName("last_key") val lastKey: Int,
                              @SerializedName("has_more") val hasMore: Boolean,
                              val options: List<MobOption>)
