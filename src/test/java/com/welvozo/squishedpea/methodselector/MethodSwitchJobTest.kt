package com.welvozo.squishedpea.methodselector

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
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
import standin.server.StandInServer

/** An in-store shopper switches to pickup through the method sheet and the method selector, picks the pickup store, and keeps it. */
@RunWith(RobolectricTestRunner::class)
class MethodSwitchJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity
    /**
     * The getter queries the server's stores on every read and takes the first with zip 04101;
     * first throws if none match.
     */
    private val store get() = server.db.stores.first { it.zip == "04101" }

    @Before fun setUp() { server = StandInServer.start(); activity = AppStart.launch(server) }
    /**
     * System properties are JVM-wide, so clearing this one keeps it from carrying into later
     * tests.
     */
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }
    /**
     * Both getters are evaluated on each use, so they read the current activity; the cast fails if
     * the host fragment is not a NavHostFragment.
     */
    private val nav get() = activity.getNavController()
    private val host get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager

    /** In the open store search: searches the store's zip and taps its row. */
    private fun pickStoreInStoreSearch() {
        AppStart.storeSearchField(activity).run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val list = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        // Waits for results to render; the first row is taken as the store because the search was
        // by its zip.
        assertTrue("no stores listed", AppStart.idleUntil { list.childCount > 0 })
        list.getChildAt(0).performClick()
    }

    @Test
    fun inStoreShopperSwitchesToPickupAndPicksThePickupStore() {
        AppStart.signIn(activity)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })
        nav.navigate(R.id.storeSearchFragment)   // home's store search: the shopper shops in store
        pickStoreInStoreSearch()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_home })

        // Shop's method bar offers pickup or delivery to an in-store shopper: its sheet, then the method selector on pickup.
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        val bar = { activity.findViewById<View>(R.id.methodSelection) }
        // The subtitle reading the no-time-slot text is the condition for tapping methodTwo; the
        // test fails here if it never appears.
        assertTrue(AppStart.idleUntil { bar()?.findViewById<TextView>(R.id.optionSubtitle)?.text == activity.getString(R.string.no_time_slot_available) })
        bar()!!.findViewById<View>(R.id.methodTwo)!!.performClick()
        // The wait's result is not asserted; single() on the next line throws if no sheet or more
        // than one is present.
        AppStart.idleUntil { host.fragments.any { it is MethodSelectorBottomSheet } }
        val sheet = host.fragments.filterIsInstance<MethodSelectorBottomSheet>().single()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.rvServiceOptions)!!
        // Both service rows must be laid out before index 0 is touched.
        assertTrue(AppStart.idleUntil { options.childCount == 2 })
        options.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()   // Pickup
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvMethodTitle)?.text == activity.getString(R.string.method_title_pickup) })

        // The pickup section's store search, then the chosen store shows and Continue keeps it.
        val pickup = activity.findViewById<View>(R.id.layoutPickupInclude)!!
        pickup.findViewById<View>(R.id.btnSelectYourPickupStore)!!.performClick()
        pickStoreInStoreSearch()
        // The selector must be current again and show the store's name, confirming the search
        // handed the pick back.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment &&
            activity.findViewById<View>(R.id.layoutPickupInclude)?.findViewById<TextView>(R.id.tvStoreName)?.text == store.name })
        val continueButton = activity.findViewById<View>(R.id.btnContinue)!!
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        // Casts the nav host's primary fragment, so after Continue the selector screen must still
        // be the one on top.
        val screen = host.primaryNavigationFragment as MethodSelectorScreenFragment
        // The repository's current service after Continue must be pickup with the store's id as
        // its location.
        val chosen = screen.viewModel.serviceRepository.currentService
        assertEquals(ServiceType.P, chosen.serviceType)
        assertEquals(store.id, chosen.serviceLocationData!!.serviceLocationId)

        // Back in Shop, the method bar shows pickup from that store.
        activity.findViewById<View>(R.id.btnSkip)!!.performClick()
        // Shop must be current and the bar's price label must read the pickup text; the title is
        // then checked for the store's address.
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop &&
            bar()?.findViewById<TextView>(R.id.optionPrice)?.text == activity.getString(R.string.pickup_method) })
        assertTrue(bar()!!.findViewById<TextView>(R.id.optionTitle)!!.text.contains(store.address))
    }
}
