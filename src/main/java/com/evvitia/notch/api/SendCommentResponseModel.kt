/*
 * Reply to sending a comment: the created Comment plus an optional V3Meta, which defaults to null.
 */
package com.evvitia.notch.api

import com.evvitia.notch.model.Comment

class SendCommentResponseModel : BaseResponse{

    val comment: Comment
    val meta: V3Meta?

    constructor(comment: Comment, meta: V3Meta? = null) {
        this.comment = comment
        this.meta = meta
    }
}
