/*
 * Retrofit contract for signing. A document is first fetched either for signing or for progress
 * preview. Further pages are then pulled in ranges through the matching next-pages endpoint, and
 * the result is submitted, declined or given a created signature. Every call sends the caller's
 * Authorization value unchanged, and all but createAestheticSignature name the document by id in
 * the path.
 */
package com.elrotra.cygnatureesign.data.datasources.api

import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.elrotra.cygnatureesign.data.entity.request.CreateSignatureRequest
import com.elrotra.cygnatureesign.data.entity.request.DeclineDocumentRequest
import com.elrotra.cygnatureesign.data.entity.request.SubmitDocumentRequest
import com.elrotra.cygnatureesign.data.entity.response.AllPagesResponse
import com.elrotra.cygnatureesign.data.entity.response.CreateSignatureResponse
import com.elrotra.cygnatureesign.data.entity.response.SignDocumentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SignDocumentService {

    /**
     * Initial load for signing; later pages of the same document come from getNextPagesToSign.
     */
    @GET("documents/{documentId}/sign")
    suspend fun getDocumentToSign(
        @Header("Authorization") bearerToken: String,
        @Path("documentId") documentId: String
    ): SignDocumentResponse

    /**
     * A null pageFrom or pageTo is omitted from the query string.
     */
    @GET("documents/{documentId}/sign/next-pages")
    suspend fun getNextPagesToSign(
        @Header("Authorization") bearerToken: String,
        @Path("documentId") documentId: String,
        @Query("pageFrom") pageFrom: Int?,
        @Query("pageTo") pageTo: Int?
    ): AllPagesResponse

    /**
     * Returns the same response type as getDocumentToSign but from the progress-preview endpoint,
     * and is paged through getNextPagesToPreview.
     */
    @GET("documents/{documentId}/progress-preview")
    suspend fun getDocumentToPreview(
        @Header("Authorization") bearerToken: String,
        @Path("documentId") documentId: String
    ): SignDocumentResponse

    @GET("documents/{documentId}/progress-preview/next-pages")
    suspend fun getNextPagesToPreview(
        @Header("Authorization") bearerToken: String,
        @Path("documentId") documentId: String,
        @Query("pageFrom") pageFrom: Int?,
        @Query("pageTo") pageTo: Int?
    ): AllPagesResponse

    /**
     * Shares its path with getDocumentToSign, so only the HTTP method separates loading from
     * submitting.
     */
    @POST("documents/{documentId}/sign")
    suspend fun submitDocument(
        @Header("Authorization") bearerToken: String,
        @Path("documentId") documentId: String,
        @Body() request: SubmitDocumentRequest
    ): BaseResponse

    /**
     * No document id is sent, so only the token and the request body identify the request.
     */
    @POST("documents/create-signature")
    suspend fun createAestheticSignature(
        @Header("Authorization") bearerToken: String,
        @Body() aestheticSignatureRequest: CreateSignatureRequest
    ): CreateSignatureResponse

    @POST("documents/{documentId}/decline")
    suspend fun declineDocument(
        @Header("Authorization") bearerToken: String,
        @Path("documentId") documentId: String,
        @Body() declineDocumentRequest: DeclineDocumentRequest
    ): BaseResponse
}
