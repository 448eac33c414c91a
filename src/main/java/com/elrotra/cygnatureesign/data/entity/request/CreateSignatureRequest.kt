package com.elrotra.cygnatureesign.data.entity.request

import com.google.gson.annotations.SerializedName

data class CreateSignatureRequest(
    @SerializedName("w")
    val width: Double? = null,
    @SerializedName("h")
    val height: Double? = null,
    @SerializedName("imName")
    val image: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
)
