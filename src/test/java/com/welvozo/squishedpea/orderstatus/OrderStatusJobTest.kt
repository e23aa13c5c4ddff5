package com.welvozo.squishedpea.orderstatus

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.StepView
import com.welvozo.squishedpea.orderstatus.view.OrderStatusProgressBar
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.server.Line
import standin.server.Order
import standin.server.StandInServer
import java.time.Duration

/** A signed-in user with an open order finds it in current orders and opens its status. */
@RunWith(RobolectricTestRunner::class)
class OrderStatusJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // A new server per test means orders, substitutes and answers added by one test are gone
        // in the next.
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // The flag is served as false and activated before the served values are cleared, so the
        // value left active is false, which the test with native details off relies on.
        FirebaseRemoteConfig.served["show_native_order_status_details"] = "false"
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        FirebaseRemoteConfig.served.clear()
        // Cleared after the server stops, so no later launch finds this test's server URL.
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    /** Starts the app, signs pat in and gives pat an open pickup order of two of the first product (the seed's 9001 is closed). */
    private fun signedInWithOpenOrder(): Pair<MainActivity, Order> {
        val activity = AppStart.launch(server)
        // Sign-in waits for home to be the current destination, so it starts from a settled
        // screen.
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.navigation_home })
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val store = server.db.stores.first()
        // The order uses the first store and its first slot; the status test later looks that slot
        // up by the same id to build the expected window text.
        val order = Order("9002", "B9002", java.time.LocalDate.now().toString(), "SUBMITTED", "P", store.id, store.slots.first().id,
            listOf(Line(server.db.products.first().id, 2)), 12.0)
        // The app sees this order only when it next loads orders from the server; the returned
        // Order is that same object, so tests can change it later.
        pat.orders.add(order)
        return activity to order
    }

    /** Opens current orders by home's "view all orders" link, then the order's status. */
    private fun openStatus(activity: MainActivity, order: Order) {
        val navController = activity.getNavController()
        navController.navigate(DeeplinkConstant.allOrderStatusUri())
        // The expected row label is the app's own order id string filled with the order id, so it
        // follows whatever format that resource gives.
        val orderLabel = activity.getString(R.string.order_id_sign, order.orderId)
        assertTrue("the order in current orders", AppStart.idleUntil {
            // findViewById returns the first matching descendant, so this checks only the first
            // attached row's order id.
            activity.findViewById<RecyclerView>(R.id.currentOrdersList)?.findViewById<TextView>(R.id.tvOrderId)?.text?.toString() == orderLabel
        })
        // Likewise this clicks the first attached row's details link, the row whose label was just
        // checked.
        activity.findViewById<RecyclerView>(R.id.currentOrdersList)!!.findViewById<View>(R.id.viewOrderDetails)!!.performClick()
        assertTrue(AppStart.idleUntil { navController.currentDestination?.id == R.id.orderStatusFragment })
    }

    @Test
    fun openOrderShowsInCurrentOrdersAndOpensItsStatus() {
        val (activity, order) = signedInWithOpenOrder()
        openStatus(activity, order)

        // The steps of a pickup order, at "Order received"; the order's items below them.
        assertTrue("the steps", AppStart.idleUntil { activity.findViewById<StepView>(R.id.orderStatusStepView)?.isShown == true })
        val steps = activity.findViewById<StepView>(R.id.orderStatusStepView)!!
        // Advances the main looper's clock by two seconds so the step animation has finished
        // before the index is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the step's animation
        assertEquals(listOf("Order received", "Order in progress", "Ready for pickup", "Order complete"), steps.getSteps())
        // Index 0 is "Order received": the order is SUBMITTED and no progress has been set.
        assertEquals(0, steps.currentIndex)
        val items = activity.findViewById<ViewGroup>(R.id.cartItemsView)!!
        val product = server.db.products.first()
        // Every child of the items view is cast to TextView; any other child type would fail the
        // test with a cast error.
        assertTrue((0 until items.childCount).any { (items.getChildAt(it) as TextView).text.contains(product.name) })
        // The order's slot under them, as the order confirmation shows it: its day, then its window.
        val slot = server.db.slot(order.slotId)!!
        // Built with the app's own formatter from the slot's date and its start and end times,
        // with seconds added, so the expected text follows the app's format.
        val window = DateTimeFormatter.formatTimeSlotDate(slot.date) + " " +
            DateTimeFormatter.formatTimeRange("${slot.date}T${slot.timeStart}:00", "${slot.date}T${slot.timeEnd}:00")
        val time = activity.findViewById<ViewGroup>(R.id.timeSlotView)!!
        // On failure, the message lists every text drawn in the slot view.
        assertTrue((0 until time.childCount).map { (time.getChildAt(it) as TextView).text.toString() }.toString(),
            (0 until time.childCount).any { (time.getChildAt(it) as TextView).text.toString() == window })
    }

    /** A packed pickup order's progress bar stands at its step, as the steps above do ("Ready for pickup"). */
    @Test
    fun progressBarShowsTheOrdersStep() {
        val (activity, order) = signedInWithOpenOrder()
        // Set before the status loads, so the screen reads this progress rather than the order's
        // initial state.
        order.progress = "PICKUP_PACKED_AND_READY"
        openStatus(activity, order)
        assertTrue("the steps", AppStart.idleUntil { activity.findViewById<StepView>(R.id.orderStatusStepView)?.isShown == true })
        // READY is the bar's state for this progress, matching the third step, "Ready for pickup".
        assertEquals(OrderStatusProgressBar.OrderState.READY,
            activity.findViewById<OrderStatusProgressBar>(R.id.orderStatusProgressBar)!!.orderState)
    }

    /** The order's link (native order status details on) opens its status, with its items. */
    @Test
    fun orderStatusLinkOpensTheOrdersStatus() {
        // Served before launch, so the flag is on when the link arrives.
        FirebaseRemoteConfig.served["show_native_order_status_details"] = "true"
        val (activity, order) = signedInWithOpenOrder()
        // onNewIntent is protected on Activity, so it is called by reflection to deliver the link
        // as if it reached the running app.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "onNewIntent", ClassParameter.from(Intent::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/modal/order-status/${order.orderId}"))))
        assertTrue(AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.orderStatusFragment })
        assertTrue("the steps", AppStart.idleUntil { activity.findViewById<StepView>(R.id.orderStatusStepView)?.isShown == true })
        val items = activity.findViewById<ViewGroup>(R.id.cartItemsView)!!
        assertTrue((0 until items.childCount).any { (items.getChildAt(it) as TextView).text.contains(server.db.products.first().name) })
    }

    /** With native order details off (the default), the order's link opens the order's status page of the shop's site. */
    @Test
    fun orderStatusLinkWithoutNativeDetailsOpensItsPage() {
        val (activity, order) = signedInWithOpenOrder()
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "onNewIntent", ClassParameter.from(Intent::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/modal/order-status/${order.orderId}"))))
        // Captured inside the wait, so the URL read on the passing poll is the one checked below.
        var loaded: String? = null
        assertTrue(AppStart.idleUntil {
            loaded = activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }
            loaded != null
        })
        // The link's host is replaced by the server's base URL; substringBefore drops any query,
        // so only scheme, host and path are compared.
        assertEquals("${server.baseUrl}/modal/order-status/${order.orderId}", loaded!!.substringBefore("?"))
    }

    /** The store picked a substitute while picking; the shopper approves it on the status screen. */
    @Test
    fun approvingASubstituteOnTheStatusScreenIsKeptByTheServer() {
        val (activity, order) = signedInWithOpenOrder()
        val ordered = server.db.products[0]
        val substitute = server.db.products[1]
        // Keyed by the ordered product's id, with the substitute's id as the value.
        order.substitutes[ordered.id] = substitute.id
        openStatus(activity, order)

        val list = activity.findViewById<RecyclerView>(R.id.rvOrderStatus)!!
        assertTrue("the substitute's row", AppStart.idleUntil {
            // Each poll scrolls to the last item, so the substitution row near the list's end is
            // laid out; findViewById sees only attached rows.
            list.adapter?.itemCount?.let { list.scrollToPosition(it - 1) }
            list.findViewById<TextView>(R.id.tvSubsName)?.text?.toString() == substitute.name
        })
        assertEquals(ordered.name, list.findViewById<TextView>(R.id.tvItemName)!!.text.toString())
        list.findViewById<View>(R.id.btnApprove)!!.performClick()

        // The server stores the answer under the ordered product's id; "A" is what approval
        // records.
        assertTrue("the server keeps the answer", AppStart.idleUntil { order.substituteAnswers[ordered.id] == "A" })
        assertTrue("the row shows it approved", AppStart.idleUntil {
            list.findViewById<TextView>(R.id.tvSubstitutionState)?.text?.toString() == activity.getString(R.string.subs_approved) &&
                list.findViewById<View>(R.id.btnApprove)?.visibility == View.GONE
        })
    }

    /** A touch on the substitutions header closes its rows; the header stays shown, and a second touch opens them again. */
    @Test
    fun theSubstitutionsHeaderClosesAndOpensItsRowsAgain() {
        val (activity, order) = signedInWithOpenOrder()
        val substitute = server.db.products[1]
        order.substitutes[server.db.products[0].id] = substitute.id
        openStatus(activity, order)
        val list = activity.findViewById<RecyclerView>(R.id.rvOrderStatus)!!
        val title = activity.getString(R.string.subs_substitutions_header)
        // Re-queried on each call because the list recycles views; it matches the header among
        // attached rows by its text.
        val header = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvHeader) }.firstOrNull { it.text.toString() == title } }
        // The substitute's row, as a user scrolled to the list's end sees it.
        val row = { list.adapter?.itemCount?.let { list.scrollToPosition(it - 1) }; list.findViewById<TextView>(R.id.tvSubsName) }
        assertTrue("the header and its row", AppStart.idleUntil { row()?.isShown == true && row()!!.text.toString() == substitute.name && header() != null })

        AppStart.touch(AppStart.scrolledTo(header()!!))
        // Passes whether the row is detached (null) or present but not shown.
        assertTrue("the row closes", AppStart.idleUntil { row()?.isShown != true })
        // Closing the rows must not remove or hide the header that was touched.
        assertTrue("the header stays shown", AppStart.idleUntil { header()?.isShown == true })
        AppStart.touch(AppStart.scrolledTo(header()!!))
        assertTrue("the row opens again", AppStart.idleUntil { row()?.isShown == true })
    }

    /** The order closed after the screen loaded: the server refuses the answer, the screen says so and keeps the buttons. */
    @Test
    fun answeringASubstituteOfAClosedOrderShowsTheServersMessage() {
        val (activity, order) = signedInWithOpenOrder()
        order.substitutes[server.db.products[0].id] = server.db.products[1].id
        openStatus(activity, order)
        val list = activity.findViewById<RecyclerView>(R.id.rvOrderStatus)!!
        assertTrue(AppStart.idleUntil {
            list.adapter?.itemCount?.let { list.scrollToPosition(it - 1) }
            list.findViewById<View>(R.id.btnDecline) != null
        })
        // Closed on the server after the screen loaded, so the screen still offers the buttons
        // when the server receives the answer.
        order.status = "COMPLETED"
        list.findViewById<View>(R.id.btnDecline)!!.performClick()

        assertTrue("the server's message", AppStart.idleUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "This order can no longer be changed" }
        })
        // The refused answer leaves no entry in the order's answers.
        assertTrue(order.substituteAnswers.isEmpty())
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.btnDecline)!!.visibility)
    }
}
