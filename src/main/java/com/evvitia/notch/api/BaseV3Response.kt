/*
 * Generic wrapper pairing a required V3Meta with a nullable typed response payload.
 */
package com.evvitia.notch.api

class BaseV3Response<T> {

    lateinit var meta: V3Meta
    var response: T? = null
}
