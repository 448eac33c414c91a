/*
 * Sends a rating for one document to RateExperienceService, with its bearer token, and returns the
 * service's BaseResponse unchanged.
 */
package com.elrotra.cygnatureesign.repository

import com.elrotra.cygnatureesign.data.datasources.api.RateExperienceService
import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.elrotra.cygnatureesign.data.entity.request.RateExperienceRequest

class RateExperienceRepository(private val service: RateExperienceService) {

    suspend fun rateExperience(
        documentId: String,
        bearerToken: String,
        request: RateExperienceRequest
    ): BaseResponse = service.rateExperience(documentId, bearerToken, request)
}
