/*
 * Room row and Gson model for an opened document, keyed by guest token. SerializedName sets only
 * JSON keys, while Room columns take the property names. The DAO queries depend on that match for
 * email, guestToken and host.
 */
package com.elrotra.cygnatureesign.data.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elrotra.cygnatureesign.utils.extensions.DateTimeExtensions
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Entity(tableName = DocumentEntity.TABLE_NAME)
data class DocumentEntity(
    @SerializedName(DOCUMENT_NAME) var documentName: String? = "",
    @PrimaryKey
    @SerializedName(GUEST_TOKEN) var guestToken: String = "",
    @SerializedName(EMAIL) var email: String? = "",
    @SerializedName(LAST_OPENED) var lastOpenedDate: Long = 0L,
    @SerializedName(HOST) var host: String = ""
) {
    /**
     * Ignored by Room, so it is never stored; it formats lastOpenedDate and upper-cases the result
     * in the default locale.
     */
    @get:Ignore
    val lastOpenedDateTime: String
        get() = DateTimeExtensions.formatDateTime(lastOpenedDate).toUpperCase(Locale.getDefault())

    companion object {
        const val TABLE_NAME = "documents"
        const val DOCUMENT_NAME = "document_name"
        const val EMAIL = "email"
        const val GUEST_TOKEN = "guestToken"
        const val LAST_OPENED = "last_opened"
        const val HOST = "host"
    }
}
