package com.welvozo.squishedpea.methodselector

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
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

/**
 * A pickup shopper with no phone on her account, changing her submitted order, goes on from the cart's payment
 * step: the pickup contact form opens; she gives a phone, saves, and goes on to adding a card.
 */
@RunWith(RobolectricTestRunner::class)
class PickupContactJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    private val nav get() = activity.getNavController()

    @Before fun setUp() { server = StandInServer.start() }
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun pickupShopperAddsAContactAndGoesOnToPayment() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val store = server.db.stores.first { it.zip == "04101" }
        pat.phone = ""
        val basket = server.db.basketOf(pat).apply { lines.add(Line("5001", 1)) }
        activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })

        // Checkout with no method: pickup at the Portland store.
        AppStart.pickupStoresFromCheckout(activity, store.zip).getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment && activity.findViewById<View>(R.id.btnContinue)?.isEnabled == true })
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        activity.findViewById<View>(R.id.btnSkip)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_cart })

        // Her order is submitted (elsewhere); back in the cart it is the order being changed.
        synchronized(server.db) { pat.orders.add(Order("9003", "B9003", java.time.LocalDate.now().toString(), "SUBMITTED", "P", store.id, null, listOf(Line("5001", 1)), 2.0)) }
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop })
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue("order being changed", AppStart.idleUntil {
            activity.findViewById<TextView>(R.id.btnCheckout)?.text?.toString() == activity.getString(R.string.checkout_button_update_order) })

        // The payment step: no phone on the account, so the pickup contact form opens, her name filled in.
        activity.findViewById<View>(R.id.btnPaymentMethod)!!.performClick()
        assertTrue("contact form", AppStart.idleUntil { nav.currentDestination?.id == R.id.pickupAddContactInfoFragment && activity.findViewById<View>(R.id.etPhoneNumber) != null })
        assertEquals("Lee", activity.findViewById<EditText>(R.id.etLastName)!!.text.toString())
        activity.findViewById<EditText>(R.id.etPhoneNumber)!!.setText("2075550123")
        val submit = activity.findViewById<View>(R.id.submitButton)!!
        assertTrue(AppStart.idleUntil { submit.isEnabled })
        submit.performClick()

        // The server keeps the contact on her basket; she goes on to adding a card.
        assertTrue("server kept the contact", AppStart.idleUntil { synchronized(server.db) { basket.adjustments["PickupContact"]?.contains("2075550123") == true } })
        assertTrue("add a card", AppStart.idleUntil { nav.currentDestination?.id == R.id.paymentAddNewCardFragment })
    }
}
