/*
 * Formats epoch milliseconds and calendar fields as strings through SimpleDateFormat instances
 * built with Locale.US, so the output does not follow the device language. Only
 * formatMillisUtcDate fixes the zone; the other methods use the device default zone.
 */
package com.telrofen.welcome_sdk.commons.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    @JvmStatic
    fun formatMillis(timeMillis: Long): String {
        return createUsFormat("").format(Date(timeMillis))
    }

    @JvmStatic
    fun formatMillisLowerCase(timeMillis: Long): String {
        return createUsFormat("").format(Date(timeMillis)).lowercase()
    }

    @JvmStatic
    fun formatMillisUtcDate(timeMillis: Long): String {
        return createZonedFormat("yyyy-MM-dd", "UTC").format(Date(timeMillis))
    }

    @JvmStatic
    fun formatCalendarDate(year: Int, month: Int, day: Int): String {
        return createUsFormat("yyyy-MM-dd").format(GregorianCalendar(year, month, day).time)
    }

    @JvmStatic
    fun getYear(timeMillis: Long): Int {
        return createUsFormat("yyyy").format(Date(timeMillis)).toInt()
    }

    /**
     * An unknown zone ID falls back to GMT through TimeZone.getTimeZone rather than failing.
     */
    fun createZonedFormat(pattern: String, zoneId: String): SimpleDateFormat {
        return createUsFormat(pattern).apply { timeZone = TimeZone.getTimeZone(zoneId) }
    }

    /**
     * A new instance is built on each call, since SimpleDateFormat is not safe to share across
     * threads.
     */
    private fun createUsFormat(pattern: String): SimpleDateFormat {
        return SimpleDateFormat(pattern, Locale.US)
    }
}
