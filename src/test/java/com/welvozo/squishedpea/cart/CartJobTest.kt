package com.welvozo.squishedpea.cart

import android.view.View
import android.widget.TextView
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
import standin.server.StandInServer

/** From the app's start a signed-in user opens the cart tab and sees the server's cart (its empty state). */
@RunWith(RobolectricTestRunner::class)
class CartJobTest {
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
    fun cartTabShowsTheServersCart() {
        val activity = AppStart.launch(server)
        val navController = activity.getNavController()
        assertTrue(AppStart.idleUntil { navController.currentDestination?.id == R.id.navigation_home })

        // The app's own sign-in, then the drawer/account state as the login screen leaves it.
        AppStart.signIn(activity)

        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { navController.currentDestination?.id == R.id.navigation_cart })

        // The server's cart for this user is empty: the signed-in empty state, with "shop last order".
        val subtitle = activity.getString(R.string.common_empty_cart_details_subtitle)
        assertTrue("the signed-in empty cart", AppStart.idleUntil {
            activity.findViewById<TextView>(R.id.tvEmptyCartSubtitle)?.let { it.isShown && it.text.toString() == subtitle } == true
        })
        assertTrue(activity.findViewById<View>(R.id.layoutEmptyCart)!!.isShown)
        assertTrue(activity.findViewById<View>(R.id.tvShopLastOrder)!!.isShown)
        assertTrue(!activity.findViewById<View>(R.id.layoutFilledCart)!!.isShown)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        assertTrue(server.db.basketOf(pat).lines.isEmpty())
        assertEquals(R.id.navigation_cart, navController.currentDestination!!.id)
    }
}
