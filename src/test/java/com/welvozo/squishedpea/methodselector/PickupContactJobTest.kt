package com.welvozo.squishedpea.methodselector

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.internal.NavigationMenuItemView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.timeslot.view.TimeSlotSelectorFragment
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.Address
import standin.server.Line
import standin.server.Order
import standin.server.PaymentOption
import standin.server.StandInServer
import standin.server.User

/**
 * A pickup shopper with no phone on her account, changing her submitted order, goes on from the cart's payment
 * step: the pickup contact form opens; she gives a phone, saves, and goes on to adding a card. A delivery shopper with
 * no phone on her account gets the delivery address form from that step, one with her address and phone saved goes on
 * to checkout, and one with no address gets the form from Checkout. The form from My Account shows the saved address,
 * and its messages show over it.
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

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager
    private fun at(id: Int) = nav.currentDestination?.id == id
    /** Touches [view] where it is drawn, once it shows and takes touches. */
    private fun touchShown(view: () -> View?) {
        assertTrue("at ${nav.currentDestination?.displayName}", AppStart.idleUntil { view()?.let { it.isShown && it.isEnabled } == true })
        AppStart.touch(AppStart.scrolledTo(view()!!))
    }
    /** The cart's Checkout once it reads so (Start Shopping while the cart loads, where a touch goes to the shop). */
    private fun checkoutButton() = activity.findViewById<CheckoutButton>(R.id.btnCheckout)?.takeIf { it.buttonState == CheckoutButton.CheckoutButtonState.Checkout }
    private fun cartTab() {
        AppStart.touch(activity.findViewById(R.id.navigation_cart)!!)
        assertTrue(AppStart.settled(activity) { at(R.id.navigation_cart) && activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true &&
            activity.findViewById<View>(R.id.snackbarText)?.isShown != true })
    }

    /**
     * Pat chooses delivery from checkout (the zip's store, her address, Continue, Skip); her order submitted, the cart's
     * payment-method button opens the delivery address form, her account having no phone.
     */
    @Test
    fun deliveryShopperGetsTheAddressFormFromThePaymentButton() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        pat.phone = ""
        val store = server.db.stores.single { it.serviceTypes == listOf("D") }
        server.db.basketOf(pat).lines.add(Line("5001", 2))
        activity = AppStart.launch(server)
        AppStart.signIn(activity)
        cartTab()
        touchShown { checkoutButton() }
        val options = { host.fragments.filterIsInstance<MethodSelectorBottomSheet>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvServiceOptions) }
        touchShown { options()?.getChildAt(1)?.findViewById(R.id.container) }   // Delivery
        touchShown { activity.findViewById(R.id.btnSelectYourDeliveryZipcode) }
        assertTrue(AppStart.idleUntil { at(R.id.deliveryStoreSearchFragment) && activity.findViewById<View>(R.id.searchEditText) != null })
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText(store.zip)
        touchShown { activity.findViewById(R.id.btnContinue) }
        touchShown { activity.findViewById<RecyclerView>(R.id.rvStoreSearchList)?.getChildAt(0) }
        assertTrue(AppStart.idleUntil { at(R.id.deliveryAddressFragment) && activity.findViewById<View>(R.id.btSaveAddress) != null })
        activity.findViewById<EditText>(R.id.etAddressLineOne)!!.setText("8 Elm St")
        activity.findViewById<EditText>(R.id.etPhoneNumber)!!.setText("2075550199")
        touchShown { activity.findViewById(R.id.btSaveAddress) }
        touchShown { activity.findViewById<View>(R.id.btnContinue)?.takeIf { at(R.id.methodSelectorScreenFragment) } }
        touchShown { activity.findViewById(R.id.btnSkip) }

        synchronized(server.db) { pat.orders.add(Order("9004", "B9004", java.time.LocalDate.now().toString(), "SUBMITTED", "D", store.id, null, listOf(Line("5001", 2)), 4.0)) }
        AppStart.touch(activity.findViewById(R.id.navigation_shop)!!)
        assertTrue(AppStart.idleUntil { at(R.id.navigation_shop) })
        cartTab()
        touchShown { activity.findViewById<View>(R.id.btnPaymentMethod)?.takeIf {
            activity.findViewById<TextView>(R.id.btnCheckout)?.text?.toString() == activity.getString(R.string.checkout_button_update_order) } }
        assertTrue("address form", AppStart.idleUntil { at(R.id.deliveryAddressFragment) && activity.findViewById<View>(R.id.btSaveAddress)?.isShown == true })
    }

    /**
     * Wren, a card holder at a delivery-only store with no address saved, touches Checkout: a time slot, Checkout again, the
     * delivery address form; her address saved reaches the server and she goes on to adding a card.
     */
    @Test
    fun deliveryShopperWithNoAddressGetsTheFormFromCheckout() {
        val store = server.db.stores.single { it.serviceTypes == listOf("D") }
        val wren = User("U81", "wren@example.com", "Heron2031", "Wren", "Hale", "wren@example.com", "207-555-0181", "44000000081", 0,
            store.id, Address(81, "", "", "", "", ""), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(wren); server.db.basketOf(wren).lines.add(Line("5001", 3)) }
        activity = AppStart.launch(server)
        AppStart.signIn(activity, wren.login, wren.password)
        cartTab()
        touchShown { checkoutButton() }
        val slots = { host.fragments.filterIsInstance<TimeSlotSelectorFragment>().firstOrNull()?.view }
        touchShown { slots()?.findViewById<RecyclerView>(R.id.rvTimeSlots)?.getChildAt(0) }
        touchShown { slots()?.findViewById(R.id.clStoreInfo) }
        // The slot held, the sheet closes on the cart.
        assertTrue(AppStart.settled(activity) { at(R.id.navigation_cart) && activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        touchShown { checkoutButton() }

        assertTrue("address form", AppStart.idleUntil { at(R.id.deliveryAddressFragment) && activity.findViewById<View>(R.id.btSaveAddress)?.isShown == true })
        mapOf(R.id.etAddressLineOne to "12 Maine St", R.id.etCity to store.city, R.id.etZipCode to store.zip, R.id.etPhoneNumber to "2075550181")
            .forEach { (id, text) -> activity.findViewById<EditText>(id)!!.setText(text) }
        activity.findViewById<android.widget.AutoCompleteTextView>(R.id.etState)!!.setText(store.state, false)
        touchShown { activity.findViewById(R.id.btSaveAddress) }
        assertTrue("server kept the address", AppStart.idleUntil { synchronized(server.db) { wren.address.addressLine1 == "12 Maine St" } })
        assertTrue("add a card", AppStart.idleUntil { at(R.id.paymentAddNewCardFragment) })
    }

    /**
     * Tove, at a delivery-only store with her address, phone and a card saved, changing her submitted order: the cart's
     * payment-method button goes on to checkout's summary (where she chooses her card), not to the address form.
     */
    @Test
    fun deliveryShopperWithHerAddressSavedGoesOnFromThePaymentButton() {
        val store = server.db.stores.single { it.serviceTypes == listOf("D") }
        val tove = User("U83", "tove@example.com", "Alder2033", "Tove", "Berg", "tove@example.com", "207-555-0183", "44000000083", 0,
            store.id, Address(83, "7 Maquoit Rd", "", store.city, store.state, store.zip),
            mutableListOf(PaymentOption(583, "PaymentCard", "VISA", "Visa", "************4242", "10/30", true, "Main")), mutableSetOf(), mutableListOf())
        synchronized(server.db) {
            server.db.users.add(tove)
            server.db.basketOf(tove).lines.add(Line("5001", 2))
            tove.orders.add(Order("9083", "B9083", java.time.LocalDate.now().toString(), "SUBMITTED", "D", store.id, null, listOf(Line("5001", 2)), 4.0))
        }
        activity = AppStart.launch(server)
        AppStart.signIn(activity, tove.login, tove.password)
        cartTab()
        touchShown { activity.findViewById<View>(R.id.btnPaymentMethod)?.takeIf {
            activity.findViewById<TextView>(R.id.btnCheckout)?.text?.toString() == activity.getString(R.string.checkout_button_update_order) } }
        assertTrue("checkout at ${nav.currentDestination?.displayName}", AppStart.idleUntil { at(R.id.checkoutSummaryFragment) })
    }

    /**
     * Odile, without a card on file (her account's setup unfinished), opens her delivery address from the drawer's My
     * Account: the form shows her saved address (her phone as the form saves it), Save off while nothing changed. The zip
     * emptied, Save and the dialog's Don't include touched: the zip's message shows at the top of the screen, and the form
     * stays open.
     */
    @Test
    fun addressFormShowsTheSavedAddressAndItsMessage() {
        val odile = User("U82", "odile@example.com", "Larch2032", "Odile", "Marsh", "odile@example.com", "2075550182", "44000000082", 0,
            server.db.stores.first().id, Address(82, "31 Fore St", "", "Portland", "ME", "04101"), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(odile) }
        activity = AppStart.launch(server)
        AppStart.signIn(activity, odile.login, odile.password)
        AppStart.openDrawer(activity)
        val menu = activity.binding!!.navView.getChildAt(0) as RecyclerView
        touchShown { (0 until menu.childCount).map { menu.getChildAt(it) }
            .firstOrNull { (it as? NavigationMenuItemView)?.itemData?.itemId == R.id.navigation_my_account } }
        assertTrue(AppStart.settled(activity) { at(R.id.myAccountLandingFragment) && !activity.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START) })
        touchShown { activity.findViewById<View>(R.id.deliveryAddressLayout)?.takeIf { at(R.id.myAccountLandingFragment) } }
        assertTrue("address form", AppStart.idleUntil { at(R.id.deliveryAddressFragment) && activity.findViewById<View>(R.id.btSaveAddress)?.isShown == true })
        val field = { id: Int -> activity.findViewById<EditText>(id)!!.text.toString() }
        assertEquals(listOf("31 Fore St", "Portland", "ME", "04101"), listOf(R.id.etAddressLineOne, R.id.etCity, R.id.etState, R.id.etZipCode).map(field))
        assertFalse("Save on with nothing changed", activity.findViewById<View>(R.id.btSaveAddress)!!.isEnabled)

        activity.findViewById<EditText>(R.id.etZipCode)!!.setText("")
        touchShown { activity.findViewById(R.id.btSaveAddress) }
        val dialog = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing &&
            it.findViewById<TextView>(R.id.titleText)?.text?.toString() == activity.getString(R.string.zipNoService) } }
        assertTrue("the zip's dialog", AppStart.idleUntil { dialog() != null })
        AppStart.touch(dialog()!!.findViewById<View>(R.id.btnNegative)!!)   // Don't include
        val message = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeIf { it.isShown } }
        assertTrue("the message", AppStart.idleUntil { message()?.text?.toString() == activity.getString(R.string.invalid_zip_state) })
        val top = IntArray(2).also { message()!!.getLocationInWindow(it) }[1]
        assertTrue("at the top: $top", top < activity.window.decorView.height / 4)
        assertTrue(at(R.id.deliveryAddressFragment) && activity.findViewById<View>(R.id.btSaveAddress)!!.isShown)
    }
}
