/*
 * Fills the fields of a document page as a signer would: signatures first, then initials, dates, a
 * drop-down, a checkbox, a text field with a rule, an image and a contact group. It checks what
 * each field shows and when Finish turns on. Other tests recreate the screen while a field dialog
 * is open and build the text field dialog directly. The helpers below reach page fragments and
 * dialogs, make image files, and answer the picker and the signature screen through Robolectric's
 * shadows.
 */
package com.elrotra.cygnatureesign

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.TextFieldAnnotation
import com.elrotra.cygnatureesign.ui.dialogs.annotationDialog.AnnotationDialog
import com.elrotra.cygnatureesign.ui.signDocument.DocumentPreviewFragment
import com.elrotra.cygnatureesign.ui.signDocument.SignDocumentFragment
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FillFieldsTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.close()

    @Test
    fun eachKindTakesItsValueAndFinishWaitsForTheRequiredOnes() {
        val screen = app.openSignScreen("guest-signer-1", isSigner = true)
        val finish = screen.dataBinding.btnSubmit
        // Signatures go on first, and Finish stays off because other required fields are still
        // empty.
        app.signAll(screen, app.signatureFile(Color.BLUE))
        assertFalse(finish.isEnabled)
        val page = screen.pageFragment(0)
        fun field(i: Int): View = page.requireView().findViewById<ViewGroup>(R.id.relativeLayout).getChildAt(i)
        fun shown(i: Int) = app.texts(field(i)).first()

        field(1).performClick()
        // Tapping field 1 fills two capital letters taken from the signer's name.
        assertEquals("AA", shown(1))
        field(2).performClick()
        assertEquals("Alice Archer", shown(2))
        field(3).performClick()
        // The expected value is today's date in the same month/day/year form, so the test holds on
        // any day.
        assertEquals(SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date()), shown(3))
        field(6).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so month 0 shows as 01.
            updateDate(2025, 0, 31)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.idle()
        assertEquals("01/31/2025", shown(6))
        field(5).performClick()
        app.idle()
        app.dialog(page.childFragmentManager).findViewById<RecyclerView>(R.id.rvData).let {
            // The sheet's list is measured and laid out by hand so that its view holders exist to
            // be tapped.
            it.measure(500, 500); it.layout(0, 0, 500, 500)
            it.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }
        app.idle()
        assertEquals("Scotland", shown(5))
        field(7).performClick()
        // A checkbox stores its state as the text true in the page's annotation.
        assertEquals("true", screen.pages!![0].checkboxAnnotations[0].enteredValue)

        // the text field wants exactly 8 digits; the last required field enables Finish
        field(4).performClick()
        app.idle()
        val dialog = app.dialog(page.childFragmentManager)
        val submit = dialog.findViewById<View>(R.id.btnSubmit)
        // With four digits Submit stays off and the rule's hint shows.
        dialog.findViewById<EditText>(R.id.edtTextField).setText("1234")
        assertFalse(submit.isEnabled)
        assertTrue(app.texts(dialog).contains("Enter exactly 8 digits"))
        dialog.findViewById<EditText>(R.id.edtTextField).setText("12345678")
        submit.performClick()
        app.idle()
        assertEquals("12345678", shown(4))
        assertTrue(finish.isEnabled)

        // an image over 300 KB is refused, a smaller one shows
        field(10).performClick()
        // Random opaque pixels barely compress: 500 × 400 pixels of three random bytes each come
        // to roughly 600 KB. The plain red image stays small.
        app.pickImage(app.imageFile(500, 400, noise = true))
        assertTrue(app.texts(app.dialog(page.childFragmentManager)).contains("The image must be smaller than 300 KB."))
        field(10).performClick()
        app.pickImage(app.imageFile(120, 80, noise = false))
        assertTrue(app.untilShown { field(10).findViewById<View>(R.id.ivImage).visibility == View.VISIBLE })
        assertTrue(screen.pages!![0].imageAnnotations[0].encodedImage.isNotEmpty())

        // the contact group needs one box ticked
        finish.performClick()
        app.idle()
        assertTrue(app.texts(app.dialog(screen.childFragmentManager)).contains("Choose at least one contact method"))
        // Nothing may reach the server, so the document's stored values stay empty.
        assertEquals(0, app.server.document("doc-nda-001")!!.getAsJsonObject("values").size())
    }

    @Test
    fun fieldDialogsOfARecreatedScreenAreClosedAndThePageIsDrawnAgain() {
        app.openSignScreen("guest-signer-1", isSigner = true)
        fun fields() = app.signScreen()?.page(0)?.findViewById<ViewGroup>(R.id.relativeLayout)
        // the drop-down's sheet, then the text field's dialog
        for (field in listOf(5, 4)) {
            // fields looks up the screen anew on each call, because recreate replaces its
            // fragments.
            fields()!!.getChildAt(field).performClick()
            app.idle()
            // Exactly one child fragment, the dialog just opened. On the second pass this also
            // proves the first dialog did not survive recreation.
            assertEquals(1, app.signScreen()!!.pageFragment(0).childFragmentManager.fragments.size)
            app.controller.recreate()
            // The page counts as drawn again once its layout holds all 11 field views.
            assertTrue(app.untilShown { fields()?.childCount == 11 })
        }
    }

    @Test
    fun theTextFieldDialogHoldsItsLimitAndType() {
        app.launch()
        fun dialog(limitType: String, inputType: String, text: String): View {
            // Only the last arguments vary: 4 is the length the dialog checks, followed by the
            // limit type and the input type.
            val annotation = TextFieldAnnotation(null, null, null, null, null, null, null, null, null, null,
                false, 17, "Field", 4, limitType, inputType)
            AnnotationDialog(annotation, object : AnnotationDialog.OnAnnotationCallBackListener {
                override fun onSubmit(enteredData: String) {}
            }).show(app.activity.supportFragmentManager, null)
            app.idle()
            // Each call shows a new dialog, so the newest dialog fragment is the one checked.
            return app.dialog(app.activity.supportFragmentManager).also {
                it.findViewById<EditText>(R.id.edtTextField).setText(text)
            }
        }
        // With limit type 0, three characters keep Submit off and four turn it on.
        assertFalse(dialog("0", "0", "abc").findViewById<View>(R.id.btnSubmit).isEnabled)
        assertTrue(dialog("0", "0", "abcd").findViewById<View>(R.id.btnSubmit).isEnabled)
        // Limit type 1 cuts the text at four characters.
        assertEquals("abcd", dialog("1", "0", "abcdef").findViewById<TextView>(R.id.edtTextField).text.toString())
        // Input type 1 keeps only digits and type 2 only letters, which also drops the space.
        assertEquals("12", dialog("", "1", "1a2b").findViewById<TextView>(R.id.edtTextField).text.toString())
        assertEquals("ab", dialog("", "2", "a1 b").findViewById<TextView>(R.id.edtTextField).text.toString())
    }
}

