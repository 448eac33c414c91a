package com.elrotra.cygnatureesign.ui.signDocument

import androidx.lifecycle.viewModelScope
import com.elrotra.cygnatureesign.data.entity.response.AllPagesResponse
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the document to preview: first fetches the document (including its
 * total page count), then every page in turn, aggregating them into a single
 * model delivered via [previewModel].
 */
fun SignDocumentViewModel.getDocumentToPreview(bearerToken: String, documentId: String) {
    viewModelScope.launch {
        if (!RxViewModel.hasInternet) {
            mState.value = NoInternetState()
            return@launch
        }

        mState.value = LoadingState()
        try {
            val documentResponse = withContext(Dispatchers.IO) {
                repository.getDocumentToPreview(bearerToken, documentId)
            }

            if (documentResponse.isStatus) {
                val documentData = documentResponse.dataResponse
                val total = documentData?.documentData?.totalPages
                val pageList = ArrayList<AllPagesResponse.Data.Page>()

                // A null totalPages, or one below 1, fetches no pages; the model is still
                // delivered with an empty list.
                total?.let { totalPages ->
                    (1..totalPages).forEach { page ->
                        val pageResponse = withContext(Dispatchers.IO) {
                            // Each page is requested separately, with its number as both start and
                            // end of the range, one after another, so pageList keeps page order.
                            repository.getDocumentPreview(
                                bearerToken,
                                documentId,
                                page,
                                page
                            )
                        }
                        // A failed page does not stop the loop; later pages are still requested
                        // and the model still delivered.
                        if (pageResponse.isStatus) {
                            pageResponse.dataResponse?.pages?.let { pageList.addAll(it) }
                        } else {
                            showError(documentResponse.message)
                        }
                    }
                }

                previewModel.value = setUpModel(documentData, pageList, false)
            } else {
                showError(documentResponse.message)
            }
        } catch (e: Exception) {
            mState.value = ErrorState(throwable = e)
            e.printStackTrace()
        } finally {
            // Runs after success, error or exception, but not on the offline return above.
            mState.value = HideLoadingState()
        }
    }
}
