/*
 * Walks through the one-time-code dialog that the sign button opens on a guest's detail screen,
 * against the test server reached through AppDriver. openCodeDialog waits until the dialog says
 * the code was sent and stores it in the lateinit dialog field, which the code and verify getters
 * read, so every dialog test calls it first. A code that is typed, read from the server or
 * delivered by a fake SMS_RETRIEVED broadcast leads to the sign screen, whose arguments
 * signScreenArgs reads once navigation ends. Tests that broadcast run with the RetrieverStarts
 * shadow configured.
 */
package com.elrotra.cygnatureesign

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.elrotra.cygnatureesign.ui.otp.DialogOTP
import com.elrotra.cygnatureesign.ui.otp.MySMSBroadcastReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OtpTest {
    private val app = AppDriver()
    /**
     * Set only inside openCodeDialog's wait; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: DialogOTP

    @After
    fun tearDown() = app.close()

    /**
     * These getters look their target up on every access, so they follow the current activity and
     * dialog view instead of holding stale ones.
     */
    private val host get() = app.activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    /**
     * requireView throws once the dialog's view is gone, as it is after navigating to the sign
     * screen.
     */
    private val code get() = dialog.requireView().findViewById<EditText>(R.id.edtOTP)
    private val verify get() = dialog.requireView().findViewById<Button>(R.id.btnVerifyOTP)

    /** From the detail screen of guest-signer-1, the sign button's code dialog once the code is sent. */
    private fun openCodeDialog() {
        app.launch("guest-signer-1")
        assertTrue(app.until { app.texts().contains("Proceed to sign") })
        app.activity.findViewById<Button>(R.id.btnSign).performClick()
        assertTrue(app.until {
            // The dialog sits in the child manager of the nav host's current fragment; until it
            // appears, the texts fall back to an empty list and the wait goes on.
            host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<DialogOTP>().firstOrNull()?.also { dialog = it }?.view?.let { app.texts(it) }
                .orEmpty().contains("A 6-digit code was sent to a***@example.com")
        })
    }

    /** The sign screen's arguments once the navigation to it has happened. */
    private fun signScreenArgs() = host.navController.run {
        assertTrue(app.until { currentDestination?.id == R.id.signDocumentFragment })
        // These are the sign destination's navigation arguments; either !! throws if navigation
        // carried none.
        currentBackStackEntry!!.arguments!!
    }

    @Test
    fun codeFromTheServerOpensTheSignScreenWithTheToken() {
        openCodeDialog()
        // The countdown starts at one minute.
        assertTrue(app.texts(dialog.requireView()).contains("00 : 01 : 00 "))
        // The server's last code issued for this guest is the right one.
        code.setText(app.server.lastOtp("guest-signer-1"))
        verify.performClick()
        val args = signScreenArgs()
        assertEquals("doc-nda-001", args.getString("documentId"))
        assertEquals("u-alice", args.getString("userId"))
        assertTrue(args.getBoolean("isSigner"))
        val bearer = args.getString("bearerToken")!!
        // The pattern is "Bearer" followed by at least eight non-space characters; the token
        // itself serves as the failure message.
        assertTrue(bearer, bearer.matches(Regex("Bearer \\S{8,}")))
        // the server knows the token
        val call = URL("${app.server.baseUrl()}api/documents/doc-nda-001/sign").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", bearer)
        // Reading responseCode sends the request; 200 shows the server accepts this token for the
        // document.
        assertEquals(200, call.responseCode)
    }

    @Test
    fun verifyNeedsSixDigitsAndAWrongCodeStays() {
        openCodeDialog()
        // Five digits keep verify disabled; six enable it.
        code.setText("12345")
        assertFalse(verify.isEnabled)
        // Picks a six-digit code that differs from the server's last one, so the answer is wrong
        // whatever was sent.
        code.setText(if (app.server.lastOtp("guest-signer-1") == "000000") "111111" else "000000")
        assertTrue(verify.isEnabled)
        verify.performClick()
        assertTrue(app.until { app.dialogTexts().contains("Invalid OTP") })
        // A wrong code leaves the dialog up and the app on the detail screen.
        assertTrue(dialog.isAdded)
        assertEquals(R.id.documentDetailFragment, app.activity.navDestination())
    }

    @Test
    fun aRefusedSendIsShownAndOkClosesTheDialog() {
        openCodeDialog()
        // After dismissing, signing again asks the server for a second code, which it refuses with
        // a wait message.
        dialog.dismiss()
        app.activity.findViewById<Button>(R.id.btnSign).performClick()
        assertTrue(app.until { app.dialogTexts().any { it.startsWith("Please wait") } })
        // The message's OK closes it, and the code dialog with it.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOkay).performClick()
        app.idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.none { it is DialogOTP })
        // The outbox still holds only the first message, so the refused request sent nothing.
        assertEquals(1, app.server.outbox().size)
    }

    @Test
    @Config(shadows = [RetrieverStarts::class])
    fun smsWithTheCodeFillsItAndVerifies() {
        openCodeDialog()
        // Captured before the broadcast, because afterwards the app navigates away and code's
        // requireView would throw.
        val field = code
        // Broadcasts the very SMS the server sent, as the retriever would deliver it.
        retrieved(CommonStatusCodes.SUCCESS, app.server.outbox().last())
        assertTrue(signScreenArgs().getString("bearerToken")!!.startsWith("Bearer "))
        // The field shows the code that was taken from the message.
        assertEquals(app.server.lastOtp("guest-signer-1"), field.text.toString())
    }

    @Test
    @Config(shadows = [RetrieverStarts::class])
    fun afterTheCountdownResendSendsANewCodeAndListensAgain() {
        openCodeDialog()
        // A timeout makes the dialog unregister its receiver, leaving none.
        retrieved(CommonStatusCodes.TIMEOUT, null)
        assertEquals(0, smsReceivers())
        val resend = dialog.requireView().findViewById<Button>(R.id.btnResend)
        assertFalse(resend.isEnabled)
        // Both the server's clock and the app's clock move a minute, past the countdown.
        app.server.advanceClock(Duration.ofMinutes(1))
        app.idle(Duration.ofMinutes(1))
        assertTrue(app.texts(dialog.requireView()).contains("00 : 00 : 00 "))
        // Resend sends a second message and registers a receiver again.
        resend.performClick()
        assertTrue(app.until { app.dialogTexts().contains("A new code has been sent") })
        assertEquals(2, app.server.outbox().size)
        assertEquals(1, smsReceivers())
    }

    /**
     * Counts only receivers of this class registered on the shadow application.
     */
    private fun smsReceivers() = shadowOf(app.activity.application).registeredReceivers.count { it.broadcastReceiver is MySMSBroadcastReceiver }

    /** What Play services broadcasts when the SMS retriever ends. */
    private fun retrieved(status: Int, message: String?) {
        app.activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message),
            "com.google.android.gms.auth.api.phone.permission.SEND" // the receiver's sender permission
        )
        // Lets the receiver and what it triggers finish before the caller checks.
        app.idle()
    }

    @Test
    fun receiverPassesTheFirstSixDigitNumber() {
        val got = mutableListOf<String>()
        val receiver = MySMSBroadcastReceiver().apply {
            initOTPListener(object : MySMSBroadcastReceiver.OTPReceiveListener {
                override fun onOTPReceived(otp: String) { got += otp }
                override fun onOTPTimeOut() { got += "timeout" }
            })
        }
        fun receive(status: Int, message: String) = receiver.onReceive(RuntimeEnvironment.getApplication(),
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(status)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
        // 12345 has five digits and 111111 comes later, so only 654321 is passed on.
        receive(CommonStatusCodes.SUCCESS, "<#> Ref 12345: your code is 654321, not 111111\nAbCdEfGhIjK")
        // With no six-digit number, nothing is passed.
        receive(CommonStatusCodes.SUCCESS, "<#> no code here 12345")
        // A timeout status calls onOTPTimeOut, whatever the message says.
        receive(CommonStatusCodes.TIMEOUT, "")
        // Exactly these two calls arrive, in this order.
        assertEquals(listOf("654321", "timeout"), got)
    }
}
