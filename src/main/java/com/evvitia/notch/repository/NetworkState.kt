/*
 * Describes a request as a Status plus an optional message and extra payload; the private
 * constructor limits creation to the constants and factories below.
 */
package com.evvitia.notch.repository

data class NetworkState private constructor(val status: Status,
                        val msg: String? = null,
                        val extra: Any? = null) {
    companion object {
        /**
         * Being a data class, LOADED equals loaded() called with no extra.
         */
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)

        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
        fun loading(extra: Any? = null) = NetworkState(Status.RUNNING, null, extra)
        fun loaded(extra: Any? = null) = NetworkState(Status.SUCCESS, null, extra)
    }
}
