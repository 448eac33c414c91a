/*
 * Runs a dialog that asks a guest for a one-time code. onCreate reads the resend countdown and
 * guest token from the arguments and registers observers, and onViewCreated then requests a code
 * through the view model. After a successful send, the dialog shows the details, starts the resend
 * countdown and starts an SMS retriever. A code that arrives by SMS is typed into the field and
 * submitted through the same path as a tap on verify. A successful validation is passed to the
 * OnResponseListener and the dialog closes, while the timer and receiver it holds are released in
 * onDestroyView.
 */
package com.elrotra.cygnatureesign.ui.otp

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.request.ValidateOtpRequest
import com.elrotra.cygnatureesign.data.entity.response.ValidateGuestOtpResponse
import com.elrotra.cygnatureesign.databinding.DialogOtpBinding
import com.elrotra.cygnatureesign.ui.common.AppBaseDialogFragment
import com.elrotra.cygnatureesign.utils.AppUtils
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.formatJson
import com.elrotra.cygnatureesign.utils.extensions.visible
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import java.util.Locale
import java.util.concurrent.TimeUnit

class DialogOTP : AppBaseDialogFragment<DialogOtpBinding, DialogOTPViewModel>(DialogOTPViewModel::class), View.OnClickListener {

    /**
     * Stored in onCreate; when null, requestOtp does nothing, so no code is ever sent.
     */
    private var guestAccessToken: String? = null
    private var timer: CountDownTimer? = null
    /**
     * Changed only in the retriever and timeout callbacks, so a second startSmsListener call while
     * one is active returns at once.
     */
    private var isSmsListenerRunning: Boolean = false
    private var receiver: MySMSBroadcastReceiver? = null
    private var listener: OnResponseListener? = null
    /**
     * Set by the resend button, so later successful sends also show a resent message; nothing here
     * sets it back to false.
     */
    var isOtpResent = false

    override fun onInflateLayout(): Int {
        return R.layout.dialog_otp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dataBinding)
        {
            btnVerifyOTP.setOnClickListener(this@DialogOTP)
            btnResend.setOnClickListener(this@DialogOTP)

            edtOTP.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Verify is enabled only at exactly six characters; for example, five or seven
                    // characters both disable it.
                    btnVerifyOTP.isEnabled = s.toString().length == 6
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        // Runs after onCreate has stored the token and registered the observers, so the send
        // result reaches them.
        requestOtp()
    }

    fun setOnResponseListener(listener: OnResponseListener?)    {
        this.listener = listener
    }

    private fun requestOtp() {
        guestAccessToken?.let {
            val appSignatures = AppSignatureHelper(requireContext()).appSignatures
            // Only the first signature is sent; null is sent when the helper returns null or an
            // empty list.
            val signature = if (!appSignatures.isNullOrEmpty()) appSignatures[0] else null
            viewModel.sendGuestOtp(it, signature)
            // Resend stays disabled until the countdown's onFinish turns it back on.
            dataBinding.btnResend.isEnabled = false
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnVerifyOTP -> {
                // Empty text shows a prompt instead; any other text is sent together with the
                // guest token.
                if (dataBinding.edtOTP.text.toString().isEmpty())
                    dialogProvider.showMessageDialog(childFragmentManager, getString(R.string.enter_otp_message))
                else
                    viewModel.validateGuestOtp(ValidateOtpRequest(guestAccessToken, dataBinding.edtOTP.text.toString()))
            }

            R.id.btnResend -> {
                isOtpResent = true
                requestOtp()
            }
        }
    }


