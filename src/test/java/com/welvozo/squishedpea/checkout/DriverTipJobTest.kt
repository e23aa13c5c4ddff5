package com.welvozo.squishedpea.checkout

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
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
 * At checkout of an order that takes a tip, the tip stepper raises and lowers the driver tip by a dollar: the server
 * keeps the basket's tip (addDriverTip), and the summary's totals show the tip and the total with it.
 */
@RunWith(RobolectricTestRunner::class)
class DriverTipJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    private fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun rows(activity: MainActivity) = shown(activity)?.view?.findViewById<RecyclerView>(R.id.rvCartTotals)?.let { list ->
        (0 until list.childCount).map { i ->
            list.getChildAt(i).let { "${it.findViewById<TextView>(R.id.tvTotalTitle)?.text} ${it.findViewById<TextView>(R.id.tvTotalAmount)?.text}" }
        }
    }.orEmpty()

    @Test
    fun stepperKeepsTheTipOnTheServerAndInTheTotals() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val basket = server.db.basketOf(pat).apply { lines.addAll(listOf(Line("5004", 2))) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })

        // The cart's link to the summary, as it sends it for an order that takes a tip (Order.isTipAllowed,
        // which no file of the tree sets; see README).
        nav.navigate(Uri.parse("app://CheckoutSummaryFragment?serviceType=Delivery&isTipAllowed=true"))
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment && shown(activity)?.view != null })
        val summary = shown(activity)!!.requireView()
        assertTrue("tip section", AppStart.idleUntil { summary.findViewById<View>(R.id.ivTipAddQty)?.isShown == true })
        val tipField = summary.findViewById<EditText>(R.id.etCustomTip)!!

        summary.findViewById<View>(R.id.ivTipAddQty)!!.performClick()
        assertTrue("server tip ${basket.driverTip}", AppStart.idleUntil { basket.driverTip == 1.0 })
        summary.findViewById<View>(R.id.ivTipAddQty)!!.performClick()
        assertTrue("server tip ${basket.driverTip}", AppStart.idleUntil { basket.driverTip == 2.0 })
        assertEquals("2.00", tipField.text.toString())
        // The summary has the server's answer before the next tap.
        assertTrue("totals ${rows(activity)}", AppStart.idleUntil { rows(activity).contains("Driver tip $2.00") })
        summary.findViewById<View>(R.id.ivTipRemoveQty)!!.performClick()
        assertTrue("server tip ${basket.driverTip}", AppStart.idleUntil { basket.driverTip == 1.0 })
        assertEquals("1.00", tipField.text.toString())

        val total = "Total $" + server.db.total(basket).toTwoDecimalString()
        assertTrue("totals ${rows(activity)}", AppStart.idleUntil { rows(activity).containsAll(listOf("Driver tip $1.00", total)) })
    }
}
