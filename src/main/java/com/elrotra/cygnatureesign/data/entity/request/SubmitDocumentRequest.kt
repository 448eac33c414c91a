/*
 * Gson request body for submitting a document: signature settings at top level, plus a nested
 * geolocation and device block and a list of custom field values, each property tied to its JSON
 * key by @SerializedName.
 */
package com.elrotra.cygnatureesign.data.entity.request

import com.google.gson.annotations.SerializedName

/**
 * customFields is the only property without a default, so each request must pass a list, which may
 * be empty.
 */
data class SubmitDocumentRequest (
    @SerializedName("signType") var signType: String? = null,
    @SerializedName("documentGeolocation") var documentGeolocation: DocumentGeolocation? = null,
    @SerializedName("sign") var sign: String? = null,
    @SerializedName("isRemember") var isRemember: Boolean? = null,
    @SerializedName("isAesthetic") var isAesthetic: Boolean? = null,
    @SerializedName("customFields") val customFields: List<CustomField>

) {

    data class DocumentGeolocation(
        @SerializedName("documentLatitude") var documentLatitude: Double? = null,
        @SerializedName("documentLongitude") var documentLongitude: Double? = null,
        @SerializedName("userAgent") var userAgent: String? = null,
        @SerializedName("userIPAddress") var userIPAddress: String? = null,
        @SerializedName("userMacAddress") var userMacAddress: String? = null,
        @SerializedName("userTimeZoneOffSet") var userTimeZoneOffSet: String? = null
    )

    /**
     * Wire keys differ from the Kotlin names: controlId goes out as annotationId, and insertedText
     * as value.
     */
    data class CustomField(
        @SerializedName("annotationId") var controlId: String? = null,
        @SerializedName("value") var insertedText: String? = null
    )
}
