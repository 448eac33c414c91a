/*
 * Drives the whole app against the test server. It checks that a document link shows the
 * document's details and saves it locally, that an unknown link and a newer app version each raise
 * a dialog, that a host picks its tenant, and that error bodies map to API exceptions.
 */
package com.elrotra.cygnatureesign

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.elrotra.cygnatureesign.data.db.DocumentDao
import com.elrotra.cygnatureesign.data.exceptions.ExceptionManager
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class DocumentDetailTest {
    /**
     * Built once per test, so each test starts a server on a free port and points the tenants at
     * it; tearDown stops it and Koin.
     */
    private val app = AppDriver()

    @After
    fun tearDown() = app.close()

    private fun text(id: Int) = app.activity.findViewById<TextView>(id).text.toString()

    @Test
    fun linkOpensTheDocumentsDetailsAndKeepsIt() {
        app.launch("guest-signer-1")
        // until idles the looper between checks for up to ten seconds, which gives the screen time
        // to load its data.
        assertTrue(app.until { app.activity.navDestination() == R.id.documentDetailFragment && app.texts().contains("Proceed to sign") })
        assertEquals("Mutual Non-Disclosure Agreement", text(R.id.txtDocumentName))
        assertEquals("2025-02-28", text(R.id.txtDocumentDueOn))
        assertEquals("Alice Archer, Carol Chen", text(R.id.txtDocumentYetToSign))
        assertEquals("Victor Viewer", text(R.id.txtDocumentObserver))
        val dao = GlobalContext.get().koin.get<DocumentDao>()
        // The saved row may not exist yet when the screen shows, so the DAO is polled before the
        // row is read.
        assertTrue(app.until { runBlocking { dao.getDocumentById("guest-signer-1") } != null })
        val saved = runBlocking { dao.getDocumentById("guest-signer-1") }!!
        assertEquals("alice@example.com", saved.email)
        // This is the host of the link, which the driver builds from the server's base.
        assertEquals("127.0.0.1", saved.host)
    }

    @Test
    fun unknownLinkShowsTheServersMessage() {
        app.launch("no-such-link")
        assertTrue(app.until { app.dialogTexts().isNotEmpty() })
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().any { it.contains("link", ignoreCase = true) })
    }

    @Test
    fun newerVersionOffersTheUpdateAndOpensTheStore() {
        app.server.setLatestVersion("1.10")
        app.launch("guest-signer-1")
        assertTrue(app.until { app.dialogTexts().contains("Update available") })
        assertTrue(app.dialogTexts().contains("Later"))
        // android.R.id.button1 is the alert dialog's positive button, here the one that offers the
        // update.
        ShadowDialog.getLatestDialog().findViewById<android.widget.Button>(android.R.id.button1).performClick()
        app.idle()
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.elrotra.cygnatureesign", intent.dataString)
    }

    @Test
    fun hostPicksItsTenantElseTheFirst() {
        val application = RuntimeEnvironment.getApplication() as MyApplication
        application.setHost("127.0.0.1")
        assertEquals(app.server.baseUrl() + "api/", application.currentTenant.apiUrl)
        application.setHost("elsewhere.example")
        assertEquals("localhost", application.currentTenant.host)
    }

    @Test
    fun errorBodiesBecomeMessages() {
        fun mapped(code: Int, body: String) = ExceptionManager.transformToApiException(
            HttpException(Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), body)))
        ) as ExceptionManager.ApiException
        val fields = mapped(400, """{"message":"Bad","errors":[{"field":"rating","message":["too low","required"]}]}""")
        assertEquals("rating", fields.errors[0].field)
        assertEquals(listOf("too low", "required"), fields.errors[0].message)
        // A body with only an error key gives that text as the message.
        assertEquals("Gone", mapped(410, """{"error":"Gone"}""").message)
        // A body that is not JSON maps to the generic server-error string.
        assertEquals(R.string.message_server_error, mapped(500, "<html>").errorResource)
    }
}
