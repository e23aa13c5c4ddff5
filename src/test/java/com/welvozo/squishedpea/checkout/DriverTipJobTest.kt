/*
 * Checks the checkout summary's driver tip stepper for a delivery order. Pat's basket is filled on
 * the server and the app signs in. chooseDelivery switches the cart to a delivery store and
 * address and returns to the cart, and the test then opens the summary. After each tap on the add
 * or remove control, the test waits on the server basket's driverTip, so the taps go one at a time
 * and each result is seen on the server before the next. The helpers shown and rows read the
 * current fragment and its totals list again on every call, because the views change while the
 * test polls.
 */
package com.welvozo.squishedpea.checkout

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.utils.extension.toTwoDecimalString
import com.welvozo.squishedpea.view.MainActivity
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
 * At checkout of a delivery order, which takes a tip, the tip stepper raises and lowers the driver tip by a dollar: the server
 * keeps the basket's tip (addDriverTip), and the summary's totals show the tip and the total with it.
 */
@RunWith(RobolectricTestRunner::class)
class DriverTipJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    /**
     * The fragment on top of the nav host's child manager; null at any missing link rather than
     * throwing.
     */
    private fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Each attached row of the totals list as "title amount", e.g. "Driver tip $2.00"; empty when
     * no fragment, view or list is there.
     */
    private fun rows(activity: MainActivity) = shown(activity)?.view?.findViewById<RecyclerView>(R.id.rvCartTotals)?.let { list ->
        (0 until list.childCount).map { i ->
            list.getChildAt(i).let { "${it.findViewById<TextView>(R.id.tvTotalTitle)?.text} ${it.findViewById<TextView>(R.id.tvTotalAmount)?.text}" }
        }
    }.orEmpty()

    /** The shopper switches to delivery from the cart's checkout (as DeliverySwitchJobTest), then comes back to the cart. */
    private fun chooseDelivery(activity: MainActivity) {
        val nav = activity.getNavController()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // single fails the test unless exactly one store offers only the D service type.
        val store = server.db.stores.single { it.serviceTypes == listOf("D") }
        activity.findViewById<View>(R.id.btnCheckout)!!.performClick()
        // This wait is not asserted; the single() on the next line fails if the sheet never came.
        AppStart.idleUntil { host.fragments.any { it is MethodSelectorBottomSheet } }
        val options = host.fragments.filterIsInstance<MethodSelectorBottomSheet>().single().requireView().findViewById<RecyclerView>(R.id.rvServiceOptions)!!
        assertTrue(AppStart.idleUntil { options.childCount == 2 })
        options.getChildAt(1).findViewById<View>(R.id.container)!!.performClick()   // Delivery
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.btnSelectYourDeliveryZipcode) != null })
        activity.findViewById<View>(R.id.btnSelectYourDeliveryZipcode)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryStoreSearchFragment && activity.findViewById<View>(R.id.searchEditText) != null })
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText(store.zip)
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        val stores = activity.findViewById<RecyclerView>(R.id.rvStoreSearchList)!!
        assertTrue(AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryAddressFragment && activity.findViewById<View>(R.id.btSaveAddress) != null })
        activity.findViewById<EditText>(R.id.etAddressLineOne)!!.setText("8 Elm St")
        // The phone is typed only when empty, so a number already on the form is kept.
        activity.findViewById<EditText>(R.id.etPhoneNumber)!!.run { if (text.isEmpty()) setText("2075550199") }
        activity.findViewById<View>(R.id.btSaveAddress)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.dryRunCartItemChangeFragment && activity.findViewById<View>(R.id.btnConfirm) != null })
        activity.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment && activity.findViewById<View>(R.id.btnContinue)?.isEnabled == true })
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        // Skip is clicked with no wait, straight after Continue.
        activity.findViewById<View>(R.id.btnSkip)!!.performClick()
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_cart && activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
    }

    @Test
    fun stepperKeepsTheTipOnTheServerAndInTheTotals() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // The basket object is kept so the test can read the tip the server stores.
        val basket = server.db.basketOf(pat).apply { lines.addAll(listOf(Line("5004", 2), Line("5001", 3))) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })

        // A delivery order takes a tip: the cart's step to the summary (its checkout's last step) offers it.
        chooseDelivery(activity)
        (shown(activity) as CartFragment).navigateToCheckoutSummary()
        // Waits for the fragment's view as well, since requireView below throws without it.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment && shown(activity)?.view != null })
        val summary = shown(activity)!!.requireView()
        assertTrue("tip section", AppStart.idleUntil { summary.findViewById<View>(R.id.ivTipAddQty)?.isShown == true })
        val tipField = summary.findViewById<EditText>(R.id.etCustomTip)!!

        summary.findViewById<View>(R.id.ivTipAddQty)!!.performClick()
        // One tap gives a tip of 1.0 on the server, the second 2.0; on failure the message shows
        // the server's value.
        assertTrue("server tip ${basket.driverTip}", AppStart.idleUntil { basket.driverTip == 1.0 })
        summary.findViewById<View>(R.id.ivTipAddQty)!!.performClick()
        assertTrue("server tip ${basket.driverTip}", AppStart.idleUntil { basket.driverTip == 2.0 })
        assertEquals("2.00", tipField.text.toString())
        // The summary has the server's answer before the next tap.
        assertTrue("totals ${rows(activity)}", AppStart.idleUntil { rows(activity).contains("Driver tip $2.00") })
        summary.findViewById<View>(R.id.ivTipRemoveQty)!!.performClick()
        // The remove control takes the tip from 2.0 back to 1.0, and the field then reads 1.00.
        assertTrue("server tip ${basket.driverTip}", AppStart.idleUntil { basket.driverTip == 1.0 })
        assertEquals("1.00", tipField.text.toString())

        // The expected total is computed by the server's db after the tip has settled at 1.0.
        val total = "Total $" + server.db.total(basket).toTwoDecimalString()
        // Both rows must be present in the same poll.
        assertTrue("totals ${rows(activity)}", AppStart.idleUntil { rows(activity).containsAll(listOf("Driver tip $1.00", total)) })
    }
}
