/*
 * List of Notch entries with Meta pagination and the inherited status field.
 */
package com.evvitia.notch.api

import com.evvitia.notch.model.Notch

class NotchResponseModel(val notches: List<Notch>, val meta: Meta) : BaseResponse()
