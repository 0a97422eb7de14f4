/*
 * Comment page response: the comment list plus Meta pagination and the inherited status.
 */
package com.evvitia.notch.api

import com.evvitia.notch.model.Comment

data class GetCommentsResponseModel(
        val comments: List<Comment>,
        val meta: Meta
) : BaseResponse()
