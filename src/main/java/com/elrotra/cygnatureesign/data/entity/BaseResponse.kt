package com.elrotra.cygnatureesign.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("status")
    @Expose
    private var status: Boolean? = null
    val isStatus get() = status ?: false
    @SerializedName(value = "message",alternate = ["error"])
    @Expose
    var message: String? = null
        private set
    @SerializedName("license")
    @Expose var license: License? = null
        private set
    data class License(
        val acknowledgementMessage: String?,
        val allowedFileSize: Int = 0,
        val displayRedRibbon: String?,
        val expired: Boolean = false,
        val featuresSupported: List<FeaturesSupported> = emptyList(),
        val informationMessage: String?,
        val supportedFileTypes: String?
    ) {
        data class FeaturesSupported(
            val Id: String?,
            val featureName: String?,
            val placeholderExpired: Boolean = false,
            val signatureType: Int = 0
        )
    }
}
