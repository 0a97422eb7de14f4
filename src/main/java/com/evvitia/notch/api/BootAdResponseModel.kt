/*
 * Response model with a nullable boot_ad entry plus the inherited status.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.BootAd

class BootAdResponseModel(@SerializedName("boot_ad") val bootAd: BootAd?) : BaseResponse()
