/*
 * A signed-in shopper with a submitted order picks pickup at a store, and the test follows the
 * cancel sheet and its confirmation. Confirming leaves the order untouched; only the Continue
 * after it cancels the order on the server, applies pickup at that store and clears the view
 * model's submitted-order flag. setUp starts the server and launches the activity before each
 * test. nav, host and store are getters, so each use looks up the current nav controller, the nav
 * host's child fragment manager and the store again. The Order object the test adds to the
 * shopper's list is the one later checked, so the server's status change shows on it directly.
 */
package com.welvozo.squishedpea.methodselector

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.CancelOrderBottomSheetFragment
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
import org.robolectric.shadows.ShadowDialog
import standin.server.Line
import standin.server.Order
import standin.server.StandInServer

/** A shopper with a submitted order changes how she shops: the method selector asks to cancel the order first, and the server cancels it. */
@RunWith(RobolectricTestRunner::class)
class CancelOrderJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    /**
     * The first store with zip 04101. The helper searches for this zip both times, and the same
     * store is the order's store and the expected pickup location.
     */
    private val store get() = server.db.stores.first { it.zip == "04101" }

    /**
     * The server must exist before launch, since AppStart.launch takes it.
     */
    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }
    private val nav get() = activity.getNavController()
    private val host get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager

    /**
     * Types the store's zip, fires the editor's search action the way the keyboard's search key
     * would, waits for at least one result row, and clicks the first. It depends on the wanted
     * store being listed first. Used twice: once from home's store search and once from the pickup
     * store button.
     */
    private fun pickStoreInStoreSearch() {
        AppStart.storeSearchField(activity).run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue("no stores listed", AppStart.idleUntil { list.childCount > 0 })
        list.getChildAt(0).performClick()
    }

    @Test
    fun switchingMethodCancelsTheSubmittedOrderOnceConfirmed() {
        AppStart.signIn(activity)
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // Status "SUBMITTED", the store's id and one line of one unit of the first product. It is
        // added straight to the server's record for the shopper after sign-in.
        val order = Order("9003", "B9003", java.time.LocalDate.now().toString(), "SUBMITTED", "B", store.id, null,
            listOf(Line(server.db.products.first().id, 1)), 4.0)
        pat.orders.add(order)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        // Picking a store here brings the app back to home, which the next wait checks.
        nav.navigate(R.id.storeSearchFragment)   // home's store search: the shopper shops in store
        pickStoreInStoreSearch()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })

        // Shop's method bar, its sheet's pickup, the pickup store; Continue.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        val bar = { activity.findViewById<View>(R.id.methodSelection) }
        assertTrue(AppStart.idleUntil { bar()?.findViewById<View>(R.id.methodTwo) != null })
        bar()!!.findViewById<View>(R.id.methodTwo)!!.performClick()
        // This wait's result is not asserted. The single() on the next line fails if no sheet
        // appeared.
        AppStart.idleUntil { host.fragments.any { it is MethodSelectorBottomSheet } }
        val options = host.fragments.filterIsInstance<MethodSelectorBottomSheet>().single().requireView().findViewById<RecyclerView>(R.id.rvServiceOptions)!!
        // Both option rows must be bound before the first is clicked. The delivery test uses index
        // 1 for delivery.
        assertTrue(AppStart.idleUntil { options.childCount == 2 })
        options.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()   // Pickup
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutPickupInclude)?.findViewById<View>(R.id.btnSelectYourPickupStore) != null })
        activity.findViewById<View>(R.id.layoutPickupInclude)!!.findViewById<View>(R.id.btnSelectYourPickupStore)!!.performClick()
        pickStoreInStoreSearch()
        // Waits for both the method selector destination and an enabled Continue. The fragment is
        // kept because its view model is read at the end of the test.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment && activity.findViewById<View>(R.id.btnContinue)?.isEnabled == true })
        val screen = host.primaryNavigationFragment as MethodSelectorScreenFragment
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()

        // The submitted order stops the change: its cancel sheet asks; "Yes, cancel" opens the confirmation.
        assertTrue("cancel sheet", AppStart.idleUntil { host.fragments.any { it is CancelOrderBottomSheetFragment && it.view != null } })
        val sheet = host.fragments.filterIsInstance<CancelOrderBottomSheetFragment>().single()
        assertEquals(activity.getString(R.string.dialog_txt_cancel_your_order), sheet.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        sheet.requireView().findViewById<View>(R.id.primaryButton)!!.performClick()
        // The most recently created dialog, which is the confirmation that the sheet's primary
        // button opened. Its confirm button has the emptyCartButton id and reads cancel_order.
        val confirmation = ShadowDialog.getLatestDialog()!!
        val confirm = confirmation.findViewById<TextView>(R.id.emptyCartButton)!!
        assertEquals(activity.getString(R.string.cancel_order), confirm.text.toString())
        confirm.performClick()
        // Checked right after confirming: the status stays "SUBMITTED" until Continue is pressed
        // again.
        assertEquals("SUBMITTED", order.status)   // nothing is cancelled before the change is made

        // Continue now cancels the order on the server and makes the change.
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.btnContinue)?.isEnabled == true })
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        // order is the same object held in the shopper's list on the server, so this sees the
        // cancellation without any refetch.
        assertTrue("order cancelled", AppStart.idleUntil { order.status == "CANCELLED" })
        // ServiceType.P, the pickup the sheet's first row chose. It is read from the fragment
        // captured before the cancel flow.
        assertTrue(AppStart.idleUntil { screen.viewModel.serviceRepository.currentService.serviceType == ServiceType.P })
        assertEquals(store.id, screen.viewModel.serviceRepository.currentService.serviceLocationData!!.serviceLocationId)
        // Once the order is cancelled, the view model no longer reports a submitted order.
        assertTrue(AppStart.idleUntil { !screen.viewModel.hasSubmittedOrder })
    }
}
