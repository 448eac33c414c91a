/*
 * Sends and checks guest OTP codes through the repository and reports the outcome to the UI
 * through LiveData and the shared mState stream. Each call first checks connectivity and stops
 * with NoInternetState when offline. Otherwise it posts LoadingState, runs the repository call on
 * Dispatchers.IO, and publishes the result back on the launch context. Any outcome then ends with
 * HideLoadingState. Sending reports its status flag and message through otpSentMessage, while
 * validation publishes data only on success and routes failures to showError.
 */
package com.elrotra.cygnatureesign.ui.otp

import androidx.lifecycle.MutableLiveData
import com.elrotra.cygnatureesign.data.entity.request.ValidateOtpRequest
import com.elrotra.cygnatureesign.data.entity.response.ValidateGuestOtpResponse
import com.elrotra.cygnatureesign.repository.DialogOtpRepository
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogOTPViewModel(private val repository: DialogOtpRepository) : RxViewModel() {

    val otpSentMessage by lazy { MutableLiveData<Pair<Boolean, String>>() }
    val validateOtp by lazy { MutableLiveData<ValidateGuestOtpResponse.Data>() }

    fun sendGuestOtp(guestAccessToken: String, hashKey: String?) {
        Log.d("sendGuestOtp() called with: hashKey = [$hashKey]")
        launch {
            if (!hasInternet) {
                mState.value = NoInternetState()
                return@launch
            }
            // LoadingState is set only after the connectivity check passes, so an offline call
            // never shows or hides a loading indicator.
            mState.value =
                LoadingState()
            try {
                val data = withContext(Dispatchers.IO) {
                    repository.sendGuestOtp(guestAccessToken, hashKey)
                }
                // The status flag is posted even when it is false, paired with the message or an
                // empty string when the message is null.
                otpSentMessage.value = data.isStatus to data.message.orEmpty()
            } catch (e: Throwable) {
                mState.value = ErrorState(throwable = e)
            } finally {
                // The finally block runs after both success and the catch, so HideLoadingState
                // always follows any ErrorState and the indicator is cleared either way.
                mState.value = HideLoadingState()
            }

        }

    }

    fun validateGuestOtp(request: ValidateOtpRequest) {
        Log.d("validateGuestOtp() called with: request = [$request]")
        launch {
            if (!hasInternet) {
                mState.value = NoInternetState()
                return@launch
            }
            mState.value =
                LoadingState()
            try {
                val data = withContext(Dispatchers.IO) {
                    repository.validateGuestOtp(request)
                }
                // Only a true status reaches validateOtp; a false status sends the server message
                // to showError, so observers of validateOtp see only accepted codes.
                if (data.isStatus)
                    validateOtp.value = data.dataResponse
                else
                    showError(data.message)
            } catch (e: Throwable) {
                e.printStackTrace()
                showError(e)
            } finally {
                mState.value = HideLoadingState()
            }

        }

    }
}
