/*
 * Retrofit contract for the guest OTP step: sendGuestOtp asks the server to send a code for a
 * guest access token, and validateGuestOtp posts the entered code back.
 */
package com.elrotra.cygnatureesign.data.datasources.api

import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.elrotra.cygnatureesign.data.entity.request.ValidateOtpRequest
import com.elrotra.cygnatureesign.data.entity.response.ValidateGuestOtpResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DialogOtpService {

    /**
     * Retrofit leaves a null hashKey out of the query string.
     */
    @POST("documents/send-guest-otp/{token}")
    suspend fun sendGuestOtp(
        @Path("token") guestAccessToken: String,
        @Query("autoCaptureHashKey") hashKey: String?
    ): BaseResponse

    @POST("documents/validate-guest-otp")
    suspend fun validateGuestOtp(@Body request: ValidateOtpRequest): ValidateGuestOtpResponse
}
