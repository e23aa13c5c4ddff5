/*
 * Launches the app against a fresh StandInServer, chooses the 04101 store through home's store
 * search, then checks home's CMS tiles against the server's home_tiles content. The tile helper
 * waits until a list shows a row with a given title and returns that row. A second test signs in,
 * adds an open order to the server's user and follows home's status card to the order status
 * screen. Every wait polls through AppStart.idleUntil, and its Boolean is asserted wherever a step
 * must have happened.
 */
package com.welvozo.squishedpea.home

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.StepView
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.Order
import standin.server.StandInServer
import java.time.LocalDate

/** From the app's start: after a store is chosen, home shows its large and simple CMS tiles and a tile opens its link. */
@RunWith(RobolectricTestRunner::class)
class HomeTilesJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    /** The first tile of [list] whose [titleId] view reads [title], once the list shows it. */
    private fun tile(list: Int, titleId: Int, title: String): View {
        // Written from inside the lambda; the last poll's value is what gets returned.
        var found: View? = null
        assertTrue("tile '$title' not shown", AppStart.idleUntil {
            // Looked up again on each poll, as the list may not exist yet; a missing list gives an
            // empty range, so found stays null.
            val rv = activity.findViewById<RecyclerView>(list)
            // Only rows laid out as children are searched, so a tile scrolled out of the list is
            // not found.
            found = (0 until (rv?.childCount ?: 0)).map { rv!!.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(titleId)?.text?.toString() == title }
            found != null
        })
        // Cannot be null here: assertTrue has already failed if no row matched.
        return found!!
    }

    @Test
    fun homeShowsTheStoresTilesAndATileOpensItsLink() {
        val nav = activity.getNavController()
        // Not asserted; it only lets home settle before store search is opened.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }
        nav.navigate(R.id.storeSearchFragment)
        AppStart.idleUntil { activity.findViewById<View>(R.id.addressEditText) != null }
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText("04101"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue(AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })

        // partition puts each largeTile item in large and every other home_tiles item in simple;
        // with [largeTile A, smallTile B, largeTile C], large is [A, C] and simple is [B].
        // Indexing [0] throws if either side is empty.
        val (large, simple) = server.db.content.filter { it.region == "home_tiles" }.partition { it.moduleType == "largeTile" }
        val largeTile = tile(R.id.rvLargeTiles, R.id.tvCmsLargeTileTitle, large[0].headlineCopy)
        assertEquals(large[0].bodyCopy, largeTile.findViewById<TextView>(R.id.tvCmsLargeTileDescription)!!.text.toString())
        assertEquals(large[0].buttonText, largeTile.findViewById<TextView>(R.id.btnCmsLargeTileShop)!!.text.toString())
        tile(R.id.rvSimpleTiles, R.id.tvCmsSimpleTileTitle, simple[0].headlineCopy)

        // The whole tile row is clicked, not its shop button.
        largeTile.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.web_view_fragment })
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("linkOrPath")!!.contains(large[0].buttonLink))

        // Back to home, then the simple tile is looked up again, since home's lists may have been
        // rebuilt on return.
        nav.popBackStack()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        tile(R.id.rvSimpleTiles, R.id.tvCmsSimpleTileTitle, simple[0].headlineCopy).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.web_view_fragment })
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("linkOrPath")!!.contains(simple[0].buttonLink))
    }

    /** Home's order status card (its whole card is the tap) opens the status of the signed-in user's open order. */
    @Test
    fun theStatusCardOpensTheOpenOrdersStatus() {
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        val store = server.db.stores.first()
        val product = server.db.products.first()
        // Added to the signed-in user's orders in server.db after sign-in, before home is waited
        // for.
        server.db.users.first { it.login == "pat@example.com" }.orders.add(Order("9002", "B9002", LocalDate.now().toString(),
            "SUBMITTED", "P", store.id, store.slots.first().id, listOf(Line(product.id, 2)), 12.0))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home && activity.findViewById<View>(R.id.cardStatus) != null })
        // The card is seen, with its label.
        val card = activity.findViewById<ViewGroup>(R.id.cardStatus)!!
        // isShown and a non-zero height show the card has been laid out, not just inflated.
        assertTrue(AppStart.idleUntil { card.isShown && card.height > 0 })
        // The card's first child must be a TextView, or the cast throws.
        assertEquals(activity.getString(R.string.view_order_status), (card.getChildAt(0) as TextView).text.toString())
        card.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.orderStatusFragment })
        // The order's steps and its items.
        assertTrue("the steps", AppStart.idleUntil { activity.findViewById<StepView>(R.id.orderStatusStepView)?.isShown == true })
        val items = activity.findViewById<ViewGroup>(R.id.cartItemsView)!!
        // Each child of cartItemsView is cast to TextView; one line has to contain the product's
        // name.
        assertTrue((0 until items.childCount).any { (items.getChildAt(it) as TextView).text.contains(product.name) })
    }
}
