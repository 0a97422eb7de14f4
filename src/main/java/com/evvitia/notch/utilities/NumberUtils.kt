package com.evvitia.notch.utilities

import java.util.Locale

object NumberUtils {
    /**
     * Counts from ten thousand on are written in 万 units with one decimal, e.g. 12345 -> "1.2w".
     */
    @JvmStatic
    fun convertNumber(number: Int): String =
            if (number < 10000) number.toString()
            else String.format(Locale.US, "%.1fw", number / 1000 / 10f)
}