/**
 * FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>. A page the pager has
 * not created yet is null and fails the cast.
 */
fun SignDocumentFragment.pageFragment(index: Int) =
    childFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:$index") as DocumentPreviewFragment

/** The view of the newest dialog fragment of [fm]. */
fun AppDriver.dialog(fm: FragmentManager): View = fm.fragments.filterIsInstance<DialogFragment>().last().requireView()

fun AppDriver.imageFile(width: Int, height: Int, noise: Boolean): File {
    // Or-ing with Color.BLACK sets full alpha, so every noise pixel is opaque.
    val pixels = IntArray(width * height) { if (noise) Random.nextInt() or Color.BLACK else Color.RED }
    val file = File(activity.cacheDir, "picked-${System.nanoTime()}.png")
    file.outputStream().use { Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** A drawn signature as the signature screen saves it. */
fun AppDriver.signatureFile(color: Int): File {
    // Draws a zigzag line: y = 50 + x % 20 climbs from 50 to 69 and restarts every 20 pixels
    // between x 20 and 279.
    val bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
    for (x in 20 until 280) bitmap.setPixel(x, 50 + (x % 20), color)
    return File(activity.cacheDir, "signature-${System.nanoTime()}.png").also { f ->
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Answers the image picker the screen started: the picker copies the gallery's [file] and returns it. */
fun AppDriver.pickImage(file: File) {
    // The screen's pending start for a result is the picker. The picker is built from that intent,
    // its own gallery request is answered with the file, and its result is passed back to the
    // screen.
    val started = shadowOf(activity).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, started.intent).setup().get()
    shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    idle()
}

/**
 * Taps the first signature field, answers the signature screen with [file] and applies the
 * signature to every field when asked.
 */
fun AppDriver.signAll(screen: SignDocumentFragment, file: File) {
    screen.pageFragment(0).requireView().findViewById<View>(R.id.rlSignatureLayout).performClick()
    val started = shadowOf(activity).nextStartedActivityForResult
    // The signature screen answers with the file path under ORIGINAL_SIGNATURE_PATH.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("ORIGINAL_SIGNATURE_PATH", file.path))
    // Finds the showing alert that offers to apply the signature to every field; its positive
    // button accepts.
    val applyToAll = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
    assertTrue(until { applyToAll() != null })
    applyToAll()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Waits until the first page's signature image has a drawable.
    assertTrue(untilShown { screen.pageFragment(0).view?.findViewById<ImageView>(R.id.ivSignature)?.drawable != null })
}
