/*
 * Loads a guest signer's details and the app's feature-support and update status from the
 * repository, and stores documents locally. Both network methods follow the same sequence: check
 * hasInternet, post LoadingState, run the repository call on Dispatchers.IO, then post
 * HideLoadingState in finally so loading ends whether the call succeeds or fails. Results reach
 * the UI through three lazily created LiveData. Failures go to mState as ErrorState or through
 * showError. checkSupportedFeatures also derives update information through isUpdateAvailable
 * before it publishes its own result.
 */
package com.elrotra.cygnatureesign.ui.documentDetail

import androidx.lifecycle.MutableLiveData
import com.elrotra.cygnatureesign.data.db.DocumentEntity
import com.elrotra.cygnatureesign.data.entity.response.CheckSupportedFeaturesResponse
import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse
import com.elrotra.cygnatureesign.repository.DocumentDetailRepository
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentDetailViewModel(private val repository: DocumentDetailRepository) : RxViewModel() {

    private val signerInfoLiveData by lazy { MutableLiveData<GetSignerInfoResponse.Data?>() }
    private val appUpdateInfoLiveData by lazy { MutableLiveData<Pair<Boolean, Boolean>>() } // update avail/not,force update/soft update
    private val hasSupportedFeaturesLiveData by lazy { MutableLiveData<Pair<Boolean, String?>>() }

    fun getSignerInfo(guestAccessToken: String) {
        launch {
            if (!hasInternet) {
                mState.value = NoInternetState()
                return@launch
            }
            mState.value = LoadingState()
            try {
                val response = withContext(Dispatchers.IO) {
                    repository.getSignerInfo(guestAccessToken)
                }
                if (response.isStatus) {
                    // A CFR document is turned into an error and signerInfo is never set, so
                    // observers of signerInfo only receive non-CFR data.
                    if (response.dataResponse?.isCFR == true)
                        showError("CFR document is not supporting in this application as of now. Please proceed with this document in browser.")
                    else
                        signerInfoLiveData.value = response.dataResponse
                } else
                    showError(response.message)
            } catch (throwable: Throwable) {
                // The finally block still runs after this, so the UI receives ErrorState and then
                // HideLoadingState straight away.
                mState.value = ErrorState(throwable = throwable)
                throwable.printStackTrace()
            } finally {
                mState.value = HideLoadingState()
            }
        }
    }

    fun checkSupportedFeatures(guestAccessToken: String) {
        launch {
            if (!hasInternet) {
                mState.value = NoInternetState()
                return@launch
            }
            mState.value = LoadingState()
            try {
                val response = withContext(Dispatchers.IO) {
                    // This literal must match the current version hard-coded in isUpdateAvailable,
                    // or the two checks would disagree.
                    repository.checkSupportedFeatures(guestAccessToken, "1.6")
                }
                // This runs first in the same coroutine, so appUpdateInfo is set before
                // hasSupportedFeatures; a null dataResponse leaves appUpdateInfo untouched.
                isUpdateAvailable(response.dataResponse)
                hasSupportedFeaturesLiveData.value =
                    Pair(response.isStatus, response.message)
            } catch (throwable: Throwable) {
                mState.value = ErrorState(throwable = throwable)
                throwable.printStackTrace()
            } finally {
                mState.value = HideLoadingState()
            }
        }
    }

    private fun isUpdateAvailable(dataResponse: CheckSupportedFeaturesResponse.Data?) {
        Log.d("isUpdateAvailable() called with: dataResponse = [$dataResponse]")
        dataResponse?.let {
            // Versions are compared part by part: "1.10" is newer than "1.6". A null latestVersion
            // is never newer, and a non-numeric one throws.
            val latest = it.latestVersion?.split(".")?.map { part -> part.toInt() } ?: emptyList()
            val current = "1.6".split(".").map { part -> part.toInt() }
            // Worked example: latest "1.5.9" against current [1,6] gives differences [0,-1,9]. The
            // first non-zero value is -1, so there is no update. "1.6.0" gives [0,0,0], so there
            // is no update either.
            val isAvail = latest.indices.union(current.indices).map { i -> latest.getOrElse(i) { 0 } - current.getOrElse(i) { 0 } }
                .firstOrNull { diff -> diff != 0 }?.let { diff -> diff > 0 } ?: false
            // A missing forceUpdate is treated as a soft update.
            appUpdateInfoLiveData.value = Pair(isAvail, it.forceUpdate ?: false)
        }
    }

    /**
     * Runs without an internet check or loading state; any Exception is only printed.
     */
    fun insertDocument(document: DocumentEntity) {
        Log.d("insertDocument() called with: document = [$document]")
        launch {
            try {
                withContext(Dispatchers.IO) {
                    repository.insertDocument(document)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * These getters return the MutableLiveData instances themselves, so callers can also post
     * values to them.
     */
    val signerInfo get() = signerInfoLiveData

    val appUpdateInfo get() = appUpdateInfoLiveData

    val hasSupportedFeatures get() = hasSupportedFeaturesLiveData
}
