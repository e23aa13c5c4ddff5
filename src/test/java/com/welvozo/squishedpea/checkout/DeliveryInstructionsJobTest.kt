/*
 * Drives the app under Robolectric against a server started for each test. Pat's basket gets two
 * lines and its store's first slot on the server side. The test then signs in, opens the filled
 * cart and the checkout summary, types delivery instructions and places the order. Each step waits
 * through AppStart.idleUntil and asserts the result, so a screen that never arrives fails at that
 * step rather than at a later view lookup. The instruction checks run straight after setText with
 * no wait, so they rely on the error and the button's state changing during the text change.
 */
package com.welvozo.squishedpea.checkout

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/** The summary's delivery instructions are checked as they are typed and go to the server with the order. */
@RunWith(RobolectricTestRunner::class)
class DeliveryInstructionsJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    /**
     * Clears the server URL system property as well as stopping the server, since a system
     * property lasts for the whole JVM and would otherwise reach the next test.
     */
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun instructionsAreCheckedAndKeptWithTheOrder() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        server.db.basketOf(pat).apply {
            lines.addAll(listOf(Line("5004", 2), Line("5001", 30)))
            // The slot comes from the basket's own store; the !! fails the test if the server has
            // no such store.
            slotId = server.db.store(storeId)!!.slots.first().id
        }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        (cart as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })
        val placeOrder = { activity.findViewById<View>(R.id.btnPlaceOrder)!! }
        // Place Order must be enabled before typing, so its being disabled below comes from the
        // invalid text.
        assertTrue(AppStart.idleUntil { placeOrder().isEnabled })

        // Characters a driver's note can't carry: the field shows the error and the order can't be placed.
        val instructions = activity.findViewById<EditText>(R.id.deliveryInstructionsEditText)!!
        val layout = activity.findViewById<TextInputLayout>(R.id.deliveryInstructionsTextInputLayout)!!
        instructions.setText("Ring twice <b>now</b>")
        assertEquals(activity.getString(R.string.delivery_instructions_invalid), layout.error?.toString())
        assertFalse(placeOrder().isEnabled)

        instructions.setText("Ring twice, leave it by the side door")
        assertNull(layout.error)
        assertTrue(placeOrder().isEnabled)
        // A user sees Place Order: shown, with a width.
        assertTrue(placeOrder().isShown && placeOrder().width > 0)
        placeOrder().performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutConfirmationFragment })
        assertEquals("Ring twice, leave it by the side door", pat.orders.first().instructions)
    }
}
