/*
 * Formats the default time zone's current offset from UTC, daylight saving included, as signed
 * hours and minutes; an offset of -210 minutes gives -03:30.
 */
package com.elrotra.cygnatureesign.utils

import java.util.TimeZone

object CalendarUtils {
    /** This device's offset from UTC now, as `+05:30`. */
    fun getTimeZoneOffSet(): String? {
        val minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
        val sign = if (minutes < 0) "-" else "+"
        return String.format("%s%02d:%02d", sign, Math.abs(minutes) / 60, Math.abs(minutes) % 60)
    }
}
