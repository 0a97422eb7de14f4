/*
 * Request body whose two optional option strings go under the JSON keys 1 and 2. Both are null by
 * default.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName

class PraiseMobOptionRequestModel {

    @SerializedName("1")
    var praisedOptions: String? = null

    @SerializedName("2")
    var dispraisedOptions: String? = null

}
