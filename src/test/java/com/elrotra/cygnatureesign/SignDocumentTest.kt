/*
 * Opens the sign screen for a guest signer and a guest viewer, and checks the pager of page images
 * and the field views laid over them, including after the activity is recreated. openSignScreen
 * bypasses the code dialog: it builds the sign arguments from a session for the guest, navigates,
 * and waits until the first page has an image. signScreen and page look up the current fragment
 * and a pager page on every call, so they still work after recreation. untilShown wraps each check
 * in a 250 ms idle.
 */
package com.elrotra.cygnatureesign

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.elrotra.cygnatureesign.ui.signDocument.SignDocumentFragment
import com.elrotra.cygnatureesign.ui.signDocument.SignDocumentFragmentArgs
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignDocumentTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.close()

    @Test
    fun signerSeesThePagesWithTheirFieldsAndJumpsToPageTwo() {
        val screen = app.openSignScreen("guest-signer-1", isSigner = true)
        with(screen.dataBinding) {
            assertEquals("3", tvTotalPages.text.toString())
            assertEquals("Finish", btnSubmit.text.toString())
            val page1 = screen.page(0)!!
            // the server renders a 612 x 792 page at 1.5 px a unit
            assertEquals(918, (page1.findViewById<ImageView>(R.id.ivDocPage).drawable as BitmapDrawable).bitmap.width)
            val fields: ViewGroup = page1.findViewById(R.id.relativeLayout)
            // Page one carries eleven field views, the signature first.
            assertEquals(11, fields.childCount)
            val signature = fields.getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams
            // Margins scale page units to the pager size with integer arithmetic, multiplying
            // first: a 1080 px pager gives 56 × 1080 / 612 = 98, from 98.8 truncated.
            assertEquals(56 * pager.layoutParams.width / 612, signature.leftMargin)
            assertEquals(600 * pager.layoutParams.height / 792, signature.topMargin)
            assertTrue(app.texts(fields).contains("Alice Archer"))

            edtCurrentPage.text = "2"
            // Entering 2 and pressing Done moves the pager to index 1, page two, whose layer has
            // one field.
            edtCurrentPage.onEditorAction(EditorInfo.IME_ACTION_DONE)
            assertTrue(app.untilShown { screen.page(1)?.findViewById<ViewGroup>(R.id.relativeLayout)?.childCount == 1 })
            assertEquals(1, pager.currentItem)
        }
    }

    @Test
    fun observerPreviewsThePagesWithoutFields() {
        val screen = app.openSignScreen("guest-viewer-1", isSigner = false)
        with(screen.dataBinding) {
            assertEquals("3", tvTotalPages.text.toString())
            assertEquals(0, screen.page(0)!!.findViewById<ViewGroup>(R.id.relativeLayout).childCount)
            // A viewer gets no option menu, and Done instead of Finish.
            assertEquals(View.GONE, optionMenu.visibility)
            assertEquals("Done", btnSubmit.text.toString())
        }
    }

    @Test
    fun recreatedScreenShowsThePagesAgainAndTheirFieldsWork() {
        app.openSignScreen("guest-signer-1", isSigner = true)
        // Recreation discards the old fragment, so the screen is looked up again through
        // signScreen.
        app.controller.recreate()
        assertTrue(app.untilShown { app.signScreen()?.page(0)?.findViewById<ViewGroup>(R.id.relativeLayout)?.childCount == 11 })
        val initials = app.signScreen()!!.page(0)!!.findViewById<ViewGroup>(R.id.relativeLayout).getChildAt(1)
        // Tapping the empty initials field fills it from the signer's name, so Alice Archer gives
        // AA.
        initials.performClick()
        assertEquals(listOf("AA"), app.texts(initials))
    }
}

/**
 * Verifies the guest's one-time code through the app's repository, as the code dialog does, and
 * opens the sign screen with the session's arguments; returns it once the first page shows.
 */
fun AppDriver.openSignScreen(guestToken: String, isSigner: Boolean): SignDocumentFragment {
    launch()
    val session = session(guestToken)
    // Positional arguments in SignDocumentFragmentArgs' order; the "1", the fixed LatLng and the
    // null are passed as they stand.
    val args = SignDocumentFragmentArgs(session.documentId!!, "Bearer ${session.token}", "1", session.userId!!,
        LatLng(51.5, -0.12), null, isSigner)
    open(R.id.signDocumentFragment, args.toBundle())
    // Fails the test unless the first page's image appears.
    assertTrue(untilShown { signScreen()?.page(0)?.findViewById<ImageView>(R.id.ivDocPage)?.drawable != null })
    return signScreen()!!
}

/** The sign screen the app shows now. */
fun AppDriver.signScreen(): SignDocumentFragment? = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
    .childFragmentManager.primaryNavigationFragment as? SignDocumentFragment

/** Like [AppDriver.until], with the clock moving on: Picasso hands its results over in delayed batches. */
fun AppDriver.untilShown(condition: () -> Boolean): Boolean = until { idle(Duration.ofMillis(250)); condition() }

/** The view of the pager's page at [index], when the pager holds it. */
fun SignDocumentFragment.page(index: Int): View? =
    childFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:$index")?.view
