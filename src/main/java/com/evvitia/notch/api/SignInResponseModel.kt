/*
 * Sign-in reply with a message, an optional User and the first_login flag, which the constructor
 * sets to false when it is omitted.
 */
package com.evvitia.notch.api

import com.google.gson.annotations.SerializedName
import com.evvitia.notch.model.User

class SignInResponseModel : BaseResponse {

    val msg: String
    @SerializedName("first_login")
    val firstLogin: Boolean
    val user: User?


    constructor(msg: String, firstLogin: Boolean = false, user: User?){
        this.msg = msg
        this.firstLogin = firstLogin
        this.user = user
    }

}
