package com.elrotra.cygnatureesign.ui.signDocument

import com.elrotra.cygnatureesign.data.entity.request.SubmitDocumentRequest
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SignDocumentViewModel.submitDocument(
    bearerToken: String, documentId: String, body: SubmitDocumentRequest?,
) {
    // Returns before the try, so HideLoadingState is not set here.
    if (RxViewModel.hasInternet.not()) {
        mState.value = NoInternetState()
        return
    }
    mState.value = LoadingState()
    try {
        val response =
            withContext(Dispatchers.IO) {
                submitDocumentResponse(bearerToken, documentId, body)
            }

        if (response.isStatus) {
            // Only a successful response publishes its message; failures go through showError.
            submitResponseMessage.value = response.message
        } else {
            showError(response.message)
        }

    } catch (e: Exception) {
        mState.value = ErrorState(throwable = e)
        e.printStackTrace()
    } finally {

        // Set last on every path once LoadingState was set, including exceptions.
        mState.value = HideLoadingState()
    }
}
