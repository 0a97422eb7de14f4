/*
 * The three phases of a request, held in NetworkState.status.
 */
package com.evvitia.notch.repository

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
