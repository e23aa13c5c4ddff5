package com.welvozo.squishedpea.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.chip.Chip
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.model.data.OrderHistoryData
import com.welvozo.squishedpea.account.view.adapter.OrderHistoryListAdapter
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentMyAccountLandingBinding
import com.welvozo.squishedpea.databinding.FragmentMyOrdersBinding
import com.welvozo.squishedpea.databinding.FragmentUserInformationAndSettingsBinding
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import standin.server.Line
import standin.server.Order
import standin.server.StandInServer

/**
 * A signed-in user's account landing screen: the payment row asks for a delivery address first; user information and
 * my orders open, and my orders' current order opens its status.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsJobTest {
    private val server = StandInServer.start()
    private val pat get() = server.db.users.first { it.login == "pat@example.com" }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun landingOpensUserInformationAndMyOrders() {
        pat.address.addressLine1 = ""
        // A delivery order of last week as well.
        val delivered = Order("9004", "B9004", LocalDate.now().minusDays(7).toString(), "COMPLETED", "D", pat.storeId, null, listOf(Line("5002", 1)), 4.99)
        pat.orders.add(delivered)
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        val landing = AccountLanding.open(activity)
        assertTrue(landing.tvPushNotificationsStatus.text.isNotEmpty())
        // Without a delivery address (the server's is emptied above) the payment row asks for one first.
        landing.paymentMethodsLayout.performClick()
        assertTrue(AppStart.idleUntil {
            activity.findViewById<TextView>(R.id.snackbarText)?.text?.toString() == activity.getString(R.string.payment_needs_delivery_address)
        })
        // The message leaves after its while (it would cover the rows it stands over).
        assertTrue(AppStart.settled(activity) { activity.findViewById<View>(R.id.snackbarText)?.isShown != true })

        landing.tvInformationAndSettingsLayout.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.userInformationAndSettingsFragment) != null })
        val info = FragmentUserInformationAndSettingsBinding.bind(AccountLanding.view(activity, R.id.userInformationAndSettingsFragment)!!)
        assertTrue(AppStart.idleUntil { info.tvPrimaryEmail.text.toString() == pat.login })
        // Each row, touched where it shows: the password and additional e-mail rows ask to sign in again (their
        // dialog's button), Delete Account opens the web view on the account page, which the server serves.
        mapOf(info.updateCurrentPasswordLayout to R.string.continue_btn_label, info.btnAddSecondaryEmail to R.string.update_secondary_email_title)
            .forEach { (row, button) ->
                AppStart.touch(row)
                assertTrue(activity.getString(button), AppStart.idleUntil { AccountLanding.asked(activity.getString(button)) != null })
                AccountLanding.asked(activity.getString(button))!!.dismiss()
            }
        AppStart.touch(info.layoutDeleteMyAccount)
        val page = { AccountLanding.view(activity, R.id.web_view_fragment)?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(AppStart.idleUntil { page() != null })
        val path = URI(page()!!).path
        assertEquals("/account", path)
        assertEquals(200, (URL(server.baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection).responseCode)
        activity.getNavController().navigateUp()

        activity.getNavController().navigateUp()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.myAccountLandingFragment) != null })
        val again = FragmentMyAccountLandingBinding.bind(AccountLanding.view(activity, R.id.myAccountLandingFragment)!!)
        again.myOrders.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.myOrdersFragment) != null })
        val orders = FragmentMyOrdersBinding.bind(AccountLanding.view(activity, R.id.myOrdersFragment)!!).orderHistoryList
        val adapter = orders.adapter as OrderHistoryListAdapter
        assertTrue(AppStart.idleUntil { adapter.currentList.size > 1 })
        // The list lays its rows out: the filter header and the orders.
        assertTrue(AppStart.idleUntil { orders.childCount > 1 })
        assertEquals(pat.orders.map { it.orderId },
            adapter.currentList.filterIsInstance<OrderHistoryData.CompletedOrderHistory>().map { it.orderId })
        // Each order's row says how it was had: the delivery order was delivered, the pickup one is not.
        val rows = { AppStart.rowTexts(orders) { listOf("${it.findViewById<TextView>(R.id.tvOrderNumber)?.text}: ${it.findViewById<TextView>(R.id.tvStatusText)?.text}") } }
        assertTrue("${rows()}", AppStart.idleUntil { rows().any { it.startsWith("Order #${delivered.orderId}: Delivered on ") } })
        assertTrue("${rows()}", rows().any { it.startsWith("Order #9001: ") && !it.startsWith("Order #9001: Delivered") })
    }

    /** My Orders' chips filter the list: a tapped chip is checked and the list keeps that kind of order alone. */
    @Test
    fun myOrdersChipFiltersTheOrders() {
        synchronized(server.db) {
            val store = server.db.stores.first()
            pat.orders.add(Order("9002", "B9002", "2026-12-02", "COMPLETED", "D", store.id, null, listOf(Line("5001", 1)), 4.0))
        }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AccountLanding.open(activity).myOrders.performClick()
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.myOrdersFragment) != null })
        val orders = FragmentMyOrdersBinding.bind(AccountLanding.view(activity, R.id.myOrdersFragment)!!).orderHistoryList
        val adapter = orders.adapter as OrderHistoryListAdapter
        val shown = { adapter.currentList.filterIsInstance<OrderHistoryData.CompletedOrderHistory>().map { it.orderId } }
        assertTrue(AppStart.idleUntil { shown() == listOf("9001", "9002") && orders.findViewById<Chip>(R.id.chipDelivery) != null })

        val delivery = orders.findViewById<Chip>(R.id.chipDelivery)!!
        delivery.performClick()
        assertTrue(delivery.isChecked)
        // The list redraws its header with the chip still checked (scrolled back to it: the new list may keep the order
        // row where the list stood).
        assertTrue(AppStart.idleUntil {
            orders.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            shown() == listOf("9002") && orders.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<Chip>(R.id.chipDelivery)?.isChecked == true
        })
    }

    /**
     * Drawer → My Account → My Orders, each touched where it shows: the open order's row, first in the list, opens
     * its status with its items, by its details button and by the row itself.
     */
    @Test
    fun myOrdersCurrentOrderOpensItsStatus() {
        val store = server.db.stores.first()
        val bread = server.db.products[2]
        val open = Order("9012", "B9012", LocalDate.now().toString(), "SUBMITTED", "P", store.id, store.slots.first().id, listOf(Line(bread.id, 1)), 3.0)
        synchronized(server.db) { pat.orders.add(open) }
        val activity = AppStart.launch(server)
        AppStart.signIn(activity)
        AppStart.fromDrawer(activity, R.id.navigation_my_account)
        assertTrue(AppStart.idleUntil { AccountLanding.view(activity, R.id.myAccountLandingFragment) != null })
        AppStart.touch(AppStart.scrolledTo(activity.findViewById(R.id.myOrders)!!))
        val label = activity.getString(R.string.order_id_sign, open.orderId)
        val row = { AccountLanding.view(activity, R.id.myOrdersFragment)?.findViewById<RecyclerView>(R.id.orderHistoryList)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.tvOrderId)?.text?.toString() == label } }
        val items = { activity.findViewById<ViewGroup>(R.id.cartItemsView)?.takeIf { it.isShown }
            ?.let { v -> (0 until v.childCount).map { (v.getChildAt(it) as TextView).text.toString() } }.orEmpty() }
        listOf(R.id.viewOrderDetails, R.id.tvCreatedDate).forEach { part ->
            assertTrue(AppStart.idleUntil { row()?.findViewById<View>(part)?.isShown == true })
            AppStart.touch(AppStart.scrolledTo(row()!!.findViewById<View>(part)!!))
            assertTrue("${items()}", AppStart.idleUntil { items().any { bread.name in it } })
            activity.getNavController().navigateUp()
        }
    }
}
