package com.elrotra.cygnatureesign.data.entity.request

import com.google.gson.annotations.SerializedName

data class DeclineDocumentRequest(
    @SerializedName("documentLatitude")
    val documentLatitude: Double? = null,
    @SerializedName("documentLongitude")
    val documentLongitude: Double? = null,
    @SerializedName("userAgent")
    val userAgent: String? = null,
    @SerializedName("userIPAddress")
    val userIpAddress: String? = null,
    @SerializedName("userMacAddress")
    val userMacAddress: String? = null,
    @SerializedName("declineReason")
    val declineReason: String? = null,
)
