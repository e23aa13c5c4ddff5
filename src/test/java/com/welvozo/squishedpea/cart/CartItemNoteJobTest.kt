/*
 * Seeds the pat user's server basket with one line, launches and signs in, opens the cart tab, and
 * drives the Bananas row's note sheet. The line object is the one held in the server's basket, so
 * the test reads its comment directly under the db lock to see what the app's mutation stored.
 * Lambdas look up the row's note view and the open sheet again on every poll, because rows and
 * fragments can be replaced between polls. The sheet is awaited before typing, and the row is
 * checked only after the server holds the change.
 */
package com.welvozo.squishedpea.cart

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.AddItemNoteBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/** In the cart, a row's "Add note" opens the note sheet; Done keeps the note on the server's basket line and the row shows it; emptied, the note goes. */
@RunWith(RobolectricTestRunner::class)
class CartItemNoteJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun addsANoteToACartItem() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // This exact object is added to the basket, so later reads of line.comment see the
        // server's writes to it.
        val line = Line("5001", 2)
        server.db.basketOf(pat).lines.add(line)
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        // Finds the Bananas row among the list's current children and returns its note view, or
        // null while the list or row is absent.
        val note = {
            activity.findViewById<RecyclerView>(R.id.rvCartItems)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
                .firstOrNull { it.findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() == "Bananas" }
                ?.findViewById<TextView>(R.id.tvItemNote)
        }
        assertTrue("row", AppStart.idleUntil { note()?.text?.toString() == activity.getString(R.string.cart_add_note) })
        note()!!.performClick()

        // Looks in top-level fragments and their child managers alike. Requiring a view makes a
        // dismissed sheet count as gone.
        val sheet = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<AddItemNoteBottomSheetFragment>().firstOrNull { it.view != null } }
        assertTrue("note sheet", AppStart.idleUntil { sheet() != null })
        sheet()!!.requireView().findViewById<EditText>(R.id.etNote)!!.run {
            setText("Green ones, please")
            // The keyboard's Done action submits the note; no button is pressed.
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

        // Read under the db lock because the server updates the line from its own thread.
        assertTrue("server keeps the note", AppStart.idleUntil { synchronized(server.db) { line.comment == "Green ones, please" } })
        // sheet() == null confirms the sheet closed after submitting.
        assertTrue("row shows it", AppStart.idleUntil { sheet() == null && note()?.text?.toString() == "Green ones, please" })

        // The sheet opens on the note; an emptied note removes it (the mutation's null comment).
        note()!!.performClick()
        assertTrue("note sheet again", AppStart.idleUntil { sheet() != null })
        sheet()!!.requireView().findViewById<EditText>(R.id.etNote)!!.run {
            // The reopened sheet starts with the saved note.
            assertEquals("Green ones, please", text.toString())
            setText("")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        // Emptied text is stored as a null comment, not an empty string.
        assertTrue("server drops the note", AppStart.idleUntil { synchronized(server.db) { line.comment == null } })
        assertTrue("row offers a note again", AppStart.idleUntil { sheet() == null && note()?.text?.toString() == activity.getString(R.string.cart_add_note) })
    }
}
