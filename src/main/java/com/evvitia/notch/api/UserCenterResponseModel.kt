/*
 * User center reply with a message and an optional User, both mutable after construction.
 */
package com.evvitia.notch.api

import com.evvitia.notch.model.User

class UserCenterResponseModel : BaseResponse{
    var msg: String
    var user: User?

    constructor(msg: String, user: User?) {
        this.msg = msg
        this.user = user
    }
}
