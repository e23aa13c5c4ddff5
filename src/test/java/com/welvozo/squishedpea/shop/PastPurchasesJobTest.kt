package com.welvozo.squishedpea.shop

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ShoppingList
import standin.server.StandInServer

/** A signed-in user opens past purchases from the Shop tab and sees the products of the server's orders. */
@RunWith(RobolectricTestRunner::class)
class PastPurchasesJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() { server = StandInServer.start() }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // Clearing this property keeps this server's address out of later tests in the same
        // process.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    /**
     * This flattens a view tree into its TextView texts, and a null view yields nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pastPurchasesShowTheServersOrders() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // One name is collected per order line, so repeats are kept; first throws if a line names
        // a product the server lacks.
        val bought = pat.orders.flatMap { it.items }.map { line -> server.db.products.first { it.id == line.productId }.name }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop })
        activity.findViewById<View>(R.id.tvShopAction)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.pastPurchasesFragment })

        // The rows are joined into one string, so each expected name is matched as a substring
        // anywhere in the list, not against a single row.
        val rows = { texts(activity.findViewById(R.id.contentView)).joinToString("|") }
        // If Pat has no order lines, all is true on the empty list and the test passes without
        // checking any row.
        val shown = AppStart.idleUntil { bought.all { rows().contains(it) } }
        assertTrue("bought $bought, rows show: " + rows(), shown)
    }

    /** A past purchase's list button puts it on the server's shopping list; a tap on the row opens its detail. */
    @Test
    fun pastPurchaseGoesOnTheListAndOpensItsDetail() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val list = ShoppingList("L1")
        // The list starts empty and is added before launch, so one tap should leave exactly one id
        // on it.
        pat.lists.add(list)
        // The list is in name order: its first row is the first of the bought products by name.
        val first = pat.orders.flatMap { it.items }.map { line -> server.db.products.first { it.id == line.productId } }.minBy { it.name }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop })
        activity.findViewById<View>(R.id.tvShopAction)!!.performClick()
        val rows = { activity.findViewById<RecyclerView>(R.id.contentView) }
        // findViewHolderForAdapterPosition returns null until position 0 is laid out, hence the
        // safe calls inside the wait.
        assertTrue(AppStart.idleUntil { texts(rows()?.findViewHolderForAdapterPosition(0)?.itemView).contains(first.name) })

        // This is a lambda so that every use finds the current holder for position 0, even after
        // the row is bound again.
        val button = { rows()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imageButton)!! }
        button().performClick()
        assertTrue(AppStart.idleUntil { list.productIds == listOf(first.id) })
        // Robolectric's shadow records which resource the drawable came from, which shows the icon
        // switched to its selected state.
        assertTrue(AppStart.idleUntil { shadowOf(button().drawable).createdFromResId == R.drawable.ic_shopping_list_selected })

        rows()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment })
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == first.name })

        // Back: past purchases again, its rows as they were.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.pastPurchasesFragment })
        // The row is read again through a fresh holder lookup, since the list is rebuilt when the
        // screen returns.
        assertTrue(AppStart.idleUntil { texts(rows()?.findViewHolderForAdapterPosition(0)?.itemView).contains(first.name) })
    }
}
