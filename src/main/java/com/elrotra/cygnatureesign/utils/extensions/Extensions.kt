package com.elrotra.cygnatureesign.utils.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** documentRole of a participant who signs; 2 is an observer. */
const val DOCUMENT_ROLE_SIGNER = 1

fun isSigner(documentRole: Int?): Boolean = documentRole == DOCUMENT_ROLE_SIGNER

fun String.isValidJson(): Boolean = try {
    if (trimStart().startsWith("[")) JSONArray(this) else JSONObject(this)
    true
} catch (e: JSONException) {
    false
}

/** The JSON indented by [indent] spaces, or the text as it is when it is no JSON. */
fun String.formatJson(indent: Int): String = try {
    if (trimStart().startsWith("[")) JSONArray(this).toString(indent) else JSONObject(this).toString(indent)
} catch (e: JSONException) {
    this
}

/**
 * The radius in metres, for a radius type of 1 (metres), 2 (kilometres) or 3 (miles); null, no
 * limit, for any other type.
 */
fun Double.findDistanceInMeters(type: Int?): Double? = when (type) {
    1 -> this
    2 -> this * 1000
    3 -> this * 1609.344
    else -> null
}

fun String.convertToBoolean(): Boolean = equals("true", ignoreCase = true)

fun Bitmap.toBase64(): String {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

/** Decodes base64 image data, with or without a `data:image/…;base64,` prefix. */
fun String.toBitmap(): Bitmap? = try {
    val bytes = Base64.decode(substringAfter("base64,"), Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
} catch (e: IllegalArgumentException) {
    null
}

fun Any?.isNull(): Boolean = this == null

/** The first letter of each word, e.g. "Ann Lee" gives "AL". */
fun String?.getInitials(): String =
    orEmpty().split(" ").filter { it.isNotBlank() }.joinToString("") { it.first().uppercase() }
