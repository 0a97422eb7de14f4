/*
 * Holds the count read from the unread_feedback_count JSON key.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName

data class UnReadMsgCountResponseModel(@SerializedName("unread_feedback_count") val count: Int)
