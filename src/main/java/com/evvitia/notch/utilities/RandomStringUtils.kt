/*
 * Builds a string of count random decimal digits, each 0 to 9, from one shared Random.
 */
package com.evvitia.notch.utilities

import java.util.Random

object RandomStringUtils {
    private val random = Random()

    fun randomNumeric(count: Int): String {
        val builder = StringBuilder(count)
        repeat(count) { builder.append(random.nextInt(10)) }
        return builder.toString()
    }
}
