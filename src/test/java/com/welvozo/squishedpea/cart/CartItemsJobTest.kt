/*
 * Two tests seed the pat user's server basket, launch and sign in, and open the cart tab: once by
 * setting the bottom navigation's selectedItemId, once by touching the tab. The first checks which
 * cart layout shows, the row titles, and the CheckoutButton's state and label. The second flips
 * the substitution switch twice and checks the basket's substitutionsAllowed flag on the server
 * after each touch. Server state is read under synchronized(server.db), since the server changes
 * it on its own thread. Each check polls with AppStart.idleUntil, because the cart loads
 * asynchronously after sign-in.
 */
package com.welvozo.squishedpea.cart

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Line
import standin.server.StandInServer

/** A signed-in user whose server cart holds items opens the cart tab: the filled cart, its item rows, its checkout button and its substitution switch. */
@RunWith(RobolectricTestRunner::class)
class CartItemsJobTest {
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
    fun cartTabShowsTheFilledCart() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // The rows below are titled Greek Yogurt for 5004 and Bananas for 5001.
        server.db.basketOf(pat).lines.addAll(listOf(Line("5004", 2), Line("5001", 3)))
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        // The home screen asked for the visitor's basket before the sign-in; the cart then reads the user's.
        AppStart.signIn(activity)

        // Setting selectedItemId navigates as a tap would, so the test waits for the destination
        // before checking views.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_cart })
        assertTrue("the filled cart", AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutEmptyCart)!!.visibility)
        val rows = activity.findViewById<RecyclerView>(R.id.rvCartItems)!!
        // mapNotNull skips any child that has no cartListItemsTitle view.
        val names = { (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.cartListItemsTitle)?.text?.toString() } }
        // containsAll rather than equality, since the list may hold more children than these two
        // item rows.
        assertTrue("rows ${names()}", AppStart.idleUntil { names().containsAll(listOf("Bananas", "Greek Yogurt")) })
        val button = activity.findViewById<CheckoutButton>(R.id.btnCheckout)!!
        // A filled basket with no submitted order being changed gives the Checkout state, and the
        // label must come from that state's labelResId.
        assertEquals(CheckoutButton.CheckoutButtonState.Checkout, button.buttonState)
        assertEquals(activity.getString(CheckoutButton.CheckoutButtonState.Checkout.labelResId), button.text.toString())
    }

    /** The cart's "Allow substitutions for all items" reads the server basket's setting, and each touch changes it there. */
    @Test
    fun theSubstitutionSwitchReadsAndChangesTheBasketsSetting() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // A single line makes the cart filled, so the switch is part of the shown layout.
        val basket = server.db.basketOf(pat).apply { lines.add(Line("5001", 1)) }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AppStart.touch(activity.findViewById(R.id.navigation_cart)!!)
        // takeIf turns a switch that exists but is not shown into null, so the waits below also
        // cover its visibility.
        val switch = { activity.findViewById<CompoundButton>(R.id.instantDelivery)?.takeIf { it.isShown } }
        // The first check expects the basket to allow substitutions before any touch.
        assertTrue("the basket allows them", AppStart.idleUntil { switch()?.isChecked == true })
        // scrolledTo brings the switch on screen before it is touched.
        AppStart.touch(AppStart.scrolledTo(switch()!!))
        // Both sides must agree: the server's flag cleared and the switch shown unchecked.
        assertTrue("off on the server", AppStart.idleUntil { !synchronized(server.db) { basket.substitutionsAllowed } && switch()?.isChecked == false })
        AppStart.touch(AppStart.scrolledTo(switch()!!))
        assertTrue("on again", AppStart.idleUntil { synchronized(server.db) { basket.substitutionsAllowed } && switch()?.isChecked == true })
    }
}
