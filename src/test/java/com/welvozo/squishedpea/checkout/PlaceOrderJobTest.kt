package com.welvozo.squishedpea.checkout

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.listing.searchFromHome
import com.welvozo.squishedpea.payment.view.PaymentMethodsFragment
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.extension.toTwoDecimalString
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.Line
import standin.server.PaymentOption
import standin.server.StandInServer

/** A signed-in user with a filled cart and a chosen slot places the order from the checkout summary and sees its confirmation with the order's number; the card chosen on the summary shows there and pays; a refused order shows why. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun placeOrderButtonPlacesTheOrderOnTheServer() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = server.db.basketOf(pat).apply {
            lines.addAll(listOf(Line("5004", 2), Line("5001", 30)))
            slotId = server.db.store(storeId)!!.slots.first().id
        }
        val ordersBefore = pat.orders.size
        val activity = openSummary(search = "milk")
        val nav = activity.getNavController()

        // The summary's own place-order button, shown with a width.
        tapShown(activity, R.id.btnPlaceOrder)
        assertTrue(AppStart.idleUntil { pat.orders.size == ordersBefore + 1 })
        assertEquals(basket.basketId, pat.orders.first().basketId)
        assertEquals(server.db.total(basket), pat.orders.first().total, 0.001)
        assertTrue(pat.orders.first().items.any { it.productId == "5003" && it.quantity == 1 })

        // The confirmation opens and shows the order's total and the number the server gave it.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutConfirmationFragment })
        val total = "$" + server.db.total(basket).toTwoDecimalString()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvOrderTotal)?.text?.toString() == total })
        assertEquals(pat.orders.first().orderId, activity.findViewById<TextView>(R.id.tvOrderNumber)!!.text.toString())
        // The order's slot: its window as the method bar shows it.
        val slot = server.db.slot(basket.slotId)!!
        val window = DateTimeFormatter.formatTimeRange("${slot.date}T${slot.timeStart}:00", "${slot.date}T${slot.timeEnd}:00")
        assertEquals(window, activity.findViewById<TextView>(R.id.tvDeliveryWindow)!!.text.toString())

        // Continue Shopping, shown with a width, leaves the checkout for home.
        tapShown(activity, R.id.btnContinueShopping)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
    }

    /** Taps the button [id] once it is shown, enabled and has a width, as a user can see and reach it. */
    private fun tapShown(activity: MainActivity, id: Int) {
        val button = { activity.findViewById<View>(id) }
        assertTrue("button shown with a width", AppStart.idleUntil { button()?.let { it.isShown && it.isEnabled && it.width > 0 } == true })
        button()!!.performClick()
    }

    /** The summary's payment link opens the payment list; the card tapped there, back on the summary, pays the order. */
    @Test
    fun orderIsPaidWithTheCardChosenOnTheSummary() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        server.db.basketOf(pat).apply {
            lines.addAll(listOf(Line("5004", 2), Line("5001", 30)))
            slotId = server.db.store(storeId)!!.slots.first().id
        }
        val activity = openSummary()
        val nav = activity.getNavController()

        activity.findViewById<View>(R.id.tvChangePaymentMethod)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.paymentMethodsFragment })
        val list = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        val rv = (list as PaymentMethodsFragment)._binding!!.recyclerView
        val row = { (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvPaymentCardName)?.text?.contains("Everyday") == true } }
        assertTrue(AppStart.idleUntil { row() != null })
        val chosen = row()!!.findViewById<TextView>(R.id.tvPaymentCardName)!!.text.toString()
        row()!!.performClick()
        // The list's toolbar back arrow hands the chosen card to the summary, whose payment row names it.
        val toolbar = list._binding!!.toolbar.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvPaymentMethod)?.text?.toString() == chosen })

        tapShown(activity, R.id.btnPlaceOrder)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutConfirmationFragment })
        assertEquals(501, synchronized(server.db) { pat.orders.first().capsId })
    }

    /** On the summary's payment list, a touch on a second card's radio button unchecks the first card's. */
    @Test
    fun aSecondCardsRadioButtonUnchecksTheFirst() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        pat.paymentMethods.add(PaymentOption(503, "PaymentCard", "MC", "Mastercard", "************4444", "10/29", false, "Weekend"))
        server.db.basketOf(pat).lines.addAll(listOf(Line("5004", 2), Line("5001", 30)))
        val activity = openSummary()
        AppStart.touch(AppStart.scrolledTo(activity.findViewById<View>(R.id.tvChangePaymentMethod)!!))
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.paymentMethodsFragment })
        val list = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        val rv = (list as PaymentMethodsFragment)._binding!!.recyclerView
        val radio = { name: String -> (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvPaymentCardName)?.text?.contains(name) == true }?.findViewById<RadioButton>(R.id.btnRadio) }
        assertTrue(AppStart.idleUntil { radio("Everyday")?.isShown == true && radio("Weekend")?.isShown == true })
        AppStart.touch(AppStart.scrolledTo(radio("Everyday")!!))
        AppStart.touch(AppStart.scrolledTo(radio("Weekend")!!))
        assertTrue("Weekend alone checked", AppStart.idleUntil { radio("Weekend")?.isChecked == true && radio("Everyday")?.isChecked == false })
    }

    /** An order the server refuses (no time slot chosen): the summary shows the server's reason and the button comes back. */
    @Test
    fun refusedOrderShowsTheServersReason() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        server.db.basketOf(pat).lines.addAll(listOf(Line("5004", 2), Line("5001", 30)))
        val ordersBefore = pat.orders.size
        val activity = openSummary()
        val nav = activity.getNavController()
        val button = { activity.findViewById<View>(R.id.btnPlaceOrder) }
        tapShown(activity, R.id.btnPlaceOrder)

        assertTrue(AppStart.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals("Please choose a time slot", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(ordersBefore, synchronized(server.db) { pat.orders.size })
        assertTrue(AppStart.idleUntil { button()?.isEnabled == true })
        assertEquals(R.id.checkoutSummaryFragment, nav.currentDestination?.id)
    }

    /**
     * A pickup order (pickup chosen at the cart's checkout): the summary asks who picks it up, both names required for
     * Place Order, and asks no delivery instructions.
     */
    @Test
    fun pickupOrderNeedsThePickupPersonsNames() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val store = server.db.stores.first { it.zip == "04101" }
        server.db.basketOf(pat).apply {
            lines.addAll(listOf(Line("5004", 2), Line("5001", 30)))
            slotId = store.slots.first().id
        }
        val ordersBefore = pat.orders.size
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        // Checkout with no method: pickup at the Portland store.
        val host = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager
        val stores = AppStart.pickupStoresFromCheckout(activity, store.zip)
        stores.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment && activity.findViewById<View>(R.id.btnContinue)?.isEnabled == true })
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        activity.findViewById<View>(R.id.btnSkip)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_cart && activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        (host.primaryNavigationFragment as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })

        // The pickup person's part under its title; no delivery instructions; Place Order waits for both names.
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvPickupDetailsTitle)?.text?.toString() == activity.getString(R.string.pickup_person_title) })
        assertTrue(!activity.findViewById<View>(R.id.checkoutDeliveryInstructionView)!!.isShown)
        val first = activity.findViewById<EditText>(R.id.etPickupFirstName)!!
        val last = activity.findViewById<EditText>(R.id.etPickupLastName)!!
        val button = activity.findViewById<View>(R.id.btnPlaceOrder)!!
        assertTrue(first.isShown && last.isShown)
        assertTrue(AppStart.idleUntil { button.isShown && !button.isEnabled })
        first.setText("Quinn")
        assertTrue(!button.isEnabled)
        last.setText("Park")
        tapShown(activity, R.id.btnPlaceOrder)
        assertTrue(AppStart.idleUntil { pat.orders.size == ordersBefore + 1 })
    }

    /**
     * Starts the app, signs Pat in and opens the checkout summary from the filled cart; with [search], the first
     * product found for it is added to the cart first by its Add button on the results.
     */
    private fun openSummary(search: String? = null): MainActivity {
        val activity = if (search == null) AppStart.launch(server).also { AppStart.signIn(it) } else {
            val (activity, list) = searchFromHome(server, search) { AppStart.signIn(it) }
            val pat = server.db.users.first { it.login == "pat@example.com" }
            val lines = synchronized(server.db) { server.db.basketOf(pat).lines.size }
            assertTrue(AppStart.idleUntil { list.findViewHolderForAdapterPosition(1) != null })
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.addToCartButton)!!
                .findViewById<View>(R.id.addToCart)!!.findViewById<View>(R.id.button)!!.performClick()
            assertTrue(AppStart.idleUntil { synchronized(server.db) { server.db.basketOf(pat).lines.size } == lines + 1 })
            activity
        }
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        (cart as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.checkoutSummaryFragment })
        return activity
    }
}
