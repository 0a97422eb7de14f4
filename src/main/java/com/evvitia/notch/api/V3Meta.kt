/*
 * Status code and message, plus a named status for a missing post.
 */
package com.evvitia.notch.api

class V3Meta(
    val status: Int,
    val msg: String
) {
    companion object {
        /**
         * 文章不存在
         */
        const val STATUS_POST_NOT_FOUND = 10001
    }
}
