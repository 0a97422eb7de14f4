/*
 * Paging cursors: last_key and first_key as Long values, plus a has_more flag.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName

class Pagination(@SerializedName("last_key") val lastKey: Long,
                 @SerializedName("first_key") val firstKey: Long,
                 @SerializedName("has_more") val hasMore: Boolean)
