/*
 * Formats server unix-second timestamps as strings in the device's default locale and time zone,
 * and compares two dates by calendar day. Each call builds its own SimpleDateFormat, which is not
 * thread safe, so no formatter is shared between callers.
 */
package com.evvitia.notch.utilities

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times from the server are unix seconds.
 */
object DateUtils {
    /** Day of the month, e.g. "07". */
    @JvmStatic
    fun getDateFromUnixTime(unixTime: Long): String = format("dd", unixTime)

    /** Month, e.g. "12月". */
    @JvmStatic
    fun getMonthFromUnixTime(unixTime: Long): String = format("M月", unixTime)

    @JvmStatic
    fun getDateTimeFromUnixTime(unixTime: Long): String = format("yyyy-MM-dd HH:mm", unixTime)

    @JvmStatic
    fun isSameDate(date1: Date, date2: Date): Boolean {
        val c1 = Calendar.getInstance().apply { time = date1 }
        val c2 = Calendar.getInstance().apply { time = date2 }
        // Day-of-year alone is not enough: the first of January of any two years is day 1 in both,
        // so the years must match as well.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Seconds times 1000 give the milliseconds Date expects; for example, 60 becomes 60000.
     */
    private fun format(pattern: String, unixTime: Long) =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(unixTime * 1000))
}
