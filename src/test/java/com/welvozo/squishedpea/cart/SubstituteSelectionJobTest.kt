/*
 * Checks the substitute-selection flow from the cart row for the Bananas line (product 5001). Each
 * test locates the row by its title, presses a substitution button and finds
 * SubstituteSelectionDialogFragment among the nav host's child fragments. It waits for the
 * binding, expects Gala Apples as the only option, picks it and confirms. It then reads the Line
 * instance it seeded, because the server updates that same object. The first test also expects the
 * row to name the pick and substitutionsAllowed to be true. The second puts another line first and
 * checks the dialog's itemId.
 */
package com.welvozo.squishedpea.cart

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.SubstituteSelectionDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/** A cart row's substitution buttons (its recommended one, its Substitution) open the substitute selection with the server's substitutes; the one picked and confirmed is kept on the basket line and named on the row. */
@RunWith(RobolectricTestRunner::class)
class SubstituteSelectionJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun shopperPicksASubstituteForACartItem() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // The Line is kept in a val so that its substitute and substitutionsAllowed fields can be
        // read after the server changes them.
        val line = Line("5001", 2)
        server.db.basketOf(pat).lines.add(line)
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        val rows = { activity.findViewById<RecyclerView>(R.id.rvCartItems)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
        val bananas = { rows().firstOrNull { it.findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() == "Bananas" } }
        val button = { bananas()?.findViewById<TextView>(R.id.btnSubstitutionRecommended) }
        assertTrue("substitution button", AppStart.idleUntil { button()?.isShown == true })
        button()!!.performClick()

        // The dialog lists the server's substitutes: the other products of the item's category.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // The fragment is looked up on each call, so the result turns null once the dialog is
        // removed and the closed-dialog check can wait for that.
        val dialog = { host.childFragmentManager.fragments.filterIsInstance<SubstituteSelectionDialogFragment>().firstOrNull() }
        assertTrue("dialog", AppStart.idleUntil { dialog()?.binding != null })
        val options = dialog()!!.binding!!.rvSubstitutionOptions
        val names = { (0 until options.childCount).mapNotNull { options.getChildAt(it).findViewById<TextView>(R.id.tvSubstituteName)?.text?.toString() } }
        // The failure message prints both the view model's substitutes and the names on screen, so
        // a failure shows whether the data or the list differed.
        assertTrue("options ${dialog()!!.substitutionViewModel.substitutes.value} ${names()}", AppStart.idleUntil { names() == listOf("Gala Apples") })

        // Pick it and confirm: the server keeps it on the line, the dialog closes and the row names it.
        options.getChildAt(0).performClick()
        dialog()!!.binding!!.btnConfirmSubstitute.performClick()
        // 5002 is the id these tests expect for Gala Apples, the one option offered.
        assertTrue("kept", AppStart.idleUntil { line.substitute == "5002" })
        assertTrue("closed", AppStart.idleUntil { dialog() == null })
        assertTrue("row ${button()?.text}", AppStart.idleUntil { button()?.text?.contains("Gala Apples") == true })
        // Confirming a substitute is expected to leave substitutions allowed on the basket line.
        assertEquals(true, line.substitutionsAllowed)
    }

    /** A row's Substitution button opens the substitute selection for that row; the substitute picked reaches its basket line. */
    @Test
    fun aRowsSubstitutionButtonOpensItsSubstituteSelection() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val line = Line("5001", 1)
        // Greek Yogurt's line is placed first, so the button found through the Bananas title must
        // come from the second row, not simply the first one.
        server.db.basketOf(pat).lines.addAll(listOf(Line("5004", 1), line))
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AppStart.touch(activity.findViewById(R.id.navigation_cart)!!)

        val rows = { activity.findViewById<RecyclerView>(R.id.rvCartItems)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
        val button = { rows().firstOrNull { it.findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() == "Bananas" }?.findViewById<View>(R.id.substituteButton) }
        assertTrue("substitution button", AppStart.idleUntil { button()?.isShown == true })
        AppStart.touch(AppStart.scrolledTo(button()!!))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val dialog = { host.childFragmentManager.fragments.filterIsInstance<SubstituteSelectionDialogFragment>().firstOrNull() }
        assertTrue("dialog", AppStart.idleUntil { dialog()?.binding != null })
        // itemId must equal the product id of the row that was touched, which shows that the
        // dialog opened for that row.
        assertEquals(line.productId, dialog()!!.inputBundle!!.itemId)
        val options = dialog()!!.binding!!.rvSubstitutionOptions
        // Waiting for exactly one child keeps the touch from landing before the options are bound.
        assertTrue("options", AppStart.idleUntil { options.childCount == 1 })
        AppStart.touch(options.getChildAt(0))
        AppStart.touch(dialog()!!.binding!!.btnConfirmSubstitute)
        assertTrue("kept", AppStart.idleUntil { synchronized(server.db) { line.substitute } == "5002" })
    }
}
