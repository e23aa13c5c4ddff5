package com.welvozo.squishedpea.timeslot

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.customviews.buttons.CheckoutButton
import com.welvozo.squishedpea.methodselector.view.MethodSelectorDialog
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.timeslot.view.TimeSlotSelectorFragment
import com.welvozo.squishedpea.utils.DateTimeFormatter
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

/** A signed-in shopper with a filled cart checks out: method selection, then a pickup time slot, then the checkout summary. */
@RunWith(RobolectricTestRunner::class)
class TimeSlotJobTest {
    /**
     * Assigned in setUp before each test, so every test reads a server of its own.
     */
    private lateinit var server: StandInServer
    /**
     * Assigned by each test at launch; nav, host and checkout() throw
     * UninitializedPropertyAccessException if used before that.
     */
    private lateinit var activity: MainActivity
    /**
     * Looked up again on each read; first throws NoSuchElementException if no store has that zip.
     */
    private val store get() = server.db.stores.first { it.zip == "04101" }

    @Before fun setUp() { server = StandInServer.start() }
    /**
     * The system property persists in the JVM, so it is cleared here and does not carry over to
     * the next test.
     */
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }
    private val nav get() = activity.getNavController()
    /**
     * The nav host's child fragment manager is where the method sheet and the time slot screen are
     * searched for.
     */
    private val host get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager
    private fun checkout() = activity.findViewById<View>(R.id.btnCheckout)!!.performClick()

    @Test
    fun shopperPicksAPickupTimeSlotAndChecksOut() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // The lines are added before launch, so the cart loads already filled.
        val basket = server.db.basketOf(pat).apply { lines.addAll(listOf(Line("5004", 2), Line("5001", 3))) }
        activity = AppStart.launch(server)
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })

        // No method yet: checkout opens the method sheet; pickup, the pickup store, Continue.
        checkout()
        // This wait is not asserted; the single() below fails if no sheet is showing or if there
        // is more than one.
        AppStart.idleUntil { host.fragments.any { it is MethodSelectorBottomSheet } }
        val sheet = host.fragments.filterIsInstance<MethodSelectorBottomSheet>().single()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.rvServiceOptions)!!
        // Exactly two service options must be listed before row 0 is tapped.
        assertTrue(AppStart.idleUntil { options.childCount == 2 })
        options.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()   // Pickup
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvMethodTitle)?.text == activity.getString(R.string.method_title_pickup) })
        activity.findViewById<View>(R.id.layoutPickupInclude)!!.findViewById<View>(R.id.btnSelectYourPickupStore)!!.performClick()
        // The search uses the zip of the same store the getter finds, so the first result is
        // expected to be that store.
        AppStart.storeSearchField(activity).run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue("no stores listed", AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        // Both conditions must hold at once: back on the method screen, with Continue enabled now
        // that a store is chosen.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment &&
            activity.findViewById<View>(R.id.btnContinue)?.isEnabled == true })
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        activity.findViewById<View>(R.id.btnSkip)!!.performClick()
        // After Skip, the flow must land on the cart with Checkout shown before the second
        // checkout.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_cart && activity.findViewById<View>(R.id.btnCheckout)?.isShown == true })

        // No time slot yet: checkout opens the time slot list with the store's pickup slots of the first day.
        checkout()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.timeSlotSelectorFragment })
        val dialog = { host.fragments.filterIsInstance<TimeSlotSelectorFragment>().firstOrNull()?.view }
        val slots = { dialog()?.findViewById<RecyclerView>(R.id.rvTimeSlots) }
        // Only pickup slots with capacity above zero count, so full slots neither decide the first
        // day nor add rows. For example, if one day has only full slots and a later day has two
        // open ones, firstDay is the later day and offered has 2 entries. minOf throws if no slot
        // qualifies.
        val firstDay = store.slots.filter { it.serviceType == "P" && it.capacity > 0 }.minOf { it.date }
        val offered = store.slots.filter { it.serviceType == "P" && it.capacity > 0 && it.date == firstDay }
        // The list must show exactly as many rows as offered has entries, checked against the db
        // rather than a fixed count.
        assertTrue("slots listed", AppStart.idleUntil { slots()?.childCount == offered.size })
        slots()!!.getChildAt(0).performClick()
        // The tapped slot shows as selected: its row is drawn in another colour than the others.
        fun look(i: Int) = (slots()?.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.isSelected == (i == 0) }
            ?.background?.current as? ColorDrawable)?.color
        assertTrue("rows ${(offered.indices).map { look(it) }}", AppStart.idleUntil {
            // Row 0 must have a non-zero colour, and every other row must have a colour that
            // differs from it. With 3 offered slots, rows 1 and 2 are each compared with row 0.
            look(0).let { it != null && it != 0 } && (1 until offered.size).all { look(it) != null && look(it) != look(0) } })
        dialog()!!.findViewById<View>(R.id.clStoreInfo)!!.performClick()   // continue with the slot

        // The server holds the slot for the basket; the cart's and the shop's method bars show its time; checkout opens the summary.
        val slot = offered.first()
        // The expected text is built from the slot's date, a 'T' separator, and each time with
        // ':00' seconds added, passed through the app's own formatter.
        val time = DateTimeFormatter.formatTimeRange("${slot.date}T${slot.timeStart}:00", "${slot.date}T${slot.timeEnd}:00")
        val subtitle = { activity.findViewById<View>(R.id.methodSelection)?.findViewById<TextView>(R.id.optionSubtitle)?.text?.toString() }
        // Besides the UI, the server side is checked: the basket must now hold this slot's id.
        assertTrue("cart's bar shows ${subtitle()}", AppStart.idleUntil { basket.slotId == slot.id &&
            nav.currentDestination?.id == R.id.navigation_cart && subtitle() == time })
        // The shop tab has its own method bar, which must show the same time.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue("bar shows ${subtitle()}", AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop && subtitle() == time })
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.btnCheckout)?.isShown == true })
        checkout()
        // With a method and a slot both set, checkout now goes straight to the summary.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })
    }

    /**
     * Ivy, at a delivery-only store with her address saved, touches its slot; it fills before she touches continue: the server refuses it and its
     * message shows; back in the cart no slot is held or shown. Once the slot is free again, it is reserved.
     */
    @Test
    fun aSlotThatFillsBeforeContinueShowsTheServersMessage() {
        // single throws unless exactly one store offers only "D".
        val store = server.db.stores.single { it.serviceTypes == listOf("D") }
        // Ivy is built in the test, tied to the store's id and given an address in the store's
        // city, state and zip.
        val ivy = User("U83", "ivy@example.com", "Alder2031", "Ivy", "Moss", "ivy@example.com", "207-555-0183", "44000000083", 0,
            store.id, Address(83, "7 Maquoit Rd", "", store.city, store.state, store.zip), mutableListOf(), mutableSetOf(), mutableListOf())
        // The user and basket lines are added under the db lock, the same lock every later db edit
        // here takes.
        val basket = synchronized(server.db) { server.db.users.add(ivy); server.db.basketOf(ivy).apply { lines.addAll(listOf(Line("5002", 4), Line("5001", 30))) } }
        // The store must have exactly one "D" slot; that is the single row the list shows.
        val slot = store.slots.single { it.serviceType == "D" }
        activity = AppStart.launch(server)
        AppStart.signIn(activity, ivy.login, ivy.password)
        // Compares the current destination with the given id.
        val at = { id: Int -> nav.currentDestination?.id == id }
        // The view is a lambda so it is looked up again on each poll. The wait needs it non-null,
        // shown and enabled, then scrolls to it and touches it; a failure message names the
        // current destination.
        fun touchShown(view: () -> View?) {
            assertTrue("at ${nav.currentDestination?.displayName}", AppStart.idleUntil { view()?.let { it.isShown && it.isEnabled } == true })
            AppStart.touch(AppStart.scrolledTo(view()!!))
        }
        val screen = { host.fragments.filterIsInstance<TimeSlotSelectorFragment>().firstOrNull() }
        // The cart's Checkout (once it reads so), the time slot list's one row, continue.
        fun chooseTheSlot() {
            AppStart.touch(activity.findViewById(R.id.navigation_cart)!!)
            // Waits until no snackbar is showing, so the next touch is not blocked.
            assertTrue(AppStart.settled(activity) { at(R.id.navigation_cart) && activity.findViewById<View>(R.id.snackbarText)?.isShown != true })
            // Checkout is only touched once the button is in its Checkout state.
            touchShown { activity.findViewById<CheckoutButton>(R.id.btnCheckout)?.takeIf { it.buttonState == CheckoutButton.CheckoutButtonState.Checkout } }
            touchShown { screen()?.view?.findViewById<RecyclerView>(R.id.rvTimeSlots)?.getChildAt(0) }
        }
        val time = DateTimeFormatter.formatTimeRange("${slot.date}T${slot.timeStart}:00", "${slot.date}T${slot.timeEnd}:00")
        val subtitle = { activity.findViewById<View>(R.id.methodSelection)?.findViewById<TextView>(R.id.optionSubtitle)?.text?.toString() }

        chooseTheSlot()
        // Every slot of the store is made full after the slot is chosen but before continue, so
        // the server refuses the reservation.
        synchronized(server.db) { store.slots.forEach { it.capacity = 0 } }   // taken meanwhile
        touchShown { screen()?.view?.findViewById(R.id.clStoreInfo) }
        // The error dialog lives in the time slot screen's own child fragment manager, not in the
        // nav host's.
        val error = { screen()?.childFragmentManager?.fragments?.filterIsInstance<MethodSelectorDialog>()?.firstOrNull()?.dialog }
        assertTrue("the server's message", AppStart.idleUntil { error()?.findViewById<TextView>(R.id.tvDQTitle)?.isShown == true })
        assertEquals("This time slot is full", error()!!.findViewById<TextView>(R.id.tvDQTitle)!!.text.toString())
        touchShown { error()?.findViewById(R.id.tvDQOkay) }
        assertTrue("message closed", AppStart.idleUntil { error()?.isShowing != true })
        // The screen has no back arrow (a dialog's toolbar gets none): the back key.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { screen()!!.dialog!!.window!!.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        // The subtitle must be present but must no longer show the slot's time.
        assertTrue("no slot: ${subtitle()}", AppStart.idleUntil { at(R.id.navigation_cart) && subtitle() != null && subtitle() != time })
        assertEquals(null, synchronized(server.db) { basket.slotId })

        // Capacity is restored on that one slot only, so the retry is expected to succeed.
        synchronized(server.db) { slot.capacity = 1 }
        chooseTheSlot()
        touchShown { screen()?.view?.findViewById(R.id.clStoreInfo) }
        // Success needs all three at once: the cart, the slot's time in the bar, and the basket
        // holding the slot's id.
        assertTrue("cart shows ${subtitle()}", AppStart.idleUntil { at(R.id.navigation_cart) && subtitle() == time && basket.slotId == slot.id })
    }
}
