/*
 * Gson model for a response whose "data" object holds a single nullable signWithAesthetic string.
 * It extends BaseResponse.
 */
package com.elrotra.cygnatureesign.data.entity.response

import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.google.gson.annotations.SerializedName

data class CreateSignatureResponse(
    @SerializedName("data") val dataResponse: Data?
) : BaseResponse() {
    data class Data(
        @SerializedName("signWithAesthetic") val signWithAesthetic: String?
    )
}
