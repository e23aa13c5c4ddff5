/*
 * Two delivery switches by a signed-in shopper, each seeding the server's users and baskets before
 * the activity launches, so the app sees the seeded data from its first request. The first test
 * starts at Checkout with a saved street and expects Save to work even with nothing changed. The
 * second types a new street, then confirms a dry run that drops a product the delivering store
 * lacks, and checks the basket, the saved address, the method bar and the cart's offer to switch
 * back. at() attaches the current destination's name to a failed wait. touchShown re-runs its
 * supplier on every check, so views that navigation replaces are looked up again.
 */
package com.welvozo.squishedpea.methodselector

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.SwitchToOtherMethodDialogFragment
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.methodselector.view.MethodSelectorScreenFragment
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Address
import standin.server.Line
import standin.server.StandInServer
import standin.server.User

/**
 * A signed-in shopper with a filled cart switches to delivery: the delivery zip's store, the address form, the dry
 * run's cart changes (a product the delivering store doesn't sell), Continue; the server and the method bar keep it.
 */
@RunWith(RobolectricTestRunner::class)
class DeliverySwitchJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    /**
     * The activity is not launched here, because each test adds its data before calling
     * AppStart.launch.
     */
    @Before fun setUp() { server = StandInServer.start() }
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }
    private val nav get() = activity.getNavController()
    private val host get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager

    private fun at(reached: Boolean) = assertTrue("at ${nav.currentDestination?.displayName}", reached)

    /**
     * The supplier may return null until the view exists. The wait passes only once the view is
     * shown and enabled. It is then scrolled into view and touched through AppStart.touch, not
     * performClick, so it must really be reachable on screen.
     */
    private fun touchShown(view: () -> View?) {
        at(AppStart.idleUntil { view()?.let { it.isShown && it.isEnabled } == true })
        AppStart.touch(AppStart.scrolledTo(view()!!))
    }

    /**
     * Mira, whose store offers pickup and delivery, with her street and phone saved as the address form saves them, picks
     * delivery at Checkout: the zip's store row opens the address form with her street (not the store's); Save, on though
     * nothing differs from her profile, brings back the method screen with her street and Continue, which makes the
     * delivery location the app's, the basket on it.
     */
    @Test
    fun aShopperWithHerStreetSavedChoosesDeliveryAtCheckout() {
        // The first store whose service types include both "P" and "D". The new user's home store
        // and address zip both come from it, so the zip search below finds this store.
        val store = server.db.stores.first { it.serviceTypes.containsAll(listOf("P", "D")) }
        val mira = User("U85", "mira@example.com", "Aspen2035", "Mira", "Lind", "mira@example.com", "2075550185", "44000000085", 0,
            store.id, Address(85, "22 Spring St", "", store.city, store.state, store.zip), mutableListOf(), mutableSetOf(), mutableListOf())
        // Adds the user and puts one unit of product 5001 in her basket under the server lock. The
        // apply block returns the basket itself, whose storeId is checked at the end.
        val basket = synchronized(server.db) { server.db.users.add(mira); server.db.basketOf(mira).apply { lines.add(Line("5001", 1)) } }
        activity = AppStart.launch(server)
        AppStart.signIn(activity, mira.login, mira.password)
        touchShown { activity.findViewById(R.id.navigation_cart) }
        // The checkout button counts only in its Checkout state, so touchShown keeps waiting
        // through any other state.
        touchShown { activity.findViewById<CheckoutButton>(R.id.btnCheckout)?.takeIf { it.buttonState == CheckoutButton.CheckoutButtonState.Checkout } }
        val options = { host.fragments.filterIsInstance<MethodSelectorBottomSheet>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvServiceOptions) }
        // Waits until both option rows exist; index 1 is delivery.
        touchShown { options()?.takeIf { it.childCount == 2 }?.getChildAt(1)?.findViewById(R.id.container) }   // Delivery
        touchShown { activity.findViewById(R.id.btnSelectYourDeliveryZipcode) }
        at(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryStoreSearchFragment && activity.findViewById<View>(R.id.searchEditText) != null })
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText(store.zip)
        // Continue runs the zip search, and the first listed store row is picked.
        touchShown { activity.findViewById(R.id.btnContinue) }
        touchShown { activity.findViewById<RecyclerView>(R.id.rvStoreSearchList)?.getChildAt(0) }
        at(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryAddressFragment && activity.findViewById<View>(R.id.btSaveAddress) != null })
        // The form is prefilled with the user's saved street, not the store's.
        assertEquals("22 Spring St", activity.findViewById<EditText>(R.id.etAddressLineOne)!!.text.toString())
        // Save is pressed with every field left as loaded.
        touchShown { activity.findViewById(R.id.btSaveAddress) }

        at(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment &&
            activity.findViewById<TextView>(R.id.tvDeliveryAddress)?.text == "22 Spring St" })
        touchShown { activity.findViewById(R.id.btnContinue) }
        // Casts the host's primary navigation fragment, so it fails if Continue has navigated away
        // from the method selector.
        val chosen = (host.primaryNavigationFragment as MethodSelectorScreenFragment).viewModel.serviceRepository.currentService
        assertEquals(ServiceType.D, chosen.serviceType)
        assertEquals("22 Spring St", chosen.serviceLocationData!!.streetAddress)
        assertEquals(store.id, chosen.serviceLocationData!!.serviceLocationId)
        // Read under the server lock. The basket must now point at the delivering store.
        assertEquals(store.id, synchronized(server.db) { basket.storeId })
    }

    @Test
    fun shopperSwitchesToDeliveryAndConfirmsTheCartChanges() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // The basket holds two lines: 2 of product 5004 and 3 of product 5001.
        val basket = server.db.basketOf(pat).apply { lines.addAll(listOf(Line("5004", 2), Line("5001", 3))) }
        // single() requires exactly one store that offers only delivery; zero or several such
        // stores fail the test here.
        val store = server.db.stores.single { it.serviceTypes == listOf("D") }
        // Product 5004, which the dry run should list as removed.
        val gone = server.db.product("5004")!!
        activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })

        // No method yet: checkout opens the method sheet; delivery opens the method selector on delivery.
        activity.findViewById<View>(R.id.btnCheckout)!!.performClick()
        AppStart.idleUntil { host.fragments.any { it is MethodSelectorBottomSheet } }
        val options = host.fragments.filterIsInstance<MethodSelectorBottomSheet>().single().requireView().findViewById<RecyclerView>(R.id.rvServiceOptions)!!
        assertTrue(AppStart.idleUntil { options.childCount == 2 })
        options.getChildAt(1).findViewById<View>(R.id.container)!!.performClick()   // Delivery
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvMethodTitle)?.text == activity.getString(R.string.method_title_delivery) })

        // The delivery zip: the store that delivers there, then the address form for it.
        activity.findViewById<View>(R.id.btnSelectYourDeliveryZipcode)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryStoreSearchFragment && activity.findViewById<View>(R.id.searchEditText) != null })
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText(store.zip)
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        val stores = activity.findViewById<RecyclerView>(R.id.rvStoreSearchList)!!
        assertTrue("no store listed", AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        at(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryAddressFragment && activity.findViewById<View>(R.id.btSaveAddress) != null })
        // The form's city is prefilled from the chosen store.
        assertEquals(store.city, activity.findViewById<EditText>(R.id.etCity)!!.text.toString())
        activity.findViewById<EditText>(R.id.etAddressLineOne)!!.setText("8 Elm St")
        // Sets a phone only when the field is empty, so a saved phone is kept.
        activity.findViewById<EditText>(R.id.etPhoneNumber)!!.run { if (text.isEmpty()) setText("2075550199") }
        val save = activity.findViewById<View>(R.id.btSaveAddress)!!
        assertTrue("save disabled", save.isEnabled)
        save.performClick()

        // The dry run lists the cart's product that store doesn't sell; confirming keeps the address.
        at(AppStart.idleUntil { nav.currentDestination?.id == R.id.dryRunCartItemChangeFragment && activity.findViewById<RecyclerView>(R.id.rvRemovedItems)?.childCount == 1 })
        val row = activity.findViewById<RecyclerView>(R.id.rvRemovedItems)!!.getChildAt(0)
        assertEquals(gone.name, row.findViewById<TextView>(R.id.productName)!!.text.toString())
        activity.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertTrue("basket not moved", AppStart.idleUntil { basket.storeId == store.id })
        // After confirming, the basket keeps only the 5001 line: the two units of 5004 are gone
        // and the three units of 5001 stay.
        assertEquals(listOf("5001"), basket.lines.map { it.productId })
        // The street typed into the form and the store's zip are now saved on the shopper's server
        // record.
        assertEquals("8 Elm St", pat.address.addressLine1)
        assertEquals(store.zip, pat.address.zip)

        // Back on the method selector with the address; Continue keeps delivery.
        at(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment &&
            activity.findViewById<TextView>(R.id.tvDeliveryAddress)?.text == "8 Elm St" && activity.findViewById<View>(R.id.btnContinue)?.isEnabled == true })
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        val chosen = (host.primaryNavigationFragment as MethodSelectorScreenFragment).viewModel.serviceRepository.currentService
        assertEquals(ServiceType.D, chosen.serviceType)
        assertEquals(store.id, chosen.serviceLocationData!!.serviceLocationId)

        // The Shop tab's method bar shows delivery (named as the method selector names it) to that address.
        activity.findViewById<View>(R.id.btnSkip)!!.performClick()
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        val bar = { activity.findViewById<View>(R.id.methodSelection) }
        // On the method bar, the optionPrice view holds the method's name and optionTitle holds
        // the address.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop &&
            bar()?.findViewById<TextView>(R.id.optionPrice)?.text == activity.getString(R.string.method_title_delivery) })
        assertTrue(bar()!!.findViewById<TextView>(R.id.optionTitle)!!.text.contains("8 Elm St"))

        // The cart's "this week's ad" (CartButtonClickListener case 2) offers a delivery shopper pickup instead.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        at(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_cart && activity.findViewById<View>(R.id.tvThisWeeksAd) != null })
        activity.findViewById<View>(R.id.tvThisWeeksAd)!!.performClick()
        // Found by its fragment tag on every check, so the lambda returns null until the sheet is
        // added.
        val sheet = { host.findFragmentByTag("SwitchToOtherMethod Dialog") as? SwitchToOtherMethodDialogFragment }
        assertTrue("switch sheet", AppStart.idleUntil { sheet()?.view != null })
        val view = sheet()!!.requireView()
        assertEquals(activity.getString(R.string.location_not_nearby_title), view.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnSwitchMethod)!!.visibility)
        // The sheet opens over the cart without moving navigation.
        assertEquals(R.id.navigation_cart, nav.currentDestination?.id)
    }
}
