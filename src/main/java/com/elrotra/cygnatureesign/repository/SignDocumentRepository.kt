/*
 * Maps each SignDocumentService call one to one. It covers loading a document for signing or for
 * preview, loading more page ranges of it, submitting or declining it, and creating a signature.
 * Every method passes its arguments through as given and returns the service result directly, so
 * any exception thrown by the service reaches the caller. No state is kept between calls.
 */
package com.elrotra.cygnatureesign.repository

import com.elrotra.cygnatureesign.data.datasources.api.SignDocumentService
import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.elrotra.cygnatureesign.data.entity.request.CreateSignatureRequest
import com.elrotra.cygnatureesign.data.entity.request.DeclineDocumentRequest
import com.elrotra.cygnatureesign.data.entity.request.SubmitDocumentRequest
import com.elrotra.cygnatureesign.data.entity.response.AllPagesResponse
import com.elrotra.cygnatureesign.data.entity.response.CreateSignatureResponse
import com.elrotra.cygnatureesign.data.entity.response.SignDocumentResponse

class SignDocumentRepository(private val service: SignDocumentService) {

    suspend fun getDocumentToSign(bearerToken: String, documentId: String): SignDocumentResponse =
        service.getDocumentToSign(bearerToken, documentId)

    /**
     * pageFrom and pageTo are nullable and are forwarded unchanged, so what a null bound means is
     * left to the service.
     */
    suspend fun getNextPagesToSign(
        bearerToken: String,
        documentId: String,
        pageFrom: Int?,
        pageTo: Int?
    ): AllPagesResponse =
        service.getNextPagesToSign(bearerToken, documentId, pageFrom, pageTo)

    suspend fun getDocumentToPreview(
        bearerToken: String,
        documentId: String
    ): SignDocumentResponse =
        service.getDocumentToPreview(bearerToken, documentId)

    /**
     * This is the preview version of getNextPagesToSign and passes the same nullable page range
     * through.
     */
    suspend fun getNextPagesToPreview(
        bearerToken: String,
        documentId: String,
        pageFrom: Int?,
        pageTo: Int?
    ): AllPagesResponse =
        service.getNextPagesToPreview(bearerToken, documentId, pageFrom, pageTo)

    suspend fun submitDocument(
        bearerToken: String,
        documentId: String,
        request: SubmitDocumentRequest
    ): BaseResponse =
        service.submitDocument(bearerToken, documentId, request)

    suspend fun declineDocument(
        bearerToken: String,
        documentId: String,
        request: DeclineDocumentRequest
    ): BaseResponse =
        service.declineDocument(bearerToken, documentId, request)

    /**
     * This is the only call here that takes no documentId; it sends just the bearer token and the
     * request.
     */
    suspend fun createAestheticSignature(
        bearerToken: String,
        request: CreateSignatureRequest
    ): CreateSignatureResponse =
        service.createAestheticSignature(bearerToken, request)
}
