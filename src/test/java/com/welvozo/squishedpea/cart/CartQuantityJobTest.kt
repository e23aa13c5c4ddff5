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

/** In the cart, the stepper of an item row changes its quantity, and stepping a single item down removes it: the server's basket, the rows and the total follow. */
@RunWith(RobolectricTestRunner::class)
class CartQuantityJobTest {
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
    fun stepperChangesQuantityAndRemovesItem() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = server.db.basketOf(pat)
        basket.lines.addAll(listOf(Line("5001", 2), Line("5004", 1)))
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        val rows = { activity.findViewById<RecyclerView>(R.id.rvCartItems)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
        val row = { name: String -> rows().firstOrNull { it.findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() == name } }
        val total = { rows().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.cartListCountTotalCost)?.text?.toString() } }
        val header = { rows().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tvCartTotal)?.text?.toString() } }
        assertTrue("both rows", AppStart.idleUntil { row("Bananas") != null && row("Greek Yogurt") != null })

        // + on Bananas: the server's basket holds 3, the row shows 3 and the total follows. At the tap, the list's header
        // reads the cart's subtotal as it stands until the server answers.
        val before = "$%.2f".format(server.db.subtotal(basket.lines))
        row("Bananas")!!.findViewById<View>(R.id.btnIncrease)!!.performClick()
        assertEquals("Subtotal: $before", header())
        assertTrue("server quantity", AppStart.idleUntil { basket.lines.firstOrNull { it.productId == "5001" }?.quantity == 3 })
        val raised = "$%.2f".format(server.db.subtotal(basket.lines))
        assertTrue("row and total ${total()}", AppStart.idleUntil {
            row("Bananas")?.findViewById<TextView>(R.id.etCartItemQty)?.text?.toString() == "3" && total() == raised
        })

        // - on the single Greek Yogurt: it leaves the server's basket and the cart.
        row("Greek Yogurt")!!.findViewById<View>(R.id.btnDecrease)!!.performClick()
        assertTrue("server removal", AppStart.idleUntil { basket.lines.none { it.productId == "5004" } })
        val lowered = "$%.2f".format(server.db.subtotal(basket.lines))
        assertTrue("row gone, total ${total()}", AppStart.idleUntil { row("Greek Yogurt") == null && total() == lowered })
        assertTrue(row("Bananas") != null)
    }
}
