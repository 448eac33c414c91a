/*
 * Submits a document rating through the repository and reports each stage through the mState
 * inherited from RxViewModel. A call checks connectivity, emits loading, runs the repository
 * request on the IO dispatcher, then reports a failed status or exception.
 */
package com.elrotra.cygnatureesign.ui.rateExperience

import com.elrotra.cygnatureesign.data.entity.request.RateExperienceRequest
import com.elrotra.cygnatureesign.repository.RateExperienceRepository
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RateExperienceViewModel(val repository: RateExperienceRepository) :
        RxViewModel() {

    fun rateExperience(documentId: String, bearerToken: String, request: RateExperienceRequest) {
        // The bearer token is a credential and is kept out of the log
        Log.d("rateExperience() called with: documentId = [$documentId], request = [$request]")
        launch {
            // Returning here skips the try block, so offline callers get NoInternetState with no
            // loading or hide states.
            if (!hasInternet) {
                mState.value = NoInternetState()
                return@launch
            }

            mState.value = LoadingState()
            try {
                // withContext suspends the coroutine until the IO call returns, so mState is
                // updated after the call.
                val response = withContext(Dispatchers.IO) {
                    repository.rateExperience(documentId, bearerToken, request)
                }
                // Only a false status reaches showError; success emits nothing before the hide
                // state.
                if (!response.isStatus) {
                    showError(response.message)
                }
            } catch (e: Exception) {
                mState.value = ErrorState(
                    throwable = e
                )
                e.printStackTrace()
            } finally {
                // The finally block makes HideLoadingState the last state, after any ErrorState.
                mState.value = HideLoadingState()
            }
        }
    }
}
