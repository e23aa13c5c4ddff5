package com.welvozo.squishedpea.flybuy

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order as CurbsideOrder
import com.radiusnetworks.flybuy.sdk.manager.builder.OrderOptions
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.flybuy.view.FlyBuyDialogFragment
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.login.viewmodel.UserProfileViewModel
import com.welvozo.squishedpea.utils.DeeplinkConstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Line
import standin.server.Order
import standin.server.StandInServer

/**
 * A signed-in user with a pickup order that the store handed to the curbside service tells the store
 * they have arrived on the pickup sheet and picks their car: the curbside SDK keeps the order as
 * "waiting", the sheet shows "All set", then the tapped car type and colour.
 */
@RunWith(RobolectricTestRunner::class)
class PickupArrivalJobTest {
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

    private fun home(fm: FragmentManager): HomeFragment? =
        fm.fragments.firstNotNullOfOrNull { f: Fragment -> f as? HomeFragment ?: home(f.childFragmentManager) }

    @Test
    fun arrivedShopperIsHandedToTheCurbsideSdk() {
        val activity = AppStart.launch(server)
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val store = server.db.stores.first()
        val order = Order("9101", "B9101", java.time.LocalDate.now().toString(), "PACKED", "P", store.id, store.slots.first().id,
            listOf(Line(server.db.products.first().id, 1)), 6.0)
        pat.orders.add(order)

        // The device's curbside customer, and the store's curbside order for pat's order, claimed by it.
        FlyBuyCore.customer.create(CustomerInfo(name = "Pat"), true, true) { _, _ -> }
        FlyBuyCore.orders.add(CurbsideOrder(9101, order.orderId, "R9101", null, null, CustomerInfo()))
        FlyBuyCore.orders.claim("R9101", OrderOptions.Builder("Pat").build()) { _, _ -> }

        // The pickup sheet, as home's order module opens it (ContextualModuleWidget.showFlyBuyBottomSheet).
        val sheet = FlyBuyDialogFragment()
        sheet.arguments = bundleOf("flyBuyDialogInputBundle" to FlyBuyDialogFragment.FlyBuyDialogInputBundle(
            "9101", "", "", java.time.LocalDate.now().toString(), order.basketId, false))
        sheet.show(home(activity.supportFragmentManager)!!.childFragmentManager, "FlyBuy Bottom Sheet")
        assertTrue("the sheet", AppStart.idleUntil { sheet.view?.findViewById<View>(R.id.btnFlybuyOmwIHaveArrived)?.isShown == true })

        fun <T : View> v(id: Int): T = sheet.requireView().findViewById<T>(id)!!
        v<View>(R.id.btnFlybuyOmwIHaveArrived).performClick()
        assertTrue("the SDK keeps the arrival", AppStart.idleUntil {
            FlyBuyCore.orders.all.first { it.id == 9101 }.customerState == "waiting"
        })
        assertTrue("All set", AppStart.idleUntil { v<View>(R.id.layoutFlybuyBottomSheetAllset).isShown })
        assertTrue(!v<View>(R.id.layoutFlybuyBottomSheetOmw).isShown)

        // The car: a type and a colour.
        fun first(list: Int, item: Int): View = v<RecyclerView>(list).getChildAt(0).findViewById<View>(item)!!
        assertTrue(AppStart.idleUntil { v<RecyclerView>(R.id.rvCarType).childCount > 0 && v<RecyclerView>(R.id.rvCarColor).childCount > 0 })
        AppStart.touch(first(R.id.rvCarType, R.id.cvCarType))
        assertTrue(AppStart.idleUntil { v<TextView>(R.id.tvCarTypeAndColor).text.trim() == "Sedan" })
        first(R.id.rvCarColor, R.id.cvCarColor).performClick()
        assertTrue(AppStart.idleUntil { v<TextView>(R.id.tvCarTypeAndColor).text.startsWith("Black") })
        assertEquals(View.VISIBLE, v<View>(R.id.layoutCarDetails).visibility)
    }

    /**
     * A packed pickup order's status screen, opened from current orders, offers "On my way": it tells the curbside
     * SDK the shopper is en route and the card turns to "I've arrived", which tells it they are there.
     */
    @Test
    fun packedPickupOrdersStatusScreenOffersTheArrival() {
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val store = server.db.stores.first()
        val order = Order("9102", "B9102", java.time.LocalDate.now().toString(), "SUBMITTED", "P", store.id, store.slots.first().id,
            listOf(Line(server.db.products.first().id, 1)), 6.0).apply { progress = "PICKUP_PACKED_AND_READY" }
        synchronized(server.db) { pat.orders.add(order) }
        // The device's curbside customer, whose token the app keeps (as FlyBuyHelper does once it makes one), and the
        // store's curbside order for pat's order, claimed by it; the location may be used.
        FlyBuyCore.customer.create(CustomerInfo(name = "Pat"), true, true) { customer, _ ->
            activity.viewModelFactory.create(UserProfileViewModel::class.java).saveFlyBuyCustomerToken(customer!!.token)
        }
        FlyBuyCore.orders.add(CurbsideOrder(9102, order.orderId, "R9102", null, null, CustomerInfo()))
        FlyBuyCore.orders.claim("R9102", OrderOptions.Builder("Pat").build()) { _, _ -> }
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        // Home's "view all orders", then the order's status.
        activity.getNavController().navigate(DeeplinkConstant.allOrderStatusUri())
        assertTrue(AppStart.idleUntil { activity.findViewById<RecyclerView>(R.id.currentOrdersList)?.findViewById<View>(R.id.viewOrderDetails) != null })
        activity.findViewById<RecyclerView>(R.id.currentOrdersList)!!.findViewById<View>(R.id.viewOrderDetails)!!.performClick()
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.orderStatusFragment })
        val list = activity.findViewById<RecyclerView>(R.id.rvOrderStatus)!!
        fun shown(id: Int) = list.findViewById<View>(id)?.isShown == true
        val curbside = { FlyBuyCore.orders.all.first { it.id == 9102 }.customerState }

        assertTrue("on my way", AppStart.idleUntil { list.scrollToPosition(1); shown(R.id.btnFlybuyIAmOnMyWay) })
        assertTrue(!shown(R.id.btnFlybuyIHaveArrived))
        list.findViewById<View>(R.id.btnFlybuyIAmOnMyWay)!!.performClick()
        assertTrue("en route", AppStart.idleUntil { curbside() == "en_route" })
        assertTrue("I've arrived", AppStart.idleUntil { shown(R.id.btnFlybuyIHaveArrived) && !shown(R.id.btnFlybuyIAmOnMyWay) })
        list.findViewById<View>(R.id.btnFlybuyIHaveArrived)!!.performClick()
        assertTrue("arrived", AppStart.idleUntil { curbside() == "waiting" })
        assertTrue(AppStart.idleUntil { !shown(R.id.btnFlybuyIHaveArrived) })
    }
}