    companion object {
        fun newInstance(resendOtpCounterMinutes: Double? , guestAccessToken: String?):DialogOTP  {
            // These keys must match the ones read back in onCreate.
            val bundle = bundleOf("counter" to resendOtpCounterMinutes  , "guestAccessToken" to guestAccessToken)
            val dialog =DialogOTP()
            dialog.arguments = bundle
            return dialog
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getDouble gives 0.0 when the key is missing or holds null, so this is null only without
        // arguments; 0.0 leads to a zero-length countdown that enables resend almost at once.
        val counterMinutes = arguments?.getDouble("counter")
        guestAccessToken = arguments?.getString("guestAccessToken")
        viewModel.otpSentMessage.observe(this, Observer {
            Log.d("Otp: ${it.first} ${it.second}")
            // first marks whether the send succeeded, and second is the text shown in the details
            // view or the error dialog.
            if (it.first) {
                if (isOtpResent)
                    dialogProvider.showMessageDialog(childFragmentManager, getString(R.string.dialog_otp_otp_resent))

                requireView().findViewById<AppCompatTextView>(R.id.txtOTPDetails).text = it.second
                dataBinding.chronometer.visible()
                dataBinding.btnResend.visible()
                // Handle counter
                if (null != counterMinutes)
                    counterMinutes.apply {
                        startCounter(AppUtils.minutesToMilliSeconds(this))
                    }
                // The retriever starts only after a successful send.
                startSmsListener()
            } else {
                // On failure, pressing OK in the error dialog closes this dialog as well.
                dialogProvider.showErrorDialog(childFragmentManager, it.second, getString(R.string.label_ok), object : OnErrorBtnCallback {
                    override fun onErrorBtnClicked() {
                        Log.d("onErrorBtnClicked() called")
                        dismiss()
                    }

                })

            }
        })

        viewModel.validateOtp.observe(this, Observer {
            it.apply {
                // The JSON is built only for the log line.
                val json = Gson().toJson(this, ValidateGuestOtpResponse.Data::class.java)
                Log.d("ValidateOtp: ${json.formatJson(4)}")
                // The token gets a "Bearer " prefix before it is handed on, and the dialog closes
                // once the listener returns.
                listener?.onUserValidated(documentId, "Bearer $token", userId)
                dismiss()
            }
        })
    }

    internal fun startCounter(millisInFuture: Long) {
        Log.d("startCounter() called with: millisInFuture = [$millisInFuture]")
        // Each tick, one second apart, redraws the remaining time, and onFinish shows zero and
        // enables resend again.
        timer = object : CountDownTimer(millisInFuture, 1000L) {

            override fun onTick(millisInTimer: Long) {
                updateTimer(millisInTimer)
            }

            override fun onFinish() {
                updateTimer(0)
                dataBinding.btnResend.isEnabled = true
            }
        }
        timer?.start()
    }

    private fun updateTimer(milliseconds: Long) {
        Log.d("updateTimer() called with: milliseconds = [$milliseconds]")
        dataBinding.chronometer.text = timeString(milliseconds)
    }

    private fun timeString(millisUntilFinished: Long): String {
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        // For example, 125000 ms gives 2 minutes and 5 seconds, shown as "00 : 02 : 05 ". The hour
        // field is always 0, so 60 or more minutes are not carried into hours.
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes))
        return String.format(Locale.getDefault(), "%02d : %02d : %02d ", 0, minutes, seconds)
    }


    internal fun startSmsListener() {
        if (isSmsListenerRunning) return
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // Successfully started retriever, expect broadcast intent
            isSmsListenerRunning = true
            startSmsReceiver()
        }
        task.addOnFailureListener {
            // Failed to start retriever
            isSmsListenerRunning = false
            // Unregisters any receiver left over from an earlier successful start.
            stopSmsReceiver()
        }
    }

    private fun startSmsReceiver() {
        Log.d("startBroadCastReceiver() called")
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

        receiver = MySMSBroadcastReceiver()

        receiver?.initOTPListener(object : MySMSBroadcastReceiver.OTPReceiveListener {
            override fun onOTPReceived(otp: String) {
                Log.d("onOTPReceived() called with: otp = [$otp]")
                // Setting the text fires the watcher, and the click then validates through
                // onClick.
                dataBinding.edtOTP.setText(otp)
                dataBinding.btnVerifyOTP.performClick()
            }

            override fun onOTPTimeOut() {
                Log.d("onOTPTimeOut() called")
                // Clearing the flag lets the next successful send start the retriever again.
                isSmsListenerRunning = false
                stopSmsReceiver()
            }
        })

        try {
            // Only broadcasters holding this permission can deliver to the receiver; if
            // registration throws, the reference is cleared so stopSmsReceiver will not try to
            // unregister it.
            requireActivity().registerReceiver(receiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null)
        } catch (e: Exception) {
            e.printStackTrace()
            receiver = null
        }
    }

    private fun stopSmsReceiver() {
        Log.d("stopSmsReceiver() called")
        receiver?.let {
            requireActivity().unregisterReceiver(it)
            // Avoid unregistering the same receiver twice
            receiver = null
        }
    }

    override fun onDestroyView() {
        // Stops the timer ticks and SMS callbacks from writing to the binding after the view is
        // gone.
        timer?.cancel()
        stopSmsReceiver()
        super.onDestroyView()
    }

    interface OnResponseListener {
        /**
         * Receives the document id, the Bearer-prefixed token and the user id from a successful
         * validation.
         */
        fun onUserValidated(documentId: String?, bearerToken: String?, userId: String?);
    }

}
