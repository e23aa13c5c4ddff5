package com.welvozo.squishedpea.methodselector

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.Address
import standin.server.Basket
import standin.server.Line
import standin.server.StandInServer
import standin.server.Store
import standin.server.User

/** From home's method bar the method selector opens; a pickup store chosen on it at checkout becomes the store of the server's basket. */
@RunWith(RobolectricTestRunner::class)
class MethodSelectorJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun visible(id: Int) = activity.findViewById<View>(id)?.isShown == true

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homesMethodBarOpensTheMethodSelectorOnTheUsersMethod() {
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        activity.findViewById<View>(R.id.methodSelection)!!.findViewById<View>(R.id.methodOne)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment })
        // The screen opens on the user's current method (the stand-in's session: delivery) with only its section.
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvMethodTitle)?.text == activity.getString(R.string.method_title_delivery) })
        assertTrue(visible(R.id.layoutDeliveryInclude))
        assertFalse(visible(R.id.layoutPickupInclude) || visible(R.id.layoutInStoreInclude))
        // No delivery address chosen yet: the section asks for the delivery zip instead of showing one.
        assertTrue(visible(R.id.btnSelectYourDeliveryZipcode))
        assertFalse(visible(R.id.tvDeliveryAddress))
    }

    /**
     * Ilse, whose store offers pickup alone, signs in: the method screen from home's bar shows no store at her home; the
     * cart's Checkout asks for her service, and she picks her store's pickup as before (the selector shows it).
     */
    @Test
    fun aPickupOnlyStoresShopperPicksHerStoreAtCheckout() {
        val store = server.db.stores.single { it.serviceTypes == listOf("P") }
        val ilse = User("U84", "ilse@example.com", "Birch2034", "Ilse", "Vogt", "ilse@example.com", "207-555-0184", "44000000084", 0,
            store.id, Address(84, "17 Baxter Blvd", "", "Portland", "ME", "04103"), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(ilse); server.db.basketOf(ilse).lines.add(Line("5001", 1)) }
        AppStart.signIn(activity, ilse.login, ilse.password)
        val nav = activity.getNavController()
        fun touchShown(view: () -> View?) {
            assertTrue("at ${nav.currentDestination?.displayName}", AppStart.idleUntil { view()?.let { it.isShown && it.isEnabled } == true })
            AppStart.touch(AppStart.scrolledTo(view()!!))
        }
        touchShown { activity.findViewById<View>(R.id.methodSelection)?.findViewById(R.id.methodOne) }
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment &&
            activity.findViewById<TextView>(R.id.tvMethodTitle)?.text?.isNotEmpty() == true })
        assertTrue(texts(activity.window.decorView).none { ilse.address.addressLine1 in it })
        activity.onBackPressedDispatcher.onBackPressed()

        touchShown { activity.findViewById(R.id.navigation_cart) }
        touchShown { activity.findViewById<CheckoutButton>(R.id.btnCheckout)?.takeIf { it.buttonState == CheckoutButton.CheckoutButtonState.Checkout } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager
        val options = { host.fragments.filterIsInstance<MethodSelectorBottomSheet>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvServiceOptions) }
        touchShown { options()?.takeIf { it.childCount == 2 }?.getChildAt(0)?.findViewById(R.id.container) }   // Pickup
        touchShown { activity.findViewById<View>(R.id.layoutPickupInclude)?.findViewById(R.id.btnSelectYourPickupStore) }
        AppStart.storeSearchField(activity).run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        touchShown { (0 until stores.childCount).map { stores.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.startsWith(store.address) } } }
        assertTrue("her store on the selector", AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment &&
            activity.findViewById<View>(R.id.layoutPickupInclude)?.findViewById<TextView>(R.id.tvStoreName)?.text == store.name })
    }

    /** The cart's checkout with no method: pickup at another store, chosen on the selector, moves the server's basket there. */
    @Test
    fun pickupStoreChosenAtCheckoutMovesTheServersBasket() {
        val store = server.db.stores.first { it.zip == "04103" }
        val basket = choosePickupAtCheckout(store)
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        assertTrue("the basket moves", AppStart.idleUntil { synchronized(server.db) { basket.storeId } == store.id })
    }

    /** A pickup store the server refuses (it no longer offers pickup): the selector says so and the basket stays where it was. */
    @Test
    fun pickupStoreTheServerRefusesLeavesTheBasket() {
        val store = server.db.stores.first { it.zip == "04103" }
        val basket = choosePickupAtCheckout(store)
        val before = basket.storeId
        synchronized(server.db) { store.serviceTypes = listOf("B") }
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        assertTrue(AppStart.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals(activity.getString(R.string.default_error_message),
            ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.tvDQTitle)!!.text.toString())
        assertEquals(before, synchronized(server.db) { basket.storeId })
    }

    /**
     * Signs Pat in with an item in her server cart, taps the cart's checkout, picks pickup on the method sheet and [store]
     * on the selector's store search (by its row's address); returns her basket once the selector shows the store.
     */
    private fun choosePickupAtCheckout(store: Store): Basket {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = synchronized(server.db) { server.db.basketOf(pat).apply { lines.add(Line("5001", 1)) } }
        assertNotEquals(store.id, basket.storeId)
        AppStart.signIn(activity)
        val nav = activity.getNavController()
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { visible(R.id.layoutFilledCart) })
        val stores = AppStart.pickupStoresFromCheckout(activity, store.zip)
        val row = { (0 until stores.childCount).map { stores.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.startsWith(store.address) } } }
        assertTrue("the store listed", AppStart.idleUntil { row() != null })
        row()!!.performClick()
        assertTrue("back on the selector", AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment })
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutPickupInclude)?.findViewById<TextView>(R.id.tvStoreName)?.text == store.name })
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.btnContinue)?.isEnabled == true })
        return basket
    }
}
