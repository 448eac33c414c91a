/*
 * Gson serializer and deserializer that turns Date into "yyyy-MM-dd HH:mm:ss" text and back,
 * sharing one formatter for both directions.
 */
package com.elrotra.cygnatureesign.data.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateConverter : JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * The default locale and time zone apply, so both ends of the exchange must assume the same
     * zone.
     */
    private val formatter = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.getDefault()
    )

    override fun serialize(
        src: Date?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(formatter.format(src) ?: "")
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Date {
        // SimpleDateFormat.parse throws ParseException when the text does not match the pattern.
        return formatter.parse(json?.asString)
    }
}
