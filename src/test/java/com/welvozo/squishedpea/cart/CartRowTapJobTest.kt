/*
 * Checks under Robolectric that touching a cart row opens the product detail for that row's
 * product. Each test gets a freshly started server in setUp and fills the shopper's basket in
 * server.db before launch. The test then drives the activity through AppStart and polls the views
 * with idleUntil until the expected state appears. tearDown stops the server and clears the server
 * URL system property.
 */
package com.welvozo.squishedpea.cart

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

/** In the cart, a tap on an item row opens that product's detail with the server's product. */
@RunWith(RobolectricTestRunner::class)
class CartRowTapJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // System properties outlive a single test in the same JVM, so the URL is cleared once the
        // server has stopped.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun rowTapOpensTheProduct() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // Two lines are added so the touch has to pick the right row: the test expects 5004 to
        // show as Greek Yogurt and checks that 5004, not 5001, reaches the detail.
        server.db.basketOf(pat).lines.addAll(listOf(Line("5001", 2), Line("5004", 1)))
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart

        // This is a lambda rather than a value because the list's children change as the cart
        // loads, so each call searches the attached rows afresh.
        val row = {
            activity.findViewById<RecyclerView>(R.id.rvCartItems)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty()
                .firstOrNull { it.findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() == "Greek Yogurt" }
        }
        assertTrue("row", AppStart.idleUntil { row() != null })
        AppStart.touch(AppStart.scrolledTo(row()!!.findViewById<android.view.View>(R.id.cartProductsItemLayout)!!))

        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productDetailFragment })
        assertEquals("5004", nav.currentBackStackEntry!!.arguments!!.getString("prodIdArg"))
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Greek Yogurt" })
    }
}
