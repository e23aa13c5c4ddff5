package com.welvozo.squishedpea.deli

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * From the app's start: an in-store shopper at a store with a deli taps home's deli tile, which opens the
 * deli's screens; a deli store and a pickup time are picked, deli products searched and put in the deli
 * cart, and the order summary places the order, which the server keeps; the confirmation names the store, and
 * back on the deli search the searched text is offered again.
 */
@RunWith(RobolectricTestRunner::class)
class DeliOrderAheadJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    @Test
    fun deliTileOpensTheDeliWhereAStoreATimeAndProductsMakeAnOrderTheServerKeeps() {
        AppStart.signIn(activity)
        val store = server.db.stores.first { it.zip == "04101" }
        val nav = activity.getNavController()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home }
        AppStart.chooseStore(activity, store.zip)

        // Home shows the store's deli tile to an in-store shopper; the tap opens the deli.
        val tile = activity.findViewById<View>(R.id.includeDeli)!!
        assertTrue("deli tile not shown", AppStart.idleUntil { tile.visibility == View.VISIBLE })
        tile.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeliActivity::class.java.name, started.component!!.className)
        val deli = Robolectric.buildActivity(DeliActivity::class.java, started).setup().get()
        val deliNav: NavController =
            (deli.supportFragmentManager.findFragmentById(R.id.deliNavHostFragment) as NavHostFragment).navController

        // The deli store search lists the stores with a deli; the tapped one is kept.
        assertTrue(AppStart.idleUntil { deli.findViewById<View>(R.id.searchEditText) != null })
        deli.findViewById<EditText>(R.id.searchEditText)!!.run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = deli.findViewById<RecyclerView>(R.id.rvDeliStoresList)!!
        assertTrue(AppStart.idleUntil { stores.childCount > 0 })
        assertEquals(listOf(store.name), texts(stores, R.id.tvDeliStoreName))
        stores.getChildAt(0).performClick()

        // The store's pickup times; the first is picked.
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deliTimeSlotSelectorFragment })
        val pickup = store.slots.filter { it.serviceType == "P" }.let { slots -> slots.filter { it.date == slots.minOf { s -> s.date } } }
        val slots = deli.findViewById<RecyclerView>(R.id.rvDeliTimeSlots)!!
        assertTrue(AppStart.idleUntil { slots.childCount == pickup.size })
        assertEquals(pickup.map { "${it.timeStart} - ${it.timeEnd}" }, texts(slots, R.id.tvDeliTimeSlot))
        slots.getChildAt(0).performClick()

        // The deli search: "turkey" lists the deli's turkey products from the server.
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deli_search_fragment })
        deli.findViewById<EditText>(R.id.deliSearchEditText)!!.run {
            setText("turkey")
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        val deliCategory = server.db.categories.first { it.name == "Deli" }.id
        val turkey = server.db.products.filter { it.categoryId == deliCategory && it.name.contains("turkey", true) }
        assertTrue(AppStart.idleUntil { (deli.findViewById<RecyclerView>(R.id.rvDeliProducts)?.childCount ?: 0) == turkey.size })
        val list = deli.findViewById<RecyclerView>(R.id.rvDeliProducts)!!
        assertEquals(turkey.map { it.name }.sorted(), texts(list, R.id.tvDeliProductName).sorted())

        // Two of the first, one of the second: the toolbar's cart counts three.
        val first = turkey.first { it.name == texts(list, R.id.tvDeliProductName)[0] }
        val second = turkey.first { it.name == texts(list, R.id.tvDeliProductName)[1] }
        list.getChildAt(0).findViewById<View>(R.id.btnDeliProductAdd)!!.performClick()
        list.getChildAt(0).findViewById<View>(R.id.btnDeliProductAdd)!!.performClick()
        list.getChildAt(1).findViewById<View>(R.id.btnDeliProductAdd)!!.performClick()
        AppStart.idleUntil { deli.findViewById<TextView>(R.id.tvDeliCartCount)!!.text == "3" }
        assertEquals("3", deli.findViewById<TextView>(R.id.tvDeliCartCount)!!.text.toString())

        // The cart opens the order summary: its rows, total and pickup; placing the order reaches the server.
        deli.findViewById<View>(R.id.btnDeliCart)!!.performClick()
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deliOrderSummaryFragment })
        val rows = deli.findViewById<RecyclerView>(R.id.rvCartItems)!!
        assertTrue(AppStart.idleUntil { rows.childCount == 2 })
        val total = first.price * 2 + second.price
        assertEquals(String.format(java.util.Locale.US, "%.2f", total), deli.findViewById<TextView>(R.id.tvTotalPrice)!!.text.toString())
        val pickupInfo = deli.findViewById<TextView>(R.id.name)!!.text.toString()
        assertTrue(pickupInfo, pickupInfo.contains(store.name) && pickupInfo.contains("${pickup[0].timeStart} - ${pickup[0].timeEnd}"))
        val places = synchronized(server.db) { pickup[0].capacity }
        deli.findViewById<View>(R.id.btnPlaceOrder)!!.performClick()

        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deliOrderConfirmationFragment })
        // The order takes one of the pickup time's places.
        assertEquals(places - 1, synchronized(server.db) { pickup[0].capacity })
        val order = server.db.deliOrders.single()
        assertEquals(store.storeNumber, order.storeNumber)
        assertEquals(pickup[0].id, order.slotId)
        assertEquals(mapOf(first.id to 2, second.id to 1), order.items.associate { it.productId to it.quantity })
        assertEquals(total, order.total, 0.001)
        assertTrue(AppStart.idleUntil { deli.findViewById<TextView>(R.id.tvStoreAddress)?.text?.contains(store.name) == true })
        assertEquals(View.GONE, deli.findViewById<View>(R.id.tvDeliCartCount)!!.visibility)

        // Back on the deli search, the text searched is offered again among the recent searches.
        deli.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deli_search_fragment })
        assertTrue(AppStart.idleUntil {
            deli.findViewById<RecyclerView>(R.id.recentSearchRecycler)?.let { it.childCount == 1 && texts(it, R.id.tvDeliRecentName) == listOf("turkey") } == true
        })
    }

    /** The picked pickup time filled up before the order was placed: the server refuses it, the summary says so. */
    @Test
    fun aPickupTimeThatFilledUpMeanwhileGetsTheFailureDialogAndNoOrder() {
        AppStart.signIn(activity)
        val store = server.db.stores.first { it.zip == "04101" }
        val (deli, deliNav) = openDeliSearchAt(activity, store)
        deli.findViewById<EditText>(R.id.deliSearchEditText)!!.run {
            setText("turkey")
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        assertTrue(AppStart.idleUntil { (deli.findViewById<RecyclerView>(R.id.rvDeliProducts)?.childCount ?: 0) > 0 })
        deli.findViewById<RecyclerView>(R.id.rvDeliProducts)!!.getChildAt(0).findViewById<View>(R.id.btnDeliProductAdd)!!.performClick()
        deli.findViewById<View>(R.id.btnDeliCart)!!.performClick()
        assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deliOrderSummaryFragment })

        synchronized(server.db) { store.slots.forEach { it.capacity = 0 } }
        deli.findViewById<View>(R.id.btnPlaceOrder)!!.performClick()
        val message = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(AppStart.idleUntil { message() == deli.getString(R.string.deliOrderDetails_FailureDialog_Message) })
        assertEquals(R.id.deliOrderSummaryFragment, deliNav.currentDestination?.id)
        synchronized(server.db) { assertTrue(server.db.deliOrders.isEmpty()) }
    }
}
