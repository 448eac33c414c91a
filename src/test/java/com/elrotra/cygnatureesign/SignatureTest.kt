/*
 * Draws and types signatures on the signature screen, which a sign-screen field starts for a
 * result, under native graphics so the saved images have real pixels. answerSignatureScreen builds
 * that activity from the started intent, lets the test make a signature, and passes the activity's
 * result back to the sign screen. The sign screen then shows the signature and asks whether to
 * apply it to every field; later it offers editing and removal. The tests compare each page
 * annotation's signatureFilePath with the screen's signaturePath to tell which fields hold the
 * current signature.
 */
package com.elrotra.cygnatureesign

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.elrotra.cygnatureesign.ui.signDocument.SignDocumentFragment
import com.elrotra.cygnatureesign.ui.signDocument.setSignature.SignatureActivity
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Drawn and typed signatures need real pixels: native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SignatureTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.close()

    /**
     * Null when the page has no view or no signature image yet, which is what the waits poll for.
     */
    private fun shownSignature(screen: SignDocumentFragment, page: Int) =
        screen.pageFragment(page).view?.findViewById<ImageView>(R.id.ivSignature)?.drawable as BitmapDrawable?

    @Test
    fun aDrawnSignatureShowsInTheServersVersionAndGoesToAllFields() {
        val screen = app.openSignScreen("guest-signer-1", isSigner = true)
        screen.pageFragment(0).requireView().findViewById<View>(R.id.rlSignatureLayout).performClick()
        val drawn = app.answerSignatureScreen { signature ->
            val set = signature.findViewById<View>(R.id.btnSet)
            // Set stays disabled until something is drawn.
            assertFalse(set.isEnabled)
            signature.findViewById<View>(R.id.rbBlue).performClick()
            val panel = signature.findViewById<ViewGroup>(R.id.drawingPanelLayout).getChildAt(0)
            // One stroke from (20, 5) through (120, 30) to (200, 50), since y is x / 4.
            listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 200f).forEach { (action, x) ->
                panel.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, x / 4, 0))
            }
            assertTrue(set.isEnabled)
            set.performClick()
        }
        // Gives the latest dialog only while it is an AlertDialog that is still showing.
        val applyToAll = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertTrue(app.until { applyToAll() != null })
        // the tapped field shows the server's restyled signature, not the drawn one
        assertTrue(app.untilShown { shownSignature(screen, 0) != null })
        // The shown image's width differs from the drawn file's, and the server counts one
        // restyling request for the first participant.
        assertNotEquals(BitmapFactory.decodeStream(drawn.inputStream()).width, shownSignature(screen, 0)!!.bitmap.width)
        assertEquals(1, app.server.document("doc-nda-001")!!.getAsJsonArray("participants")[0].asJsonObject["aestheticRequests"].asInt)
        // Page two stays empty until the apply-to-all question is answered.
        assertNull(shownSignature(screen, 1))

        // The positive answer applies the signature to every field, page two included.
        applyToAll()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.untilShown { shownSignature(screen, 1) != null })
        assertTrue(screen.pages!!.all { page -> page.annotations.all { it.signatureFilePath == screen.signaturePath } })
    }

    @Test
    fun aPlacedSignatureIsEditedByTypingAndRemoved() {
        val screen = app.openSignScreen("guest-signer-1", isSigner = true)
        // Every field is signed first, and the resulting path becomes the baseline for the edit.
        app.signAll(screen, app.signatureFile(0xFF000000.toInt()))
        val first = screen.signaturePath
        fun choose(option: String) {
            screen.pageFragment(0).requireView().findViewById<View>(R.id.ivSignature).performClick()
            app.idle()
            app.dialog(screen.childFragmentManager).findViewById<RecyclerView>(R.id.rvData)!!.let {
                // The list is measured and laid out by hand so that its item views exist before
                // they are read.
                it.measure(500, 500); it.layout(0, 0, 500, 500)
                // every field is signed: nothing to apply or go to next
                assertEquals(listOf("Edit signature", "Remove signature"), app.texts(it))
                (0 until it.childCount).map(it::getChildAt).first { item -> app.texts(item) == listOf(option) }.performClick()
            }
            app.idle()
        }

        choose("Edit signature")
        app.answerSignatureScreen { signature ->
            signature.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
            assertEquals("Alice Archer", signature.findViewById<TextView>(R.id.edtName).text.toString())
            // rbSecond picks another typed style; idle lets that choice take effect before Set.
            signature.findViewById<View>(R.id.rbSecond).performClick()
            app.idle()
            signature.findViewById<View>(R.id.btnSet).performClick()
        }
        // Waits until the edited signature has replaced the first path and shows on page one.
        assertTrue(app.untilShown { screen.signaturePath != first && shownSignature(screen, 0) != null })
        assertTrue(screen.pages!!.all { page -> page.annotations.all { it.signatureFilePath == screen.signaturePath } })

        choose("Remove signature")
        // Removal brings back the add button on page one, clears every annotation's path, and
        // leaves Finish disabled.
        assertTrue(app.untilShown { screen.pageFragment(0).view?.findViewById<View>(R.id.btnAddSignature)?.visibility == View.VISIBLE })
        assertTrue(screen.pages!!.all { page -> page.annotations.all { it.signatureFilePath == null } })
        assertFalse(screen.dataBinding.btnSubmit.isEnabled)
    }
}

/**
 * Runs the signature screen the sign screen started, lets [use] make the signature and press
 * Set, and hands its result back; gives the file the signature screen saved.
 */
fun AppDriver.answerSignatureScreen(use: (SignatureActivity) -> Unit): File {
    // Takes and removes the next activity started for a result, so the sign screen must already
    // have started the signature screen.
    val started = shadowOf(activity).nextStartedActivityForResult
    val signature = Robolectric.buildActivity(SignatureActivity::class.java, started.intent).setup().get()
    idle()
    use(signature)
    val result = shadowOf(signature)
    // Delivers the signature screen's result code and data to the activity that started it,
    // matched by the intent.
    shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
    // Throws if the result carries no ORIGINAL_SIGNATURE_PATH extra.
    return File(result.resultIntent.getStringExtra("ORIGINAL_SIGNATURE_PATH")!!)
}
