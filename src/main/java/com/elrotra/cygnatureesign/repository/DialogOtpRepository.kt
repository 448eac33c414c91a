package com.elrotra.cygnatureesign.repository

import com.elrotra.cygnatureesign.data.datasources.api.DialogOtpService
import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.elrotra.cygnatureesign.data.entity.request.ValidateOtpRequest
import com.elrotra.cygnatureesign.data.entity.response.ValidateGuestOtpResponse

/**
 * Thin pass-through to DialogOtpService. The nullable hash key is forwarded unchanged, so null
 * handling rests with the service.
 */
class DialogOtpRepository(private val service: DialogOtpService) {

    suspend fun sendGuestOtp(guestAccessToken: String, hashKey: String?): BaseResponse =
        service.sendGuestOtp(guestAccessToken, hashKey)

    suspend fun validateGuestOtp(request: ValidateOtpRequest): ValidateGuestOtpResponse =
        service.validateGuestOtp(request)
}
