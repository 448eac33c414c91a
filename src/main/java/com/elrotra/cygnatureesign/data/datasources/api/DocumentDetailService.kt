/*
 * Retrofit calls that take a guest access token and fetch the signer's details, or ask the server
 * which features it supports for this app version and platform.
 */
package com.elrotra.cygnatureesign.data.datasources.api

import com.elrotra.cygnatureesign.data.entity.response.CheckSupportedFeaturesResponse
import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DocumentDetailService {
    @GET("documents/signer/{token}")
    suspend fun getSignerInfo(@Path("token") guestAccessToken: String): GetSignerInfoResponse

    /**
     * Both values travel as headers, and the platform is android unless a caller passes another
     * value.
     */
    @GET("documents/app-supported-features/{token}")
    suspend fun checkSupportedFeatures(
        @Path("token") guestAccessToken: String,
        @Header("AppVersion") appVersion: String,
        @Header("AppPlatform") platform: String = "android"
    ): CheckSupportedFeaturesResponse

}
