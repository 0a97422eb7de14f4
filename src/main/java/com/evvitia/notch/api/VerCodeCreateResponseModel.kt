/*
 * VerCodeCreate reply: the BaseResponse fields plus one msg string.
 */
package com.evvitia.notch.api

class VerCodeCreateResponseModel(val msg: String) : BaseResponse()
