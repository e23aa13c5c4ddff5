/*
 * Checks the cart's recommendation carousel against the server's catalogue. With one item in the
 * basket, the card at position 0 must show a different product of that item's category. The card's
 * add button must put that product in the server basket at quantity 1 and make it appear as a cart
 * row. The card's picture must open that product's detail. Both tests read the shown product back
 * from server.db by its name, so they hold for whichever matching product the adapter puts first.
 */
package com.welvozo.squishedpea.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/** A filled cart recommends the server's products of its items' categories (complete your cart); a card's add puts one in the cart, its picture opens it. */
@RunWith(RobolectricTestRunner::class)
class CompleteYourCartJobTest {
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
    fun filledCartRecommendsAndAddsAProduct() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = server.db.basketOf(pat)
        basket.lines.add(Line("5001", 1))
        // The category is taken from the server's own product data, so the check follows the
        // catalogue rather than a fixed id.
        val category = server.db.products.first { it.id == "5001" }.categoryId
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        // findViewHolderForAdapterPosition(0) returns null until position 0 is bound, so name()
        // stays null and idleUntil keeps waiting.
        val card = { activity.findViewById<RecyclerView>(R.id.rvCompleteYourCart)?.findViewHolderForAdapterPosition(0)?.itemView }
        val name = { card()?.findViewById<TextView>(R.id.tvProductName)?.text?.toString() }
        assertTrue("a recommendation", AppStart.idleUntil { name() != null })
        val shown = server.db.products.first { it.name == name() }
        assertTrue("${shown.name} is of the cart's category", shown.id != "5001" && shown.categoryId == category)

        card()!!.findViewById<TextView>(R.id.btnAdd)!!.performClick()
        // The lines are read while holding server.db's monitor, the same lock this class's other
        // reads of the server data use.
        assertTrue("server basket", AppStart.idleUntil { synchronized(server.db) { basket.lines.any { it.productId == shown.id && it.quantity == 1 } } })
        val rows = { activity.findViewById<RecyclerView>(R.id.rvCartItems)?.let { rv -> (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() } }.orEmpty() }
        assertTrue("cart row", AppStart.idleUntil { rows().contains(shown.name) })
    }

    /** A card's picture opens its product's detail, as a cart row does. */
    @Test
    fun aCardsPictureOpensItsProduct() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        server.db.basketOf(pat).lines.add(Line("5001", 1))
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        // This test opens the cart by touching its bottom-navigation item rather than by setting
        // selectedItemId, which covers the user's path.
        AppStart.touch(activity.findViewById(R.id.navigation_cart)!!)

        val card = { activity.findViewById<RecyclerView>(R.id.rvCompleteYourCart)?.findViewHolderForAdapterPosition(0)?.itemView }
        val name = { card()?.findViewById<TextView>(R.id.tvProductName)?.text?.toString() }
        assertTrue("a recommendation", AppStart.idleUntil { name() != null })
        val shown = server.db.products.first { it.name == name() }
        AppStart.touch(AppStart.scrolledTo(card()!!.findViewById<View>(R.id.ivProduct)!!))
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment })
        // The argument must be the id of the product found by the card's name, which ties the
        // opened detail to that card.
        assertEquals(shown.id, nav.currentBackStackEntry!!.arguments!!.getString("prodIdArg"))
    }
}
