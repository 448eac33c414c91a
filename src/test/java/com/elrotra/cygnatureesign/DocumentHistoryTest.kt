/*
 * Checks the saved-document history. Before each test the app is launched from the launcher and
 * four documents are saved, three for one address and one for another. The tests open one
 * address's documents and check their order, the search, the profile sheet that switches address,
 * and that the sheet is gone after the screen is recreated.
 */
package com.elrotra.cygnatureesign

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.elrotra.cygnatureesign.data.db.DocumentDao
import com.elrotra.cygnatureesign.data.db.DocumentEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DocumentHistoryTest {
    private val app = AppDriver()

    @Before
    fun openedBefore() {
        app.launch()
        val dao = GlobalContext.get().koin.get<DocumentDao>()
        runBlocking {
            // The fourth argument is the time the list sorts by. The documents are inserted out of
            // order, so the expected order proves the sorting.
            dao.insertOrUpdateDocument(DocumentEntity("Lease renewal", "t-1", "ann@example.com", 1_000L, "127.0.0.1"))
            dao.insertOrUpdateDocument(DocumentEntity("Mutual Non-Disclosure Agreement", "guest-signer-1", "ann@example.com", 3_000L, "127.0.0.1"))
            dao.insertOrUpdateDocument(DocumentEntity("Loan contract", "t-3", "ann@example.com", 2_000L, "127.0.0.1"))
            dao.insertOrUpdateDocument(DocumentEntity("Site Access Permit", "guest-location-1", "bob@example.com", 4_000L, "127.0.0.1"))
        }
    }

    @After
    fun tearDown() = app.close()

    private fun list(id: Int) = app.activity.findViewById<RecyclerView>(id)

    /** The texts of each row of a list, in order. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { app.texts(list.getChildAt(it)) }

    /**
     * Waits until both addresses are in the user list, taps the row that holds email, then waits
     * until the document list has rows.
     */
    private fun openDocumentsOf(email: String) {
        assertTrue(app.until { app.texts().containsAll(listOf("ann@example.com", "bob@example.com")) })
        val users = list(R.id.rvUserList)
        (0 until users.childCount).map { users.getChildAt(it) }.first { app.texts(it).contains(email) }.performClick()
        // Nullable because the document list's screen may not be shown yet.
        assertTrue(app.until { (app.activity.findViewById<RecyclerView?>(R.id.rvDocumentList)?.childCount ?: 0) > 0 })
    }

    @Test
    fun reopensADocumentFromTheHistoryNewestFirst() {
        openDocumentsOf("ann@example.com")
        val documents = rows(list(R.id.rvDocumentList))
        // it[0] is the first text of each row, the document name.
        assertEquals(listOf("Mutual Non-Disclosure Agreement", "Loan contract", "Lease renewal"), documents.map { it[0] })
        // Times a few seconds after the epoch show as the epoch's day.
        assertTrue(documents[0].any { it.startsWith("01 JAN 1970") })
        list(R.id.rvDocumentList).getChildAt(0).performClick()
        assertTrue(app.until { app.activity.navDestination() == R.id.documentDetailFragment && app.texts().contains("Proceed to sign") })
    }

    @Test
    fun searchKeepsTheMatchingNamesWhateverTheCase() {
        openDocumentsOf("ann@example.com")
        // Upper-case input still matches, and only one of the three names holds those letters in
        // any case.
        app.activity.findViewById<EditText>(R.id.edtSearch).setText("LEA")
        assertTrue(app.until { list(R.id.rvDocumentList).childCount == 1 })
        assertEquals("Lease renewal", rows(list(R.id.rvDocumentList))[0][0])
    }

    @Test
    fun profileSheetSwitchesToTheOtherEmail() {
        openDocumentsOf("ann@example.com")
        assertEquals("ann@example.com", app.activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // Runs the profile item as a tap on it would.
        app.activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuProfile, 0)
        app.idle()
        val profiles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvProfileList)
        (0 until profiles.childCount).map { profiles.getChildAt(it) }.first { app.texts(it).contains("bob@example.com") }.performClick()
        // Only the one document saved for the other address is left.
        assertTrue(app.until { rows(list(R.id.rvDocumentList)).map { it[0] } == listOf("Site Access Permit") })
    }

    @Test
    fun profileSheetOfARecreatedScreenIsClosed() {
        openDocumentsOf("ann@example.com")
        app.activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuProfile, 0)
        app.idle()
        // recreate destroys and rebuilds the activity. The sheet must not come back, and the list
        // must fill again with the three documents.
        app.controller.recreate()
        app.idle()
        assertTrue(app.dialogTexts().isEmpty())
        assertTrue(app.until { rows(list(R.id.rvDocumentList)).size == 3 })
    }
}
