package com.elrotra.cygnatureesign.ui.signDocument

import com.elrotra.cygnatureesign.data.entity.response.AllPagesResponse
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SignDocumentViewModel.getDocumentToSign(
    bearerToken: String, documentId: String,
) {
    // Returns before the try, so the finally never runs and NoInternetState stays as the last
    // state.
    if (RxViewModel.hasInternet.not()) {
        mState.value = NoInternetState()
        return
    }
    mState.value = LoadingState()
    try {
        val response =
            withContext(Dispatchers.IO) {
                documentResponse(bearerToken, documentId)
            }

        if (response.isStatus) {
            val totalPages = response.dataResponse?.documentData?.totalPages
            val previewModelPages: MutableList<AllPagesResponse.Data.Page> = arrayListOf()

            totalPages?.let {
                // Pages are 1-based and fetched one request at a time. A null or below-1
                // totalPages requests nothing, and the preview gets an empty page list.
                for (index in 1..totalPages) {
                    val pageResponse =
                        withContext(Dispatchers.IO) {
                            pageResponse(index, previewModelPages, response)
                        }
                    // A failed page is left out, and the loop carries on with the next index.
                    if (pageResponse.isStatus)
                        pageResponse.dataResponse?.pages?.let {
                            previewModelPages.addAll(it)
                        }
                    else {
                        showError(response.message)
                    }

                }
            }

            previewModel.value =
                setUpModel(response.dataResponse, previewModelPages, true)


        } else {
            showError(response.message)
        }

    } catch (e: Exception) {
        mState.value = ErrorState(throwable = e)
        e.printStackTrace()
    } finally {

        // Runs after success, failure or exception, so HideLoadingState always follows
        // LoadingState.
        mState.value = HideLoadingState()
    }
}
