package com.welvozo.squishedpea.cart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ShoppingList
import standin.server.StandInServer

/**
 * A signed-in shopper's empty cart offers the products of the server's past orders (start your cart); a product's list
 * button puts it on the server's shopping list, its add button puts it in the server's basket and the cart, its tap opens it.
 */
@RunWith(RobolectricTestRunner::class)
class StartYourCartJobTest {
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

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun emptyCartOffersPastPurchasesForTheList() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val list = ShoppingList("L1")
        pat.lists.add(list)
        // The carousel is in name order: its first card is the first of the bought products by name.
        val first = pat.orders.flatMap { it.items }.map { line -> server.db.products.first { it.id == line.productId } }.minBy { it.name }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        val carousel = { activity.findViewById<RecyclerView>(R.id.rvPastPurchases) }
        val card = { carousel()?.findViewHolderForAdapterPosition(0)?.itemView }
        // The signed-in cart loads the carousel more than once (on opening, then on each cart state its server calls
        // bring), and each load draws the cards anew, their hearts off: the touches wait until the cards stay the same
        // rows, no load running, for a quarter second.
        val cart = { (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<CartFragment>().firstOrNull() }
        var seen: Any? = null
        assertTrue("carousel shows ${first.name}", AppStart.idleUntil {
            Thread.sleep(250)
            val rows = cart()?.pastPurchasesViewModel?.takeIf { it.loading.value == false }?.pastPurchases?.value
            (texts(card()).contains(first.name) && activity.findViewById<View>(R.id.tvShopLastOrder)?.isShown == true &&
                rows != null && rows === seen).also { seen = rows }
        })

        AppStart.touch(AppStart.scrolledTo(card()!!.findViewById<View>(R.id.imgFavorite)!!))
        assertTrue(AppStart.idleUntil { synchronized(server.db) { list.productIds } == listOf(first.id) })
        // Touched again, the product on the list leaves it.
        AppStart.touch(AppStart.scrolledTo(card()!!.findViewById<View>(R.id.imgFavorite)!!))
        assertTrue(AppStart.idleUntil { synchronized(server.db) { list.productIds }.isEmpty() })
    }

    @Test
    fun emptyCartAddsAPastPurchaseToTheCart() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = server.db.basketOf(pat)
        val first = pat.orders.flatMap { it.items }.map { line -> server.db.products.first { it.id == line.productId } }.minBy { it.name }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        val card = { activity.findViewById<RecyclerView>(R.id.rvPastPurchases)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue("carousel shows ${first.name}", AppStart.idleUntil { texts(card()).contains(first.name) })
        card()!!.findViewById<View>(R.id.homeButtonAddToCart)!!.findViewById<View>(R.id.addToCart)!!
            .findViewById<View>(R.id.button)!!.performClick()

        assertTrue("server basket", AppStart.idleUntil { synchronized(server.db) { basket.lines.map { it.productId to it.quantity } } == listOf(first.id to 1) })
        val rows = { activity.findViewById<RecyclerView>(R.id.rvCartItems)?.let { rv -> (0 until rv.childCount).flatMap { texts(rv.getChildAt(it)) } }.orEmpty() }
        assertTrue("cart row", AppStart.idleUntil { rows().contains(first.name) })
    }

    @Test
    fun cardTapOpensItsProduct() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val first = pat.orders.flatMap { it.items }.map { line -> server.db.products.first { it.id == line.productId } }.minBy { it.name }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        val card = { activity.findViewById<RecyclerView>(R.id.rvPastPurchases)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue("carousel shows ${first.name}", AppStart.idleUntil { texts(card()).contains(first.name) })
        card()!!.performClick()
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment })
        assertEquals(first.id, nav.currentBackStackEntry!!.arguments!!.getString("prodIdArg"))
    }
}
