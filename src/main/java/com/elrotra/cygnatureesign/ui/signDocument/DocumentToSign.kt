package com.elrotra.cygnatureesign.ui.signDocument

import com.elrotra.cygnatureesign.data.entity.response.SignDocumentResponse

/**
 * Fetches the "document to sign" reply for the given document.
 */
suspend fun SignDocumentViewModel.fetchDocumentToSign(
    bearerToken: String,
    documentId: String
): SignDocumentResponse = repository.getDocumentToSign(bearerToken, documentId)
