/*
 * Gson model for a response whose "data" object holds a latest-version string and a forceUpdate
 * flag, both nullable, so callers must decide what a missing value means.
 */
package com.elrotra.cygnatureesign.data.entity.response

import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.google.gson.annotations.SerializedName

data class CheckSupportedFeaturesResponse(
    @SerializedName("data") val dataResponse: Data?
) : BaseResponse() {
    data class Data(
        @SerializedName("latestVersion") val latestVersion: String?,
        @SerializedName("forceUpdate") val forceUpdate: Boolean?
    )
}
