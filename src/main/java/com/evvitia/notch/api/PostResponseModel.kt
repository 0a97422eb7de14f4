/*
 * Response body that wraps one Post on top of BaseResponse.
 */
package com.evvitia.notch.api

import com.evvitia.notch.model.Post

class PostResponseModel : BaseResponse {

    val post: Post

    constructor(post: Post) {
        this.post = post
    }

}
