/*
 * Gson adapter that turns a JSON boolean, number or string into a nullable Boolean, and writes
 * values back as plain JSON booleans or null. read looks at the next token without consuming it,
 * picks one branch and then consumes exactly one value.
 */
package com.elrotra.cygnatureesign.data.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

/**
 * Reads booleans that may also arrive as numbers (non-zero is true) or as the string "1".
 */
class BooleanAdapter : TypeAdapter<Boolean>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Boolean? {
        when (reader.peek()) {
            JsonToken.BOOLEAN -> return reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                return null
            }

            // nextInt accepts only whole numbers, so 5 reads as true and 0 as false, while 1.5
            // makes nextInt throw instead of returning a value.
            JsonToken.NUMBER -> return reader.nextInt() != 0
            // Only the text "1" gives true, so "0", "yes" or "true" in quotes all read as false.
            JsonToken.STRING -> return (reader.nextString()).equals("1", ignoreCase = true)
            // Nothing has been consumed at this point, so the second peek reports the same token
            // in the message.
            JsonToken.BEGIN_ARRAY, JsonToken.END_ARRAY, JsonToken.BEGIN_OBJECT, JsonToken.END_OBJECT, JsonToken.NAME, JsonToken.END_DOCUMENT -> throw IllegalStateException(
                "Expected BOOLEAN or NUMBER but was " + reader.peek()
            )

            else -> throw IllegalStateException(
                "Expected BOOLEAN or NUMBER but was " + reader.peek()
            )
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: Boolean?) {
        if (value == null) {
            // A null writer makes both branches do nothing.
            out?.nullValue()
        } else {
            out?.value(value)
        }
    }
}
