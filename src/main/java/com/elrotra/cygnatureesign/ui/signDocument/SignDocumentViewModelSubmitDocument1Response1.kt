package com.elrotra.cygnatureesign.ui.signDocument

import com.elrotra.cygnatureesign.data.entity.request.SubmitDocumentRequest

/**
 * Performs no IO switch itself; submitDocument runs it on Dispatchers.IO.
 */
internal suspend fun SignDocumentViewModel.submitDocumentResponse(
    bearerToken: String, documentId: String, body: SubmitDocumentRequest?,
) = repository.submitDocument(
    bearerToken, documentId, body
)
