package com.evvitia.notch.utilities

import java.security.MessageDigest

object MD5Util {
    /**
     * Lowercase hex MD5 of the UTF-8 bytes of [text].
     */
    fun encode(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                    .joinToString("") { String.format("%02x", it) }
}
