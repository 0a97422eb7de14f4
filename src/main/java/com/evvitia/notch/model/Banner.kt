package com.evvitia.notch.model

/**
 * A banner of the recommended feed and of the explore tab; a tap opens [url].
 */
data class Banner(val pic: String?, val url: String)
