/*
 * Single Retrofit call that posts a feedback request for one document.
 */
package com.elrotra.cygnatureesign.data.datasources.api

import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.elrotra.cygnatureesign.data.entity.request.RateExperienceRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RateExperienceService {
    /**
     * The Authorization value is sent exactly as given, so the caller supplies the complete header
     * value, including any scheme prefix.
     */
    @POST("documents/{documentId}/feedback")
    suspend fun rateExperience(
        @Path("documentId") documentId: String,
        @Header("Authorization") bearerToken: String,
        @Body request: RateExperienceRequest
    ): BaseResponse
}
