/*
 * Request body pairing a nullable guest access token, sent under the key accessToken, with the OTP
 * to validate.
 */
package com.elrotra.cygnatureesign.data.entity.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidateOtpRequest(
    @Expose
    @SerializedName("accessToken")
    val guestAccessToken: String?,
    @Expose
    @SerializedName("otp")
    val otp: String
)
