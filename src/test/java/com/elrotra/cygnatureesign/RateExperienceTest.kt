/*
 * Checks the rating screen shown after a document is signed or previewed. openRateScreen launches
 * the app, takes a session for the guest from the test server, and navigates straight to the
 * rating destination with the two flags, the document and the bearer token; it returns the
 * document id for server checks. One test taps a face, then expects the server to record the
 * rating and back to reach the user list. The other follows the screen's three links and compares
 * the URI of each started activity with a page under the server's base URL.
 */
package com.elrotra.cygnatureesign

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateExperienceTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.close()

    private fun openRateScreen(isSigner: Boolean, isDeclined: Boolean): String {
        app.launch()
        val session = app.session("guest-signer-1")
        app.open(R.id.rateExperienceFragment, bundleOf("isSigner" to isSigner, "isDeclined" to isDeclined,
            "documentId" to session.documentId, "bearerToken" to "Bearer ${session.token}"))
        return session.documentId!!
    }

    @Test
    fun tappedFaceIsRecordedAndBackReturnsToTheUserList() {
        val documentId = openRateScreen(isSigner = true, isDeclined = false)
        assertTrue(app.texts().contains("You signed the document"))
        app.activity.findViewById<View>(R.id.ivHappy).performClick()
        assertTrue(app.until { app.server.document(documentId).getAsJsonArray("feedback").size() == 1 })
        // The happy face is stored as a rating of 4 in the first entry of the document's feedback
        // array.
        assertEquals(4, app.server.document(documentId).getAsJsonArray("feedback")[0].asJsonObject["rating"].asInt)
        assertTrue(app.texts().contains("Glad you liked it!"))
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.until { app.activity.navDestination() == R.id.userListFragment })
    }

    @Test
    fun linksOpenTheTenantsPages() {
        openRateScreen(isSigner = false, isDeclined = false)
        assertTrue(app.texts().contains("You previewed the document"))
        // Each call takes and removes the next started activity, so one call after each tap reads
        // that tap's activity.
        val started = { shadowOf(app.activity).nextStartedActivity.dataString }
        app.activity.findViewById<TextView>(R.id.btnSign).performClick()
        assertEquals(app.server.baseUrl() + "login", started())
        app.activity.findViewById<TextView>(R.id.txtSignUp).performClick()
        assertEquals(app.server.baseUrl() + "register", started())
        val link = app.activity.findViewById<TextView>(R.id.lblCygnature)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        assertEquals(app.server.baseUrl(), started())
    }
}
