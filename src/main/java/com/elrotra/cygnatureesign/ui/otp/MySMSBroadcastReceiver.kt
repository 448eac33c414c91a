/*
 * Receives the SMS Retriever broadcast and pulls a six-digit code out of the retrieved message for
 * one registered listener. initOTPListener must be called before a broadcast arrives; otherwise a
 * successful message is read but not searched, and a timeout is dropped. A SUCCESS status passes
 * the first run of six digits to onOTPReceived, TIMEOUT calls onOTPTimeOut, and other status codes
 * are ignored.
 */
package com.elrotra.cygnatureesign.ui.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elrotra.cygnatureesign.utils.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.Locale
import java.util.regex.Pattern

open class MySMSBroadcastReceiver : BroadcastReceiver() {

    private var otpReceiver: OTPReceiveListener? = null

    fun initOTPListener(receiver: OTPReceiveListener) {
        this.otpReceiver = receiver
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    try {
                        val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        val lowerCaseMessage = message.toLowerCase(Locale.getDefault())
                        Log.d("OTP_Message", "SMS received")
                        //extract the OTP code from the message
                        if (otpReceiver != null) {
                            val pattern =
                                Pattern.compile("[0-9]{6}") // Only number of size 6 will be search in the given text
                            val matcher = pattern.matcher(lowerCaseMessage)
                            var otpCode = ""
                            // take the first match
                            if (matcher.find()) {
                                otpCode = matcher.group()
                            }

                            // Length is 6 only when find succeeded, because the pattern always
                            // matches exactly six characters.
                            if (otpCode.length == 6) {
                                //pass to listener
                                otpReceiver?.onOTPReceived(otpCode)
                            }
                        }
                    } catch (e: Exception) {
                        // A failed read or cast of the message is printed and swallowed, so the
                        // listener gets no callback for that broadcast.
                        e.printStackTrace()
                    }
                }

                CommonStatusCodes.TIMEOUT -> {
                    otpReceiver?.onOTPTimeOut()
                }
            }
        }
    }

    /**
     * onOTPReceived is called only with a six-digit string, and onOTPTimeOut is called only on a
     * TIMEOUT status.
     */
    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }
}
