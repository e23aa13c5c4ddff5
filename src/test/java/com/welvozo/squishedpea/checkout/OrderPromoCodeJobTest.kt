/*
 * Puts the first promo code the server knows on Pat's basket before launch, so the app can learn
 * it only from the server. The test then signs in, opens the checkout summary from the cart, and
 * checks the code's row and its description among the totals titles. The promoCode and titles
 * lambdas look the views up again on each poll of idleUntil.
 */
package com.welvozo.squishedpea.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/** A promo code the server keeps on the order shows on the checkout summary with its description. */
@RunWith(RobolectricTestRunner::class)
class OrderPromoCodeJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun summaryShowsTheOrdersPromoCode() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val promo = server.db.promoCodes.first()
        server.db.basketOf(pat).apply {
            lines.addAll(listOf(Line("5004", 2), Line("5001", 30)))
            promoCode = promo.code
        }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        (cart as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })

        // The promo row names the order's code; the totals list its description.
        val promoCode = { activity.findViewById<TextView>(R.id.tvPromoCode) }
        // The row must be shown and carry exactly the code's text.
        assertTrue(AppStart.idleUntil { promoCode()?.isShown == true && promoCode()?.text?.toString() == promo.code })
        // Titles of the attached total rows; empty while the list is missing, with null for a row
        // that has no title view.
        val titles = {
            activity.findViewById<RecyclerView>(R.id.rvCartTotals)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTotalTitle)?.text?.toString() }
            }.orEmpty()
        }
        // The message is built before the wait runs, so on failure it shows the titles from before
        // polling.
        assertTrue("${titles()}", AppStart.idleUntil { promo.displayText in titles() })
    }
}
