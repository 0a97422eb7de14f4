/*
 * Serializable base for response models, holding an integer status that defaults to zero.
 */
package com.evvitia.notch.api

import java.io.Serializable

open class BaseResponse : Serializable {

    var status: Int = 0
}
