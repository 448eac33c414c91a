/*
 * Checks that the app's Gson writes a Date with a 24-hour time and reads that text back to an
 * equal Date.
 */
package com.elrotra.cygnatureesign

import com.elrotra.cygnatureesign.di.provideGson
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** Dates as the app's Gson writes and reads them. */
class DateConverterTest {
    @Test
    fun anAfternoonTimeKeepsItsHour() {
        val gson = provideGson()
        // Milliseconds are cleared because the text keeps none; otherwise the parsed Date could
        // not be equal.
        val date = Calendar.getInstance().apply { set(2025, 0, 20, 15, 30, 0); set(Calendar.MILLISECOND, 0) }.time
        assertEquals("\"2025-01-20 15:30:00\"", gson.toJson(date))
        assertEquals(date, gson.fromJson("\"2025-01-20 15:30:00\"", Date::class.java))
    }
}
