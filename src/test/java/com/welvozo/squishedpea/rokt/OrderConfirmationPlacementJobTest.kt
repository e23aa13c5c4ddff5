package com.welvozo.squishedpea.rokt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltetia.roktsdk.Rokt
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/**
 * After a signed-in user's order, the order confirmation asks the placement SDK's server for its
 * placement; the bottom sheet shows the offers one by one, and its decline, accept and close reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationPlacementJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { Rokt.close(); server.stop(); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun confirmationShowsThePlacementAndItsAnswersReachTheServer() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        server.db.basketOf(pat).apply {
            lines.addAll(listOf(Line("5004", 2), Line("5001", 30)))
            slotId = server.db.store(storeId)!!.slots.first().id
        }
        val ordersBefore = pat.orders.size
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        (cart as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.btnPlaceOrder)?.isEnabled == true })
        activity.findViewById<View>(R.id.btnPlaceOrder)!!.performClick()
        assertTrue(AppStart.idleUntil { pat.orders.size == ordersBefore + 1 })
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutConfirmationFragment })

        assertTrue(AppStart.idleUntil { Rokt.shownPlacement?.isShowing == true })
        // The confirmation reports the order to the sponsored-ads server as well.
        assertTrue(AppStart.idleUntil { synchronized(server.db) { server.ads.reports.any { it.first == "orders" } } })
        val sheet = Rokt.shownPlacement!!.window!!.decorView
        assertEquals("OrderConfirmation" to "3071000000000000000", synchronized(server.db) { server.placements.requests.single().let { it.first to it.second } })
        assertTrue(texts(sheet).contains("Two months of streaming free"))
        sheet.findViewWithTag<View>("placement_response_negative").performClick()
        assertTrue(AppStart.idleUntil { texts(sheet).contains("$10 off your first meal kit") })
        sheet.findViewWithTag<View>("placement_response_positive").performClick()
        assertTrue(AppStart.idleUntil { texts(sheet).contains("A free travel mug") })
        sheet.findViewWithTag<View>("placement_close").performClick()
        assertTrue(AppStart.idleUntil { Rokt.shownPlacement == null })

        val expected = listOf("SignalImpression" to "plugin-1", "SignalImpression" to "slot-1-0", "SignalResponse" to "response-negative-1-0",
            "SignalImpression" to "slot-1-1", "SignalResponse" to "response-positive-1-1", "SignalImpression" to "slot-1-2",
            "SignalDismissal" to "plugin-1")
        val events = { synchronized(server.db) { server.placements.events.map { it["eventType"]!!.jsonPrimitive.content to it["parentGuid"]!!.jsonPrimitive.content } } }
        assertTrue(AppStart.idleUntil { events().size >= expected.size })
        // Each event is its own request, so they may reach the server in another order than they were sent.
        assertEquals(expected.sortedBy { it.toString() }, events().sortedBy { it.toString() })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
