/*
 * Formats epoch milliseconds as date or date-time text and parses date text back, with a new
 * SimpleDateFormat on each call in the default locale.
 */
package com.elrotra.cygnatureesign.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeExtensions {
    private const val DATE_FORMAT = "MM/dd/yyyy"
    private const val DATE_TIME_FORMAT = "dd MMM yyyy, hh:mm a"

    fun formatDateTime(millis: Long): String =
        SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).format(Date(millis))

    fun Long.formatDate(): String = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(Date(this))

    /**
     * Text not in month/day/year form throws ParseException.
     */
    fun String.toDate(): Date = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(this)!!
}
