package com.elrotra.cygnatureesign

import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubmitAndDeclineTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.close()

    private fun tap(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        app.idle()
    }

    @Test
    fun declineNeedsAReasonThenIsRecorded() {
        val screen = app.openSignScreen("guest-signer-1", isSigner = true)
        screen.dataBinding.optionMenu.performClick()
        app.idle()
        tap(R.id.btnDecline)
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
    fun previewsFinishLeadsToTheRateScreen() {
        val screen = app.openSignScreen("guest-viewer-1", isSigner = false)
        screen.dataBinding.btnSubmit.performClick()
        assertTrue(app.until { app.texts().contains("You previewed the document") })
    }
}
