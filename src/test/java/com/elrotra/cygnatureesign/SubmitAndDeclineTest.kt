/*
 * Robolectric tests of what ends a signing screen: submitting a completed document, declining with
 * a reason, the decline dialog across recreation, and finishing a preview. Each test opens the
 * screen through AppDriver with a guest token and a signer flag, and clicks views and the latest
 * dialog directly. It then checks the texts shown and, for submit and decline, what app.server
 * recorded in the document.
 */
package com.elrotra.cygnatureesign

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubmitAndDeclineTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.close()

    /**
     * Clicks a view of the dialog shown most recently and then idles the app, so a following
     * getLatestDialog call can find a dialog that the click opened.
     */
    private fun tap(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        app.idle()
    }

    @Test
    fun completedDocumentIsSubmittedAndRecorded() {
        val screen = app.openSignScreen("guest-location-1", isSigner = true)
        val finish = screen.dataBinding.btnSubmit
        // Clicking the first field on page 0 is not enough to enable the submit button.
        screen.page(0)!!.findViewById<ViewGroup>(R.id.relativeLayout).getChildAt(0).performClick()
        assertFalse(finish.isEnabled)
        screen.dataBinding.pager.currentItem = 1
        // Page 1 is built after the pager moves, so the test waits for its signature layout before
        // clicking it.
        assertTrue(app.untilShown { screen.page(1)?.findViewById<View>(R.id.rlSignatureLayout) != null })
        screen.page(1)!!.findViewById<View>(R.id.rlSignatureLayout).performClick()
        // The signature tap starts an activity for result. Answering it with RESULT_OK and the
        // path of a black signature image replaces drawing one by hand.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("ORIGINAL_SIGNATURE_PATH", app.signatureFile(Color.BLACK).path))
        assertTrue(app.untilShown { finish.isEnabled })
        finish.performClick()
        assertTrue(app.until { app.dialogTexts().contains("Document signed successfully") })
        // Reads back what the server stored: the b1-name value is Bob Baker and the first
        // participant is marked signed.
        val document = app.server.document("doc-site-002")
        assertEquals("Bob Baker", document.getAsJsonObject("values")["b1-name"].asString)
        assertTrue(document.getAsJsonArray("participants")[0].asJsonObject["isSigned"].asBoolean)
        tap(R.id.btnOkay)
        assertTrue(app.until { app.texts().contains("You signed the document") })
    }

    @Test
    fun declineNeedsAReasonThenIsRecorded() {
        val screen = app.openSignScreen("guest-signer-1", isSigner = true)
        screen.dataBinding.optionMenu.performClick()
        app.idle()
        tap(R.id.btnDecline)
        // Keeps a reference to the reason dialog. Tapping its positive button with the input empty
        // opens an error dialog, which then becomes the latest one, so the reason is typed through
        // this saved reference.
        val reasonDialog = ShadowDialog.getLatestDialog()
        tap(R.id.btnPositive)
        assertTrue(app.dialogTexts().contains("Please tell us why you decline this document"))
        tap(R.id.btnOkay)
        reasonDialog.findViewById<EditText>(R.id.edtInput).setText("Wrong amount")
        reasonDialog.findViewById<View>(R.id.btnPositive).performClick()
        assertTrue(app.until { app.dialogTexts().contains("You declined the document") })
        val decline = app.server.document("doc-nda-001").getAsJsonObject("decline")
        assertEquals("Wrong amount", decline["declineReason"].asString)
        tap(R.id.btnOkay)
        assertTrue(app.until { app.texts().contains("You declined the document") })
    }

    @Test
    fun recreatedScreenClosesTheReasonDialogAndDeclineOpensItAgain() {
        app.openSignScreen("guest-signer-1", isSigner = true)
        fun openReason() {
            app.signScreen()!!.dataBinding.optionMenu.performClick()
            app.idle()
            tap(R.id.btnDecline)
        }
        openReason()
        // After recreation no dialog texts may remain. Opening the decline flow again must show a
        // new reason dialog with Cancel and Submit.
        app.controller.recreate()
        app.idle()
        assertTrue(app.dialogTexts().isEmpty())
        openReason()
        assertTrue(app.dialogTexts().containsAll(listOf("Cancel", "Submit")))
    }

    @Test
    fun previewsFinishLeadsToTheRateScreen() {
        // A viewer, not a signer: submit finishes the preview without any signature step and leads
        // to the previewed-document text.
        val screen = app.openSignScreen("guest-viewer-1", isSigner = false)
        screen.dataBinding.btnSubmit.performClick()
        assertTrue(app.until { app.texts().contains("You previewed the document") })
    }
}
