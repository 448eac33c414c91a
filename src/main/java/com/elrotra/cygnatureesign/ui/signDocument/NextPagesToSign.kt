package com.elrotra.cygnatureesign.ui.signDocument

import com.elrotra.cygnatureesign.data.entity.response.AllPagesResponse

/**
 * Fetches a single page of the document to sign; the page number is used
 * as both the start and the end of the requested range.
 */
suspend fun SignDocumentViewModel.fetchNextPagesToSign(
    bearerToken: String,
    documentId: String,
    pageIndex: Int
): AllPagesResponse = repository.getNextPagesToSign(bearerToken, documentId, pageIndex, pageIndex)
