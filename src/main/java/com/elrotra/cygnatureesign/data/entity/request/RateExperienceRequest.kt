package com.elrotra.cygnatureesign.data.entity.request

import com.google.gson.annotations.SerializedName

data class RateExperienceRequest(
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("feedbackText")
    val feedbackText: String? = null,
)
